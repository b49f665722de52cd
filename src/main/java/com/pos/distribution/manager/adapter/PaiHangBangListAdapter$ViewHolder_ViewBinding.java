/*
 * Connects a PaiHangBangListAdapter.ViewHolder to the views of one ranking row: three TextViews
 * and the avatar ImageView. The constructor looks each view up by id and stores it in the holder.
 * unbind clears all four views and the target, and throws if called again.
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

/**
 * Looks up the rank, avatar, name and amount views of a ranking row for
 * PaiHangBangListAdapter.ViewHolder. unbind releases them.
 */
public class PaiHangBangListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PaiHangBangListAdapter.ViewHolder target;

  @UiThread
  public PaiHangBangListAdapter$ViewHolder_ViewBinding(PaiHangBangListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.paihangRank = Utils.findRequiredViewAsType(source, R.id.paihang_rank, "field 'paihangRank'", TextView.class);
    // The avatar is the only view expected as an ImageView; a layout with another view type at
    // this id fails here rather than when the image is loaded.
    target.paihangAvatar = Utils.findRequiredViewAsType(source, R.id.paihang_avatar, "field 'paihangAvatar'", ImageView.class);
    target.paihangName = Utils.findRequiredViewAsType(source, R.id.paihang_name, "field 'paihangName'", TextView.class);
    target.paihangMoney = Utils.findRequiredViewAsType(source, R.id.paihang_money, "field 'paihangMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaiHangBangListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind hit the null check above.
    this.target = null;

    target.paihangRank = null;
    target.paihangAvatar = null;
    target.paihangName = null;
    target.paihangMoney = null;
  }
}
