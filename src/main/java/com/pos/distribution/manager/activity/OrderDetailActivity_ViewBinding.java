/*
 * Connects OrderDetailActivity to its layout: the constructor finds 20 views by id, stores them in
 * the activity's fields, and routes clicks on five views to the activity's single onClick method.
 * The views are searched under the given root view, so the layout must already be inflated when
 * the constructor runs. unbind undoes the work: it nulls every field and removes the five click
 * listeners. It may run only once, because the cleared target marks the binding as finished.
 */
package com.pos.distribution.manager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pos.distribution.manager.R;
import com.wfs.widget.MyListView;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind, so a null value means the bindings were already
   * cleared.
   */
  private OrderDetailActivity target;

  /**
   * The five clickable views are kept here only so that unbind can remove their listeners later.
   */
  private View cancelView;
  private View payView;
  private View deleteView;
  private View receiptView;
  private View serviceView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Using the window's decor view as the root searches the whole activity window, so
    // setContentView must have run before this constructor or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws if the id is missing or the view has another
    // type, and the quoted text names the field in that error.
    target.orderDetailReceiptName = Utils.findRequiredViewAsType(source, R.id.order_detail_receipt_name, "field 'orderDetailReceiptName'", TextView.class);
    target.orderDetailReceiptPhone = Utils.findRequiredViewAsType(source, R.id.order_detail_receipt_phone, "field 'orderDetailReceiptPhone'", TextView.class);
    target.orderDetailReceiptAddress = Utils.findRequiredViewAsType(source, R.id.order_detail_receipt_address, "field 'orderDetailReceiptAddress'", TextView.class);
    target.orderDetailGoodsListview = Utils.findRequiredViewAsType(source, R.id.order_detail_goods_listview, "field 'orderDetailGoodsListview'", MyListView.class);
    target.goodsAllMoney = Utils.findRequiredViewAsType(source, R.id.goods_all_money, "field 'goodsAllMoney'", TextView.class);
    target.yunfeiMoney = Utils.findRequiredViewAsType(source, R.id.yunfei_money, "field 'yunfeiMoney'", TextView.class);
    target.orderAllMoney = Utils.findRequiredViewAsType(source, R.id.order_all_money, "field 'orderAllMoney'", TextView.class);
    target.shijiMoney = Utils.findRequiredViewAsType(source, R.id.shiji_money, "field 'shijiMoney'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.order_id, "field 'tvOrderId'", TextView.class);
    target.orderDetailTimeListview = Utils.findRequiredViewAsType(source, R.id.order_detail_time_listview, "field 'orderDetailTimeListview'", MyListView.class);
    target.topScrollview = Utils.findRequiredViewAsType(source, R.id.top_Scrollview, "field 'topScrollview'", ScrollView.class);
    target.tvTopTittle = Utils.findRequiredViewAsType(source, R.id.tv_top_tittle, "field 'tvTopTittle'", TextView.class);
    // Each button is looked up once, cast into its field, remembered for unbind, and then given a
    // click listener, so the view serves as both field and click source.
    view = Utils.findRequiredView(source, R.id.order_detail_bt_cancle, "field 'orderDetailBtCancle' and method 'onClick'");
    target.orderDetailBtCancle = Utils.castView(view, R.id.order_detail_bt_cancle, "field 'orderDetailBtCancle'", Button.class);
    cancelView = view;
    // The debouncing listener lets ButterKnife drop rapid repeat clicks. All five listeners call
    // the same onClick, so that method must tell the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_detail_bt_pay, "field 'orderDetailBtPay' and method 'onClick'");
    target.orderDetailBtPay = Utils.castView(view, R.id.order_detail_bt_pay, "field 'orderDetailBtPay'", Button.class);
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_detail_bt_delete, "field 'orderDetailBtDelete' and method 'onClick'");
    target.orderDetailBtDelete = Utils.castView(view, R.id.order_detail_bt_delete, "field 'orderDetailBtDelete'", Button.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_detail_receipt, "field 'orderDetailReceipt' and method 'onClick'");
    target.orderDetailReceipt = Utils.castView(view, R.id.order_detail_receipt, "field 'orderDetailReceipt'", Button.class);
    receiptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.orderDetailServiceLayout = Utils.findRequiredViewAsType(source, R.id.order_detail_service_layout, "field 'orderDetailServiceLayout'", LinearLayout.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    target.inOrderType = Utils.findRequiredViewAsType(source, R.id.in_order_type, "field 'inOrderType'", ImageView.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", RelativeLayout.class);
    // The service view gets only a click handler and no field, so it is looked up without a cast.
    view = Utils.findRequiredView(source, R.id.order_detail_service, "method 'onClick'");
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second unbind fails here, because the first call cleared target at the next step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any other work, so a later unbind fails even if this one stops
    // partway.
    this.target = null;

    // Nulling the fields keeps the activity from holding views once bindings are released.
    target.orderDetailReceiptName = null;
    target.orderDetailReceiptPhone = null;
    target.orderDetailReceiptAddress = null;
    target.orderDetailGoodsListview = null;
    target.goodsAllMoney = null;
    target.yunfeiMoney = null;
    target.orderAllMoney = null;
    target.shijiMoney = null;
    target.tvOrderId = null;
    target.orderDetailTimeListview = null;
    target.topScrollview = null;
    target.tvTopTittle = null;
    target.orderDetailBtCancle = null;
    target.orderDetailBtPay = null;
    target.orderDetailBtDelete = null;
    target.orderDetailReceipt = null;
    target.orderDetailServiceLayout = null;
    target.tvOrderType = null;
    target.inOrderType = null;
    target.typeLayout = null;

    // The anonymous listeners capture target, so each must be detached from its view as well as
    // forgotten here.
    cancelView.setOnClickListener(null);
    cancelView = null;
    payView.setOnClickListener(null);
    payView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    receiptView.setOnClickListener(null);
    receiptView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
  }
}
