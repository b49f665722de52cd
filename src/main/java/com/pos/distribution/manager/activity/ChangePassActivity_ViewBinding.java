/*
 * Binds ChangePassActivity's title and three password fields from the layout and sends save clicks
 * to onViewClicked. unbind clears those fields and the save listener, and throws if called a
 * second time.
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

public class ChangePassActivity_ViewBinding implements Unbinder {
  private ChangePassActivity target;

  private View btSaveView;

  @UiThread
  public ChangePassActivity_ViewBinding(ChangePassActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePassActivity_ViewBinding(final ChangePassActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type.
    target.tvTopTittle = Utils.findRequiredViewAsType(source, R.id.tv_top_tittle, "field 'tvTopTittle'", TextView.class);
    target.changePassOldPass = Utils.findRequiredViewAsType(source, R.id.change_pass_old_pass, "field 'changePassOldPass'", EditText.class);
    target.changePassPass = Utils.findRequiredViewAsType(source, R.id.change_pass_pass, "field 'changePassPass'", EditText.class);
    target.changePassSurePass = Utils.findRequiredViewAsType(source, R.id.change_pass_sure_pass, "field 'changePassSurePass'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_save, "method 'onViewClicked'");
    btSaveView = view;
    // The debouncing listener drops a click that arrives too soon after another, so one tap posts
    // one password change.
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
    ChangePassActivity target = this.target;
    // target is nulled right after this check, which is what makes a repeat unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTittle = null;
    target.changePassOldPass = null;
    target.changePassPass = null;
    target.changePassSurePass = null;

    btSaveView.setOnClickListener(null);
    btSaveView = null;
  }
}
