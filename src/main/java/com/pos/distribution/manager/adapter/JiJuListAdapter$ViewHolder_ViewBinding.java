/*
 * Binds the three text views of a JiJuListAdapter.ViewHolder to their layout ids and clears them
 * on unbind. The constructor stores the target and fills each field from the source view. unbind
 * nulls the fields and refuses to run twice.
 */
package com.pos.distribution.manager.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pos.distribution.manager.R;

public class JiJuListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, so a second unbind throws IllegalStateException.
   */
  private JiJuListAdapter.ViewHolder target;

  @UiThread
  public JiJuListAdapter$ViewHolder_ViewBinding(JiJuListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the source view or the view is not a TextView.
    target.tvJijuType = Utils.findRequiredViewAsType(source, R.id.tv_jiju_type, "field 'tvJijuType'", TextView.class);
    target.tvPsam = Utils.findRequiredViewAsType(source, R.id.tv_psam, "field 'tvPsam'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JiJuListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvJijuType = null;
    target.tvPsam = null;
    target.tvMoney = null;
  }
}
