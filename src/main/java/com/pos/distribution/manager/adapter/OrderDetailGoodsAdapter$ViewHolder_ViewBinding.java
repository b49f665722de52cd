/*
 * Connects the image, name, price and count views of an OrderDetailGoodsAdapter.ViewHolder to one
 * goods row, and clears them again on unbind. Binding happens once in the constructor, and unbind
 * may follow once.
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

public class OrderDetailGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderDetailGoodsAdapter.ViewHolder target;

  @UiThread
  public OrderDetailGoodsAdapter$ViewHolder_ViewBinding(OrderDetailGoodsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is limited to source and fails if the id is missing or the view has another
    // type. The quoted text names the field in that error.
    target.orderGoodsImage = Utils.findRequiredViewAsType(source, R.id.order_goods_image, "field 'orderGoodsImage'", ImageView.class);
    target.orderGoodsName = Utils.findRequiredViewAsType(source, R.id.order_goods_name, "field 'orderGoodsName'", TextView.class);
    target.orderGoodsPrice = Utils.findRequiredViewAsType(source, R.id.order_goods_price, "field 'orderGoodsPrice'", TextView.class);
    target.orderGoodsNum = Utils.findRequiredViewAsType(source, R.id.order_goods_num, "field 'orderGoodsNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailGoodsAdapter.ViewHolder target = this.target;
    // Calling unbind again finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderGoodsImage = null;
    target.orderGoodsName = null;
    target.orderGoodsPrice = null;
    target.orderGoodsNum = null;
  }
}
