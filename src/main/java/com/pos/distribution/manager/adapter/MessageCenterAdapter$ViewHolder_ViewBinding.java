/*
 * Fills MessageCenterAdapter.ViewHolder's title, summary and time views from one inflated
 * item_message_center row while the holder is built, and unbind sets them to null. Each lookup
 * throws when the id is absent or not a TextView, so the row layout must keep all three ids.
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
 * Looks up the title, summary and time views of a message row for MessageCenterAdapter.ViewHolder.
 * unbind releases them.
 */
public class MessageCenterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MessageCenterAdapter.ViewHolder target;

  @UiThread
  public MessageCenterAdapter$ViewHolder_ViewBinding(MessageCenterAdapter.ViewHolder target, View source) {
    this.target = target;

    target.messageTitle = Utils.findRequiredViewAsType(source, R.id.message_title, "field 'messageTitle'", TextView.class);
    target.messageDesc = Utils.findRequiredViewAsType(source, R.id.message_desc, "field 'messageDesc'", TextView.class);
    target.messageTime = Utils.findRequiredViewAsType(source, R.id.message_time, "field 'messageTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageCenterAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before the fields makes any later unbind call throw.
    this.target = null;

    target.messageTitle = null;
    target.messageDesc = null;
    target.messageTime = null;
  }
}
