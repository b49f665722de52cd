/*
 * Fills MsgAdapter.ViewHolder with the layout and text of both the left and the right bubble of
 * one row, so getView can show one side and hide the other without searching the row again. unbind
 * sets all four back to null. Every row layout given to MsgAdapter must hold all four ids, since
 * each lookup throws when one is missing.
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

/**
 * Looks up both chat bubbles of a msg_item row for MsgAdapter.ViewHolder. unbind releases them.
 */
public class MsgAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MsgAdapter.ViewHolder target;

  @UiThread
  public MsgAdapter$ViewHolder_ViewBinding(MsgAdapter.ViewHolder target, View source) {
    this.target = target;

    target.leftLayout = Utils.findRequiredViewAsType(source, R.id.left_layout, "field 'leftLayout'", LinearLayout.class);
    target.leftMsg = Utils.findRequiredViewAsType(source, R.id.left_msg, "field 'leftMsg'", TextView.class);
    target.rightLayout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'rightLayout'", LinearLayout.class);
    target.rightMsg = Utils.findRequiredViewAsType(source, R.id.right_msg, "field 'rightMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds target null and throws.
    MsgAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftLayout = null;
    target.leftMsg = null;
    target.rightLayout = null;
    target.rightMsg = null;
  }
}
