/*
 * Fills GroupViewHolder's period and sum text views from one inflated item_leiji_shouyi_group row
 * when the holder is built, and unbind sets both back to null.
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
 * Looks up the period title and sum views of a group row for
 * FindHomeListAdapter.GroupViewHolder. unbind releases them.
 */
public class FindHomeListAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private FindHomeListAdapter.GroupViewHolder target;

  @UiThread
  public FindHomeListAdapter$GroupViewHolder_ViewBinding(FindHomeListAdapter.GroupViewHolder target, View source) {
    this.target = target;

    target.groupDate = Utils.findRequiredViewAsType(source, R.id.group_date, "field 'groupDate'", TextView.class);
    target.groupMoney = Utils.findRequiredViewAsType(source, R.id.group_money, "field 'groupMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind works once: on a second call the saved target is null, so it throws instead of doing
    // nothing.
    FindHomeListAdapter.GroupViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupDate = null;
    target.groupMoney = null;
  }
}
