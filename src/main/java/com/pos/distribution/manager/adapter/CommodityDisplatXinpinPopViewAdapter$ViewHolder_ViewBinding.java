/*
 * Attaches the title TextView, and the ImageView shown only on the selected row, to a
 * CommodityDisplatXinpinPopViewAdapter holder and detaches them on unbind. ButterKnife.bind in the
 * holder's constructor creates this class by name.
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

public class CommodityDisplatXinpinPopViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommodityDisplatXinpinPopViewAdapter.ViewHolder target;

  @UiThread
  public CommodityDisplatXinpinPopViewAdapter$ViewHolder_ViewBinding(
      CommodityDisplatXinpinPopViewAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvPopviewTitle = Utils.findRequiredViewAsType(source, R.id.tv_popview_title, "field 'tvPopviewTitle'", TextView.class);
    // A missing id or a wrong view type throws an IllegalStateException that quotes the field
    // name.
    target.imageDuihao = Utils.findRequiredViewAsType(source, R.id.image_duihao, "field 'imageDuihao'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityDisplatXinpinPopViewAdapter.ViewHolder target = this.target;
    // unbind may run only once; after it target is null, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPopviewTitle = null;
    target.imageDuihao = null;
  }
}
