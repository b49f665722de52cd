/*
 * Binds RegisteredStey1Activity to its layout. It finds the code field and the next button under a
 * root view and routes button clicks to the activity's onClick. On unbind it clears both, so the
 * views no longer point at the activity.
 */
package com.pos.distribution.manager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pos.distribution.manager.R;

public class RegisteredStey1Activity_ViewBinding implements Unbinder {
  private RegisteredStey1Activity target;

  private View view2131624273;

  @UiThread
  public RegisteredStey1Activity_ViewBinding(RegisteredStey1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisteredStey1Activity_ViewBinding(final RegisteredStey1Activity target, View source) {
    this.target = target;

    View view;
    target.registeredTuijiema = Utils.findRequiredViewAsType(source, R.id.registered_tuijiema, "field 'registeredTuijiema'", EditText.class);
    // The button is stored only here, not on the activity, so that unbind can still remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.registered_next, "method 'onClick'");
    view2131624273 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisteredStey1Activity target = this.target;
    // Throws on a second unbind, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.registeredTuijiema = null;

    view2131624273.setOnClickListener(null);
    view2131624273 = null;
  }
}
