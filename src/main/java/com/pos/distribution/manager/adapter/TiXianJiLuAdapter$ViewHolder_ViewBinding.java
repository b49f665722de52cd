/*
 * Connects the record-row holder to the nine views of one row and releases them again. The
 * constructor looks up each id in the row view, checks its type and assigns it to the matching
 * holder field. This covers both the income-record group and the withdrawal-record group, along
 * with their two LinearLayout containers. unbind drops the holder reference and nulls every field;
 * because target is cleared first, a second call throws IllegalStateException.
 */
package com.pos.distribution.manager.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pos.distribution.manager.R;

public class TiXianJiLuAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TiXianJiLuAdapter.ViewHolder target;

  @UiThread
  public TiXianJiLuAdapter$ViewHolder_ViewBinding(TiXianJiLuAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required, so a layout lacking any of these ids fails here, when the holder
    // is built, rather than later when getView sets text.
    target.tvYpeName = Utils.findRequiredViewAsType(source, R.id.tv_ype_name, "field 'tvYpeName'", TextView.class);
    target.tvShouyiTime = Utils.findRequiredViewAsType(source, R.id.tv_shouyi_time, "field 'tvShouyiTime'", TextView.class);
    target.tvShouyiMoney = Utils.findRequiredViewAsType(source, R.id.tv_shouyi_money, "field 'tvShouyiMoney'", TextView.class);
    target.shouyiLogLayout = Utils.findRequiredViewAsType(source, R.id.shouyi_log_layout, "field 'shouyiLogLayout'", LinearLayout.class);
    target.tvBankCode = Utils.findRequiredViewAsType(source, R.id.tv_bank_code, "field 'tvBankCode'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvUserMoney = Utils.findRequiredViewAsType(source, R.id.tv_user_money, "field 'tvUserMoney'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tixianLogLayout = Utils.findRequiredViewAsType(source, R.id.tixian_log_layout, "field 'tixianLogLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TiXianJiLuAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvYpeName = null;
    target.tvShouyiTime = null;
    target.tvShouyiMoney = null;
    target.shouyiLogLayout = null;
    target.tvBankCode = null;
    target.tvTime = null;
    target.tvUserMoney = null;
    target.tvMoney = null;
    target.tixianLogLayout = null;
  }
}
