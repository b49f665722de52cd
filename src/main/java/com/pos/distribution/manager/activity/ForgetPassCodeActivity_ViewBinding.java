/*
 * Binds ForgetPassCodeActivity's phone, code and password fields plus its send-code and submit
 * views, and routes clicks on both of those views to the activity's onClick. Each clickable view
 * is looked up once, cast to its field type and kept in a private field. Each also gets a
 * DebouncingOnClickListener, which ignores rapid repeat clicks. unbind clears the activity's
 * fields, detaches both listeners and throws if called twice.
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

public class ForgetPassCodeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; being null is how a second unbind is detected.
   */
  private ForgetPassCodeActivity target;

  /**
   * The send-code view is kept so unbind can remove its click listener.
   */
  private View view2131624130;

  /**
   * The submit view is kept for the same reason.
   */
  private View view2131624134;

  @UiThread
  public ForgetPassCodeActivity_ViewBinding(ForgetPassCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPassCodeActivity_ViewBinding(final ForgetPassCodeActivity target, View source) {
    this.target = target;

    View view;
    target.registeredInputPhone = Utils.findRequiredViewAsType(source, R.id.registered_input_phone, "field 'registeredInputPhone'", EditText.class);
    // One lookup serves both the field and the click handler; castView then checks that the view
    // is a TextView.
    view = Utils.findRequiredView(source, R.id.registered_send_yanzhengma, "field 'registeredSendYanzhengma' and method 'onClick'");
    target.registeredSendYanzhengma = Utils.castView(view, R.id.registered_send_yanzhengma, "field 'registeredSendYanzhengma'", TextView.class);
    view2131624130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same onClick, which tells the two views apart by id.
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
    ForgetPassCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.registeredInputPhone = null;
    target.registeredSendYanzhengma = null;
    target.registeredInputYanzhengma = null;
    target.registeredInputPass = null;
    target.registeredInputSurePass = null;
    target.registeredBtLogin = null;

    // Clearing the listeners stops the views from calling back into the released activity.
    view2131624130.setOnClickListener(null);
    view2131624130 = null;
    view2131624134.setOnClickListener(null);
    view2131624134 = null;
  }
}
