/*
 * Binds RegisteredStey2Activity to its layout. It looks up six views by id under a root view and
 * assigns them to the activity's fields. The send-code view and the register button are wired to
 * the activity's onClick through debouncing listeners. unbind clears every field and both
 * listeners, and it may be called only once.
 */
package com.pos.distribution.manager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pos.distribution.manager.R;

public class RegisteredStey2Activity_ViewBinding implements Unbinder {
  private RegisteredStey2Activity target;

  /**
   * The send-code view, kept so unbind can detach its listener.
   */
  private View view2131624130;

  /**
   * The register button, kept for the same reason.
   */
  private View view2131624134;

  @UiThread
  public RegisteredStey2Activity_ViewBinding(RegisteredStey2Activity target) {
    // Searches the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisteredStey2Activity_ViewBinding(final RegisteredStey2Activity target, View source) {
    this.target = target;

    View view;
    target.registeredInputPhone = Utils.findRequiredViewAsType(source, R.id.registered_input_phone, "field 'registeredInputPhone'", EditText.class);
    // Fetched as a View and cast afterwards, because this one lookup supplies both the field and
    // the click source. A missing id or a wrong type throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.registered_send_yanzhengma, "field 'registeredSendYanzhengma' and method 'onClick'");
    target.registeredSendYanzhengma = Utils.castView(view, R.id.registered_send_yanzhengma, "field 'registeredSendYanzhengma'", TextView.class);
    view2131624130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.registeredInputYanzhengma = Utils.findRequiredViewAsType(source, R.id.registered_input_yanzhengma, "field 'registeredInputYanzhengma'", EditText.class);
    target.registeredInputPass = Utils.findRequiredViewAsType(source, R.id.registered_input_pass, "field 'registeredInputPass'", EditText.class);
    target.registeredInputSurePass = Utils.findRequiredViewAsType(source, R.id.registered_input_sure_pass, "field 'registeredInputSurePass'", EditText.class);
    view = Utils.findRequiredView(source, R.id.registered_bt_login, "field 'registeredBtLogin' and method 'onClick'");
    target.registeredBtLogin = Utils.castView(view, R.id.registered_bt_login, "field 'registeredBtLogin'", Button.class);
    view2131624134 = view;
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
    RegisteredStey2Activity target = this.target;
    // A second unbind throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.registeredInputPhone = null;
    target.registeredSendYanzhengma = null;
    target.registeredInputYanzhengma = null;
    target.registeredInputPass = null;
    target.registeredInputSurePass = null;
    target.registeredBtLogin = null;

    // Detaching the listeners drops their references to the activity, along with the cleared field
    // values.
    view2131624130.setOnClickListener(null);
    view2131624130 = null;
    view2131624134.setOnClickListener(null);
    view2131624134 = null;
  }
}
