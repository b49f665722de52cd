/*
 * Binds the shopping-cart screen's views to fields on ShopCartActivity and sends clicks on six
 * views to the activity's single onClick method. The constructor looks up each required view by id
 * under the source view, casts it, and assigns it to the activity. For clickable views it also
 * keeps the view in a private field, so that unbind can detach the listener later. Clicks pass
 * through DebouncingOnClickListener before reaching the activity. unbind clears the activity's
 * fields and the six listeners, and a second call throws IllegalStateException.
 */
package com.pos.distribution.manager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pos.distribution.manager.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopCartActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; it becomes null after the first unbind, which
   * is how a repeated call is detected.
   */
  private ShopCartActivity target;

  /**
   * These views are kept only so unbind can remove their listeners later; for bt_guangguang this
   * is the only reference, because the activity has no field for it.
   */
  private View subtitleClickView;
  private View tvDeleteClickView;
  private View tvGoToPayClickView;
  private View errorTvRefreshClickView;
  private View allChekboxClickView;
  private View guangguangClickView;

  @UiThread
  public ShopCartActivity_ViewBinding(ShopCartActivity target) {
    // With no explicit root, every lookup searches the activity's whole window decor view, so this
    // only finds the views after the activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopCartActivity_ViewBinding(final ShopCartActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error message.
    target.tvTopRittle = Utils.findRequiredViewAsType(source, R.id.tv_top_tittle, "field 'tvTopRittle'", TextView.class);
    target.smartRefreshlayout = Utils.findRequiredViewAsType(source, R.id.smart_refreshlayout, "field 'smartRefreshlayout'", SmartRefreshLayout.class);
    target.orderListview = Utils.findRequiredViewAsType(source, R.id.order_listview, "field 'orderListview'", ListView.class);
    // Lookup and cast are split here, so the same view object can be stored on the activity and
    // also receive a click listener.
    view = Utils.findRequiredView(source, R.id.tv_top_right, "field 'subtitle' and method 'onClick'");
    target.subtitle = Utils.castView(view, R.id.tv_top_right, "field 'subtitle'", TextView.class);
    subtitleClickView = view;
    // All six clickable views call the same target.onClick, so the activity has to tell them apart
    // by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_to_pay, "field 'tvGoToPay' and method 'onClick'");
    target.tvGoToPay = Utils.castView(view, R.id.tv_go_to_pay, "field 'tvGoToPay'", TextView.class);
    tvGoToPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llShar = Utils.findRequiredViewAsType(source, R.id.ll_shar, "field 'llShar'", LinearLayout.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.llCart = Utils.findRequiredViewAsType(source, R.id.ll_cart, "field 'llCart'", LinearLayout.class);
    target.cart_empty = Utils.findRequiredViewAsType(source, R.id.layout_cart_empty, "field 'cart_empty'", LinearLayout.class);
    target.errorImage = Utils.findRequiredViewAsType(source, R.id.error_image, "field 'errorImage'", ImageView.class);
    target.errorTvNotice = Utils.findRequiredViewAsType(source, R.id.error_tv_notice, "field 'errorTvNotice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.error_tv_refresh, "field 'errorTvRefresh' and method 'onClick'");
    target.errorTvRefresh = Utils.castView(view, R.id.error_tv_refresh, "field 'errorTvRefresh'", TextView.class);
    errorTvRefreshClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.all_chekbox, "field 'allChekbox' and method 'onClick'");
    target.allChekbox = Utils.castView(view, R.id.all_chekbox, "field 'allChekbox'", CheckBox.class);
    allChekboxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view only gets a click listener; nothing is assigned on the activity, so the
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.bt_guangguang, "method 'onClick'");
    guangguangClickView = view;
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
    ShopCartActivity target = this.target;
    // Calling unbind twice fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopRittle = null;
    target.smartRefreshlayout = null;
    target.orderListview = null;
    target.subtitle = null;
    target.tvTotalPrice = null;
    target.tvDelete = null;
    target.tvGoToPay = null;
    target.llShar = null;
    target.llInfo = null;
    target.llCart = null;
    target.cart_empty = null;
    target.errorImage = null;
    target.errorTvNotice = null;
    target.errorTvRefresh = null;
    target.errorLayout = null;
    target.allChekbox = null;

    // Each anonymous listener holds the activity, so clearing the listeners drops those references
    // from views that may outlive the binding.
    subtitleClickView.setOnClickListener(null);
    subtitleClickView = null;
    tvDeleteClickView.setOnClickListener(null);
    tvDeleteClickView = null;
    tvGoToPayClickView.setOnClickListener(null);
    tvGoToPayClickView = null;
    errorTvRefreshClickView.setOnClickListener(null);
    errorTvRefreshClickView = null;
    allChekboxClickView.setOnClickListener(null);
    allChekboxClickView = null;
    guangguangClickView.setOnClickListener(null);
    guangguangClickView = null;
  }
}
