/*
 * Connects the image, name, price and count views of an OrderGoodsListAdapter.ViewHolder to one
 * goods row, and releases them on unbind. Binding happens in the constructor, and unbind can
 * follow at most once.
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

public class OrderGoodsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderGoodsListAdapter.ViewHolder target;

  @UiThread
  public OrderGoodsListAdapter$ViewHolder_ViewBinding(OrderGoodsListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is limited to source and fails when the id is absent or the view has a different
    // type. The quoted text names the field in that error.
    target.orderGoodsImage = Utils.findRequiredViewAsType(source, R.id.order_goods_image, "field 'orderGoodsImage'", ImageView.class);
    target.orderGoodsName = Utils.findRequiredViewAsType(source, R.id.order_goods_name, "field 'orderGoodsName'", TextView.class);
    target.orderGoodsPrice = Utils.findRequiredViewAsType(source, R.id.order_goods_price, "field 'orderGoodsPrice'", TextView.class);
    target.orderGoodsNum = Utils.findRequiredViewAsType(source, R.id.order_goods_num, "field 'orderGoodsNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderGoodsListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second call throws at the null check.
    this.target = null;

    target.orderGoodsImage = null;
    target.orderGoodsName = null;
    target.orderGoodsPrice = null;
    target.orderGoodsNum = null;
  }
}
