/*
 * Binds MyTeamActivity's twelve view fields to views found by id under a root view, sends clicks
 * on tv_userinfo to the activity's onViewClicked, and undoes both in unbind. Each lookup throws if
 * the id is missing from the layout or the view has another type, so the layout and the fields
 * must change together. The constructor needs the content view to be set, and unbind may run only
 * once.
 */
package com.pos.distribution.manager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pos.distribution.manager.R;
import com.wfs.widget.RoundImageView;

public class MyTeamActivity_ViewBinding implements Unbinder {
  private MyTeamActivity target;

  /**
   * Kept here so unbind can still remove the click listener after the activity's own field has
   * been nulled.
   */
  private View tvUserinfoView;

  @UiThread
  public MyTeamActivity_ViewBinding(MyTeamActivity target) {
    // Searches the whole window from its decor view, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTeamActivity_ViewBinding(final MyTeamActivity target, View source) {
    this.target = target;

    View view;
    target.userinfoTouxiang = Utils.findRequiredViewAsType(source, R.id.userinfo_touxiang, "field 'userinfoTouxiang'", RoundImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // Fetched as a plain View because the same object both fills tvUserinfo and gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_userinfo, "field 'tvUserinfo' and method 'onViewClicked'");
    target.tvUserinfo = Utils.castView(view, R.id.tv_userinfo, "field 'tvUserinfo'", TextView.class);
    tvUserinfoView = view;
    // The debouncing listener suppresses a rapid repeat click, so a double tap calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGuimo = Utils.findRequiredViewAsType(source, R.id.tv_guimo, "field 'tvGuimo'", TextView.class);
    target.tvRegisterTime = Utils.findRequiredViewAsType(source, R.id.tv_register_time, "field 'tvRegisterTime'", TextView.class);
    target.tvTuijiema = Utils.findRequiredViewAsType(source, R.id.tv_tuijiema, "field 'tvTuijiema'", TextView.class);
    target.rg1 = Utils.findRequiredViewAsType(source, R.id.rg1, "field 'rg1'", RadioGroup.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mengyouNumber = Utils.findRequiredViewAsType(source, R.id.mengyou_number, "field 'mengyouNumber'", TextView.class);
    target.shanghuNumber = Utils.findRequiredViewAsType(source, R.id.shanghu_number, "field 'shanghuNumber'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTeamActivity target = this.target;
    // A second unbind throws here, because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userinfoTouxiang = null;
    target.tvUserName = null;
    target.tvPhone = null;
    target.tvUserinfo = null;
    target.tvGuimo = null;
    target.tvRegisterTime = null;
    target.tvTuijiema = null;
    target.rg1 = null;
    target.recyclerView = null;
    target.mengyouNumber = null;
    target.shanghuNumber = null;
    target.tvMoney = null;

    // Detaching the listener removes the view's reference to the anonymous listener, which
    // captures target.
    tvUserinfoView.setOnClickListener(null);
    tvUserinfoView = null;
  }
}
