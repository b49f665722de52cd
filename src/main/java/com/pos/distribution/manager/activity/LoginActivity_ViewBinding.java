/*
 * Connects LoginActivity's annotated fields to views found by id under a source view, routes
 * clicks on six views to onViewClicked, and undoes both in unbind. The one-argument constructor
 * uses the activity window's decor view as that source. Each lookup goes through
 * Utils.findRequiredView or findRequiredViewAsType, and the description string passed with it
 * names the field or method that needs the view. The six clickable views are also kept in fields
 * so that unbind can detach their listeners.
 */
package com.pos.distribution.manager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pos.distribution.manager.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and set to null there; a null value is how a repeated unbind is detected.
   */
  private LoginActivity target;

  /**
   * This field and the five below each hold one clickable view, used only by unbind.
   */
  private View view7f080128;

  private View view7f080227;

  private View view7f080236;

  private View view7f080193;

  private View view7f080203;

  private View view7f0802e0;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.loginMima = Utils.findRequiredViewAsType(source, R.id.login_mima, "field 'loginMima'", TextView.class);
    target.loginMimaView = Utils.findRequiredView(source, R.id.login_mima_view, "field 'loginMimaView'");
    target.loginYanzhengma = Utils.findRequiredViewAsType(source, R.id.login_yanzhengma, "field 'loginYanzhengma'", TextView.class);
    target.loginYanzhengmaView = Utils.findRequiredView(source, R.id.login_yanzhengma_view, "field 'loginYanzhengmaView'");
    target.loginInputPhone = Utils.findRequiredViewAsType(source, R.id.login_input_phone, "field 'loginInputPhone'", EditText.class);
    target.loginPassInputLayout = Utils.findRequiredViewAsType(source, R.id.login_pass_input_layout, "field 'loginPassInputLayout'", LinearLayout.class);
    // login_send_yanzhengma is both a bound field and a click target. It is looked up once as a
    // plain View, cast to TextView for the field, and also given a listener.
    view = Utils.findRequiredView(source, R.id.login_send_yanzhengma, "field 'loginSendYanzhengma' and method 'onViewClicked'");
    target.loginSendYanzhengma = Utils.castView(view, R.id.login_send_yanzhengma, "field 'loginSendYanzhengma'", TextView.class);
    view7f080227 = view;
    // DebouncingOnClickListener passes clicks to doClick, which forwards the clicked view so that
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginInputCode = Utils.findRequiredViewAsType(source, R.id.login_input_code, "field 'loginInputCode'", EditText.class);
    target.loginPass = Utils.findRequiredViewAsType(source, R.id.login_pass, "field 'loginPass'", EditText.class);
    target.loginYanzhengmaInputLayout = Utils.findRequiredViewAsType(source, R.id.login_yanzhengma_input_layout, "field 'loginYanzhengmaInputLayout'", LinearLayout.class);
    // This view and the four after it have no field in LoginActivity, so they only get a listener
    // and are stored for unbind.
    view = Utils.findRequiredView(source, R.id.login_mima_layout, "method 'onViewClicked'");
    view7f080203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_yanzhengma_layout, "method 'onViewClicked'");
    view7f080236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_bt_login, "method 'onViewClicked'");
    view7f080128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_forget_pass, "method 'onViewClicked'");
    view7f080193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_to_zhuce, "method 'onViewClicked'");
    view7f0802e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Sets target to null first, so a second call throws IllegalStateException. It then nulls all
   * ten bound fields and detaches each of the six stored views' listeners, so the views no longer
   * reach the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginMima = null;
    target.loginMimaView = null;
    target.loginYanzhengma = null;
    target.loginYanzhengmaView = null;
    target.loginInputPhone = null;
    target.loginPassInputLayout = null;
    target.loginSendYanzhengma = null;
    target.loginInputCode = null;
    target.loginPass = null;
    target.loginYanzhengmaInputLayout = null;

    view7f080227.setOnClickListener(null);
    view7f080227 = null;
    view7f080203.setOnClickListener(null);
    view7f080203 = null;
    view7f080236.setOnClickListener(null);
    view7f080236 = null;
    view7f080128.setOnClickListener(null);
    view7f080128 = null;
    view7f080193.setOnClickListener(null);
    view7f080193 = null;
    view7f0802e0.setOnClickListener(null);
    view7f0802e0 = null;
  }
}
