/*
 * Connects a ShangHuMingXiAdapter.ViewHolder to the four TextViews of one merchant flow row. The
 * constructor finds each view by id and stores it in the holder, and fails if one is missing or is
 * not a TextView. unbind clears the views with the target and throws on a second call.
 */
package com.pos.distribution.manager.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pos.distribution.manager.R;

/**
 * Looks up the name, SN, amount and time views of a merchant flow row for
 * ShangHuMingXiAdapter.ViewHolder. unbind releases them.
 */
public class ShangHuMingXiAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShangHuMingXiAdapter.ViewHolder target;

  @UiThread
  public ShangHuMingXiAdapter$ViewHolder_ViewBinding(ShangHuMingXiAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mingxiName = Utils.findRequiredViewAsType(source, R.id.mingxi_name, "field 'mingxiName'", TextView.class);
    target.mingxiSn = Utils.findRequiredViewAsType(source, R.id.mingxi_sn, "field 'mingxiSn'", TextView.class);
    target.mingxiMoney = Utils.findRequiredViewAsType(source, R.id.mingxi_money, "field 'mingxiMoney'", TextView.class);
    target.mingxiTime = Utils.findRequiredViewAsType(source, R.id.mingxi_time, "field 'mingxiTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShangHuMingXiAdapter.ViewHolder target = this.target;
    // A null target marks bindings that were already released, so unbind works only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mingxiName = null;
    target.mingxiSn = null;
    target.mingxiMoney = null;
    target.mingxiTime = null;
  }
}
