/*
 * Connects OrderSureActivity to its layout. The constructor fills nine view fields and routes
 * clicks on the pay button and the address row to onViewClicked, which tells them apart by id.
 * unbind nulls those fields and detaches both listeners, and a second call throws.
 */
package com.pos.distribution.manager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pos.distribution.manager.R;
import com.wfs.widget.MyListView;

public class OrderSureActivity_ViewBinding implements Unbinder {
  private OrderSureActivity target;

  /**
   * Kept only so unbind can remove the click listeners.
   */
  private View goToPayView;
  private View addressLayoutView;

  @UiThread
  public OrderSureActivity_ViewBinding(OrderSureActivity target) {
    // The decor view covers the whole window, so setContentView must come first or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderSureActivity_ViewBinding(final OrderSureActivity target, View source) {
    this.target = target;

    View view;
    target.tvTopTittle = Utils.findRequiredViewAsType(source, R.id.tv_top_tittle, "field 'tvTopTittle'", TextView.class);
    target.addressName = Utils.findRequiredViewAsType(source, R.id.address_name, "field 'addressName'", TextView.class);
    target.addressPhone = Utils.findRequiredViewAsType(source, R.id.address_phone, "field 'addressPhone'", TextView.class);
    target.addressDetail = Utils.findRequiredViewAsType(source, R.id.address_detail, "field 'addressDetail'", TextView.class);
    target.goodsListview = Utils.findRequiredViewAsType(source, R.id.goods_listview, "field 'goodsListview'", MyListView.class);
    target.orderSureAllMoney = Utils.findRequiredViewAsType(source, R.id.order_sure_all_money, "field 'orderSureAllMoney'", TextView.class);
    // The pay button is both a field and a click source, so it is looked up once, cast, and then
    // given a listener.
    view = Utils.findRequiredView(source, R.id.tv_go_to_pay, "field 'tvGoToPay' and method 'onViewClicked'");
    target.tvGoToPay = Utils.castView(view, R.id.tv_go_to_pay, "field 'tvGoToPay'", Button.class);
    goToPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noAddress = Utils.findRequiredViewAsType(source, R.id.no_address, "field 'noAddress'", TextView.class);
    target.orderSureAddressLayout = Utils.findRequiredViewAsType(source, R.id.order_sure_address_layout, "field 'orderSureAddressLayout'", LinearLayout.class);
    // The address row has no field; only its clicks are bound.
    view = Utils.findRequiredView(source, R.id.address_layout, "method 'onViewClicked'");
    addressLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSureActivity target = this.target;
    // The target was cleared by the first call, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTittle = null;
    target.addressName = null;
    target.addressPhone = null;
    target.addressDetail = null;
    target.goodsListview = null;
    target.orderSureAllMoney = null;
    target.tvGoToPay = null;
    target.noAddress = null;
    target.orderSureAddressLayout = null;

    // The listeners capture target, so they are removed from the views to release the activity.
    goToPayView.setOnClickListener(null);
    goToPayView = null;
    addressLayoutView.setOnClickListener(null);
    addressLayoutView = null;
  }
}
