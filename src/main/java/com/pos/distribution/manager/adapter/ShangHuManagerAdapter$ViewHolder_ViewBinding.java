/*
 * Ties the four merchant-row text views of an inflated layout to the holder, and clears them on
 * unbind. Each lookup fails at once if its id is missing or does not resolve to a TextView. unbind
 * may be called only once for each binding.
 */
package com.pos.distribution.manager.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pos.distribution.manager.R;

public class ShangHuManagerAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null once unbind has run, so a second call then throws.
   */
  private ShangHuManagerAdapter.ViewHolder target;

  @UiThread
  public ShangHuManagerAdapter$ViewHolder_ViewBinding(ShangHuManagerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvShanghuName = Utils.findRequiredViewAsType(source, R.id.tv_shanghu_name, "field 'tvShanghuName'", TextView.class);
    target.tvShanghuMobile = Utils.findRequiredViewAsType(source, R.id.tv_shanghu_mobile, "field 'tvShanghuMobile'", TextView.class);
    target.tvShanghuMoney = Utils.findRequiredViewAsType(source, R.id.tv_shanghu_money, "field 'tvShanghuMoney'", TextView.class);
    target.tvShanghuSn = Utils.findRequiredViewAsType(source, R.id.tv_shanghu_sn, "field 'tvShanghuSn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShangHuManagerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding stops referring to
    // the holder.
    this.target = null;

    target.tvShanghuName = null;
    target.tvShanghuMobile = null;
    target.tvShanghuMoney = null;
    target.tvShanghuSn = null;
  }
}
