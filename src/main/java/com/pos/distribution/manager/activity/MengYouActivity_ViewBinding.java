/*
 * Connects MengYouActivity's annotated fields to the views of its layout and attaches the
 * tv_userinfo click to onViewClicked. The constructor looks up each view by id under a root view,
 * and unbind later clears the same fields and the listener. Call unbind at most once per instance.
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

public class MengYouActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which nulls it; a second unbind call detects that and throws.
   */
  private MengYouActivity target;

  /**
   * Kept only so unbind can detach the click listener it set.
   */
  private View tvUserinfoView;

  @UiThread
  public MengYouActivity_ViewBinding(MengYouActivity target) {
    // With no root view given, lookups start from the activity window's decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MengYouActivity_ViewBinding(final MengYouActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has a different type, and the
    // quoted text names the field in that error.
    target.userinfoTouxiang = Utils.findRequiredViewAsType(source, R.id.userinfo_touxiang, "field 'userinfoTouxiang'", RoundImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // This view backs both a field and a click method, so it is found once and then cast, rather
    // than found by type.
    view = Utils.findRequiredView(source, R.id.tv_userinfo, "field 'tvUserinfo' and method 'onViewClicked'");
    target.tvUserinfo = Utils.castView(view, R.id.tv_userinfo, "field 'tvUserinfo'", TextView.class);
    tvUserinfoView = view;
    // DebouncingOnClickListener ignores further clicks that arrive in quick succession, so
    // onViewClicked runs once per burst of taps.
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
    target.tvXiajiMoney = Utils.findRequiredViewAsType(source, R.id.tv_xiaji_money, "field 'tvXiajiMoney'", TextView.class);
    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb1, "field 'rb1'", RadioButton.class);
    target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb2, "field 'rb2'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MengYouActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call fail the null check above instead of clearing
    // fields twice.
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
    target.tvXiajiMoney = null;
    target.rb1 = null;
    target.rb2 = null;

    // Detaches the click listener so the view no longer calls into the activity after unbinding.
    tvUserinfoView.setOnClickListener(null);
    tvUserinfoView = null;
  }
}
