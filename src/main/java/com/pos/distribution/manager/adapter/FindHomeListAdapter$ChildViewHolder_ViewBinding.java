/*
 * ButterKnife.bind in ChildViewHolder's constructor runs this binding. It fills the holder's three
 * text views from one inflated item_leiji_shouyi_child row, and unbind sets them back to null.
 * Each holder gets its own binding, so one binding belongs to one row view.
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
 * Looks up the type, time and amount views of a child row for
 * FindHomeListAdapter.ChildViewHolder. unbind releases them.
 */
public class FindHomeListAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private FindHomeListAdapter.ChildViewHolder target;

  @UiThread
  public FindHomeListAdapter$ChildViewHolder_ViewBinding(FindHomeListAdapter.ChildViewHolder target, View source) {
    this.target = target;

    // A lookup throws if the row lacks the id or the view isn't a TextView, so a layout change
    // fails when the holder is built, not later in getChildView.
    target.childType = Utils.findRequiredViewAsType(source, R.id.child_type, "field 'childType'", TextView.class);
    target.childTime = Utils.findRequiredViewAsType(source, R.id.child_time, "field 'childTime'", TextView.class);
    target.childMoney = Utils.findRequiredViewAsType(source, R.id.child_money, "field 'childMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindHomeListAdapter.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.childType = null;
    target.childTime = null;
    target.childMoney = null;
  }
}
