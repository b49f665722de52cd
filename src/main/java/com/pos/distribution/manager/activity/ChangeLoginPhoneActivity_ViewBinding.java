/*
 * Connects ChangeLoginPhoneActivity's fields to views in its layout and routes clicks on the
 * send-code and save buttons to onViewClicked. The constructor looks up each view by id under the
 * given root. unbind reverses this by clearing the fields and listeners, and it may run only once
 * per binding.
 */
package com.pos.distribution.manager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pos.distribution.manager.R;

public class ChangeLoginPhoneActivity_ViewBinding implements Unbinder {
  private ChangeLoginPhoneActivity target;

  private View loginSendYanzhengmaView;
  private View btSaveView;

  @UiThread
  public ChangeLoginPhoneActivity_ViewBinding(ChangeLoginPhoneActivity target) {
    // With only the activity given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeLoginPhoneActivity_ViewBinding(final ChangeLoginPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in the message.
    target.tvTopTittle = Utils.findRequiredViewAsType(source, R.id.tv_top_tittle, "field 'tvTopTittle'", TextView.class);
    target.changePhoneIdcar = Utils.findRequiredViewAsType(source, R.id.change_phone_idcar, "field 'changePhoneIdcar'", EditText.class);
    target.changeNewPhone = Utils.findRequiredViewAsType(source, R.id.change_new_phone, "field 'changeNewPhone'", EditText.class);
    target.changePhoneYanzhengma = Utils.findRequiredViewAsType(source, R.id.change_phone_yanzhengma, "field 'changePhoneYanzhengma'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_send_yanzhengma, "field 'loginSendYanzhengma' and method 'onViewClicked'");
    target.loginSendYanzhengma = Utils.castView(view, R.id.login_send_yanzhengma, "field 'loginSendYanzhengma'", TextView.class);
    loginSendYanzhengmaView = view;
    // The debouncing listener drops a click that follows another too quickly, so a double tap does
    // not send two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The save button has no field in the activity; only its listener is set, so its view is held
    // here for unbind.
    view = Utils.findRequiredView(source, R.id.bt_save, "method 'onViewClicked'");
    btSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeLoginPhoneActivity target = this.target;
    // A second unbind throws instead of passing silently; target is cleared right after this
    // check, which is how a later call detects it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTittle = null;
    target.changePhoneIdcar = null;
    target.changeNewPhone = null;
    target.changePhoneYanzhengma = null;
    target.loginSendYanzhengma = null;

    // Detaching the listeners stops these anonymous classes, which hold the activity, from keeping
    // it reachable through the views.
    loginSendYanzhengmaView.setOnClickListener(null);
    loginSendYanzhengmaView = null;
    btSaveView.setOnClickListener(null);
    btSaveView = null;
  }
}
