/*
 * Ties the five goods-row views of an inflated item layout to the holder's fields, and clears them
 * later. The constructor resolves each id under source, checks it against the field's type, and
 * fails if it is missing. unbind nulls the same fields and can run only once.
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

public class OrderSureGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null to mark the binding as cleared.
   */
  private OrderSureGoodsAdapter.ViewHolder target;

  @UiThread
  public OrderSureGoodsAdapter$ViewHolder_ViewBinding(OrderSureGoodsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivGoodsPic = Utils.findRequiredViewAsType(source, R.id.iv_goods_pic, "field 'ivGoodsPic'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.goodsType = Utils.findRequiredViewAsType(source, R.id.goods_type, "field 'goodsType'", TextView.class);
    target.goodsNum = Utils.findRequiredViewAsType(source, R.id.goods_num, "field 'goodsNum'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSureGoodsAdapter.ViewHolder target = this.target;
    // A repeated unbind stops here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoodsPic = null;
    target.tvGoodsName = null;
    target.goodsType = null;
    target.goodsNum = null;
    target.tvGoodsPrice = null;
  }
}
