/*
 * Connects GoodsDetailActivity's annotated fields and click handlers to the views of its layout.
 * The constructor looks up each required view by id, casts it to the field's type and stores it on
 * the activity. Six views also get a DebouncingOnClickListener that forwards to onViewClicked.
 * Those six views are kept in fields of their own so that unbind can detach their listeners,
 * including the three that have no activity field. unbind may run once, and it then nulls every
 * field and listener.
 */
package com.pos.distribution.manager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pos.distribution.manager.R;
import com.pos.distribution.manager.view.WebViewMod;
import com.youth.banner.Banner;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  private GoodsDetailActivity target;

  private View tvReduceView;
  private View tvAddView;
  private View errorTvRefreshView;
  private View btnBackReghtView;
  private View goodsBayView;
  private View goodsJoinShopcartView;

  /**
   * Uses the window's decor view as the root, so any view in the activity's content can be found.
   */
  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different type. The string names
    // the field in that error message.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goodsPrice'", TextView.class);
    target.lmqWebView = Utils.findRequiredViewAsType(source, R.id.register_xieyi_web_view, "field 'lmqWebView'", WebViewMod.class);
    view = Utils.findRequiredView(source, R.id.tv_reduce, "field 'tvReduce' and method 'onViewClicked'");
    target.tvReduce = Utils.castView(view, R.id.tv_reduce, "field 'tvReduce'", TextView.class);
    tvReduceView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap on plus or minus changes the quantity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.goodsDetailLayout = Utils.findRequiredViewAsType(source, R.id.goods_detail_layout, "field 'goodsDetailLayout'", RelativeLayout.class);
    target.errorImage = Utils.findRequiredViewAsType(source, R.id.error_image, "field 'errorImage'", ImageView.class);
    target.errorTvNotice = Utils.findRequiredViewAsType(source, R.id.error_tv_notice, "field 'errorTvNotice'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.error_tv_refresh, "field 'errorTvRefresh', method 'onViewClicked', and method 'onViewClicked'");
    target.errorTvRefresh = Utils.castView(view, R.id.error_tv_refresh, "field 'errorTvRefresh'", TextView.class);
    errorTvRefreshView = view;
    // The refresh view is bound to both handlers. The switch-based onViewClicked(View) runs first,
    // then the one with no arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
        target.onViewClicked();
      }
    });
    // This view and the next two have no field on the activity. Only the references kept here let
    // unbind remove their listeners.
    view = Utils.findRequiredView(source, R.id.btn_back_reght, "method 'onViewClicked'");
    btnBackReghtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_bay, "method 'onViewClicked'");
    goodsBayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_join_shopcart, "method 'onViewClicked'");
    goodsJoinShopcartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Bindings can be cleared only once. A second call finds target null and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated call fail before it touches any view.
    this.target = null;

    target.banner = null;
    target.goodsName = null;
    target.goodsPrice = null;
    target.lmqWebView = null;
    target.tvReduce = null;
    target.tvNum = null;
    target.tvAdd = null;
    target.goodsDetailLayout = null;
    target.errorImage = null;
    target.errorTvNotice = null;
    target.errorLayout = null;
    target.errorTvRefresh = null;

    // Removing the listeners releases the activity that each anonymous listener captured through
    // target.
    tvReduceView.setOnClickListener(null);
    tvReduceView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    errorTvRefreshView.setOnClickListener(null);
    errorTvRefreshView = null;
    btnBackReghtView.setOnClickListener(null);
    btnBackReghtView = null;
    goodsBayView.setOnClickListener(null);
    goodsBayView = null;
    goodsJoinShopcartView.setOnClickListener(null);
    goodsJoinShopcartView = null;
  }
}
