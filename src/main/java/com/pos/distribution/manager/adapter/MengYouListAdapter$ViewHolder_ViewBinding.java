/*
 * Binds the name, money, phone and purchase-status views of a MengYouListAdapter.ViewHolder to
 * their layout ids and clears them on unbind. The constructor stores the target and fills all four
 * fields from the source view. unbind nulls them and allows only one call.
 */
package com.pos.distribution.manager.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pos.distribution.manager.R;

public class MengYouListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a later unbind call throws instead of clearing twice.
   */
  private MengYouListAdapter.ViewHolder target;

  @UiThread
  public MengYouListAdapter$ViewHolder_ViewBinding(MengYouListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is absent from the source view or the found view is not of the
    // requested type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    target.ivBuyStatus = Utils.findRequiredViewAsType(source, R.id.iv_buy_status, "field 'ivBuyStatus'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MengYouListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvMoney = null;
    target.ivPhone = null;
    target.ivBuyStatus = null;
  }
}
