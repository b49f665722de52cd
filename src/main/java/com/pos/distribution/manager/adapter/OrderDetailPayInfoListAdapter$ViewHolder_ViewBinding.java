/*
 * Connects the name, value and divider views of an OrderDetailPayInfoListAdapter.ViewHolder to one
 * row, and clears them on unbind, which can run only once.
 */
package com.pos.distribution.manager.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pos.distribution.manager.R;

public class OrderDetailPayInfoListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderDetailPayInfoListAdapter.ViewHolder target;

  @UiThread
  public OrderDetailPayInfoListAdapter$ViewHolder_ViewBinding(
      OrderDetailPayInfoListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_Name, "field 'tvName'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_Value, "field 'tvValue'", TextView.class);
    // The divider is looked up as a plain View, so any view type with this id is accepted. The
    // lookup still fails if the id is missing.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailPayInfoListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw at the check above.
    this.target = null;

    target.tvName = null;
    target.tvValue = null;
    target.viewLine = null;
  }
}
