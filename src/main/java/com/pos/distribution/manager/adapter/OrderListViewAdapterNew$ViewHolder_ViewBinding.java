/*
 * Ties each field of an order-row holder to its view in an inflated item layout, and clears those
 * fields again. The constructor looks up every id under the source view and casts it to the
 * field's type. It fails at once if a required view is absent or has the wrong class. unbind then
 * nulls the same twelve fields, and it may run only once for each binding.
 */
package com.pos.distribution.manager.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pos.distribution.manager.R;
import com.wfs.widget.MyListView;

public class OrderListViewAdapterNew$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here. It is set to null by unbind, which is how a second unbind
   * call is detected.
   */
  private OrderListViewAdapterNew.ViewHolder target;

  @UiThread
  public OrderListViewAdapterNew$ViewHolder_ViewBinding(OrderListViewAdapterNew.ViewHolder target,
      View source) {
    this.target = target;

    // topView is taken as a plain View, so no type check applies to it. The quoted string names
    // the field in the error raised when the id is missing.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.orderItemTvOrderCode = Utils.findRequiredViewAsType(source, R.id.order_item_tv_order_code, "field 'orderItemTvOrderCode'", TextView.class);
    target.orderItemTvOrderState = Utils.findRequiredViewAsType(source, R.id.order_item_tv_order_state, "field 'orderItemTvOrderState'", TextView.class);
    target.goodsListview = Utils.findRequiredViewAsType(source, R.id.goods_listview, "field 'goodsListview'", MyListView.class);
    target.orderItemGoodsNum = Utils.findRequiredViewAsType(source, R.id.order_item_goods_num, "field 'orderItemGoodsNum'", TextView.class);
    target.orderItemOrderPrice = Utils.findRequiredViewAsType(source, R.id.order_item_order_price, "field 'orderItemOrderPrice'", TextView.class);
    target.orderItemBtPay = Utils.findRequiredViewAsType(source, R.id.order_item_bt_pay, "field 'orderItemBtPay'", Button.class);
    target.orderItemReceipt = Utils.findRequiredViewAsType(source, R.id.order_item_receipt, "field 'orderItemReceipt'", Button.class);
    target.orderItemBtCancle = Utils.findRequiredViewAsType(source, R.id.order_item_bt_cancle, "field 'orderItemBtCancle'", Button.class);
    target.orderItemBtDelete = Utils.findRequiredViewAsType(source, R.id.order_item_bt_delete, "field 'orderItemBtDelete'", Button.class);
    target.orderItemBtService = Utils.findRequiredViewAsType(source, R.id.order_item_bt_service, "field 'orderItemBtService'", Button.class);
    target.orderItemBottomLayout = Utils.findRequiredViewAsType(source, R.id.order_item_bottom_layout, "field 'orderItemBottomLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListViewAdapterNew.ViewHolder target = this.target;
    // A repeated unbind stops here instead of clearing a holder that was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so this binding no longer holds on to
    // the holder.
    this.target = null;

    target.topView = null;
    target.orderItemTvOrderCode = null;
    target.orderItemTvOrderState = null;
    target.goodsListview = null;
    target.orderItemGoodsNum = null;
    target.orderItemOrderPrice = null;
    target.orderItemBtPay = null;
    target.orderItemReceipt = null;
    target.orderItemBtCancle = null;
    target.orderItemBtDelete = null;
    target.orderItemBtService = null;
    target.orderItemBottomLayout = null;
  }
}
