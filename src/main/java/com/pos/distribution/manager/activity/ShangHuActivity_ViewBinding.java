/*
 * Finds each view that ShangHuActivity declares with BindView, checks its type and assigns it to
 * the matching field. It also routes clicks on tv_userinfo to onViewClicked. unbind() clears the
 * fields and that click listener, and can run only once.
 */
package com.pos.distribution.manager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pos.distribution.manager.R;
import com.wfs.widget.RoundImageView;

public class ShangHuActivity_ViewBinding implements Unbinder {
  private ShangHuActivity target;

  /**
   * The clickable view is kept here so that unbind() can remove its listener after the field on
   * the target has been cleared.
   */
  private View tvUserinfoView;

  @UiThread
  public ShangHuActivity_ViewBinding(ShangHuActivity target) {
    // Looks up the views in the activity's decor view, so setContentView must run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShangHuActivity_ViewBinding(final ShangHuActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing from the layout or the view has the wrong type; the
    // message names the field.
    target.userinfoTouxiang = Utils.findRequiredViewAsType(source, R.id.userinfo_touxiang, "field 'userinfoTouxiang'", RoundImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // tv_userinfo is found once and used both for the field and for the click handler; its message
    // names the field and the method so a failure shows both uses.
    view = Utils.findRequiredView(source, R.id.tv_userinfo, "field 'tvUserinfo' and method 'onViewClicked'");
    target.tvUserinfo = Utils.castView(view, R.id.tv_userinfo, "field 'tvUserinfo'", TextView.class);
    tvUserinfoView = view;
    // DebouncingOnClickListener drops repeated clicks that come in quick succession, so one tap
    // sends a single broadcast and a single finish.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvGuimo = Utils.findRequiredViewAsType(source, R.id.tv_guimo, "field 'tvGuimo'", TextView.class);
    target.tvRegisterTime = Utils.findRequiredViewAsType(source, R.id.tv_register_time, "field 'tvRegisterTime'", TextView.class);
    target.tvTuijiema = Utils.findRequiredViewAsType(source, R.id.tv_tuijiema, "field 'tvTuijiema'", TextView.class);
    target.rg1 = Utils.findRequiredViewAsType(source, R.id.rg1, "field 'rg1'", RadioGroup.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mengyouNumber = Utils.findRequiredViewAsType(source, R.id.mengyou_number, "field 'mengyouNumber'", TextView.class);
    target.shanghuNumber = Utils.findRequiredViewAsType(source, R.id.shanghu_number, "field 'shanghuNumber'", TextView.class);
    target.tvJihuoShanghuNumber = Utils.findRequiredViewAsType(source, R.id.tv_jihuo_shanghu_number, "field 'tvJihuoShanghuNumber'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb1, "field 'rb1'", RadioButton.class);
    target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb2, "field 'rb2'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShangHuActivity target = this.target;
    // Setting target to null makes a second unbind() throw instead of clearing the fields twice.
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
    target.tvJihuoShanghuNumber = null;
    target.tvMoney = null;
    target.rb1 = null;
    target.rb2 = null;

    // Removing the listener lets the view stop referencing the activity through the anonymous
    // click handler.
    tvUserinfoView.setOnClickListener(null);
    tvUserinfoView = null;
  }
}
