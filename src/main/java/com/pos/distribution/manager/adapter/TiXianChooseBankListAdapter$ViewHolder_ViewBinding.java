/*
 * Connects the bank-choice row holder to its three views and later releases them. The constructor
 * finds each id in the given row view, checks its type and stores the view in the holder's
 * matching field. unbind clears the holder reference and those fields, and may run only once per
 * binding.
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
import com.wfs.widget.CircularImage;

public class TiXianChooseBankListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TiXianChooseBankListAdapter.ViewHolder target;

  @UiThread
  public TiXianChooseBankListAdapter$ViewHolder_ViewBinding(
      TiXianChooseBankListAdapter.ViewHolder target, View source
  ) {
    this.target = target;

    target.ivBankLogo = Utils.findRequiredViewAsType(source, R.id.iv_bank_logo, "field 'ivBankLogo'", CircularImage.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.checkBankYes = Utils.findRequiredViewAsType(source, R.id.check_bank_yes, "field 'checkBankYes'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TiXianChooseBankListAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws, so each binding is unbound at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBankLogo = null;
    target.tvBankName = null;
    target.checkBankYes = null;
  }
}
