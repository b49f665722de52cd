/*
 * Binds the views of an inflated home-screen layout into a HomeFragment's fields and wires their
 * click handling. The constructor looks up each view by id in source and casts it to the declared
 * type. Eleven of the views get a DebouncingOnClickListener, and every one of those listeners
 * forwards to the same target.onViewClicked, so the fragment must tell clicks apart by the clicked
 * view. The click-wired views are also kept in this object's own fields. That lets unbind null the
 * fragment's fields, detach every listener and drop its references, and unbind may run only once.
 */
package com.pos.distribution.manager.frament;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pos.distribution.manager.R;
import com.pos.distribution.manager.view.NoticeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Each of these eleven fields holds a view that got a click listener, so unbind can detach it
   * later. Only refreshBtnView and recyclerViewView also have a matching field on the target. The
   * other nine views are bound only for clicks.
   */
  private View refreshBtnView;

  private View recyclerViewView;

  private View frameLayoutView;

  private View tuozhaShanghuLayoutView;

  private View yaoqingMengyouLayoutView;

  private View jijuWuliaoLayoutView;

  private View wodeShouyiLayoutView;

  private View shangxueyuanLayoutView;

  private View remenHuodongLayoutView;

  private View shimingRenzhengLayoutView;

  private View shanghuTuozanLayoutView;

  /**
   * Runs once per bind on the UI thread. Every id looked up here must exist in source, or the
   * required lookup fails and reports the quoted field or method description.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each click-bound view, so the same View instance is stored, cast
    // and given its listener.
    View view;
    target.layoutTopBar = Utils.findRequiredViewAsType(source, R.id.layout_top_bar, "field 'layoutTopBar'", RelativeLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.notice = Utils.findRequiredViewAsType(source, R.id.notice, "field 'notice'", NoticeView.class);
    target.ivNoDataImg = Utils.findRequiredViewAsType(source, R.id.iv_no_data_img, "field 'ivNoDataImg'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    // The lookup and the cast are separate steps so one View can be both assigned to the fragment
    // field and wired to onViewClicked. The description names both uses so a failed lookup reports
    // both.
    view = Utils.findRequiredView(source, R.id.tv_refresh_btn, "field 'tvRefreshBtn' and method 'onViewClicked'");
    target.tvRefreshBtn = Utils.castView(view, R.id.tv_refresh_btn, "field 'tvRefreshBtn'", TextView.class);
    refreshBtnView = view;
    // The anonymous listener captures target, so the fragment stays reachable from this view until
    // unbind removes the listener. Debouncing suppresses rapid repeated taps before they reach
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutError = Utils.findRequiredViewAsType(source, R.id.layout_error, "field 'layoutError'", RelativeLayout.class);
    target.homeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.home_refreshLayout, "field 'homeRefreshLayout'", SmartRefreshLayout.class);
    target.homeRg = Utils.findRequiredViewAsType(source, R.id.home_rg, "field 'homeRg'", RadioGroup.class);
    // The RecyclerView itself also gets a click listener routed to the same handler as the other
    // click-bound views.
    view = Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView' and method 'onViewClicked'");
    target.recyclerView = Utils.castView(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    recyclerViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shouyiTubiao1 = Utils.findRequiredViewAsType(source, R.id.shouyi_tubiao_1, "field 'shouyiTubiao1'", TextView.class);
    target.shouyiTubiao2 = Utils.findRequiredViewAsType(source, R.id.shouyi_tubiao_2, "field 'shouyiTubiao2'", TextView.class);
    target.shouyiTubiao3 = Utils.findRequiredViewAsType(source, R.id.shouyi_tubiao_3, "field 'shouyiTubiao3'", TextView.class);
    target.tuozhanMengyouNumber = Utils.findRequiredViewAsType(source, R.id.tuozhan_mengyou_number, "field 'tuozhanMengyouNumber'", TextView.class);
    target.tuozhanShanghuNumber = Utils.findRequiredViewAsType(source, R.id.tuozhan_shanghu_number, "field 'tuozhanShanghuNumber'", TextView.class);
    // From here on, views are looked up only to attach a listener. The description names just the
    // method, and nothing is assigned on the target.
    view = Utils.findRequiredView(source, R.id.frame_layout, "method 'onViewClicked'");
    frameLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_tuozha_shanghu, "method 'onViewClicked'");
    tuozhaShanghuLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_yaoqing_mengyou, "method 'onViewClicked'");
    yaoqingMengyouLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_jiju_wuliao, "method 'onViewClicked'");
    jijuWuliaoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_wode_shouyi, "method 'onViewClicked'");
    wodeShouyiLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_shangxueyuan, "method 'onViewClicked'");
    shangxueyuanLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_remen_huodong, "method 'onViewClicked'");
    remenHuodongLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_shiming_renzheng, "method 'onViewClicked'");
    shimingRenzhengLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_shanghu_tuozan, "method 'onViewClicked'");
    shanghuTuozanLayoutView = view;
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
    HomeFragment target = this.target;
    // A second call finds target already null and throws, so unbinding twice is an error rather
    // than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field nulling so that any later call hits the check above.
    this.target = null;

    target.layoutTopBar = null;
    target.banner = null;
    target.notice = null;
    target.ivNoDataImg = null;
    target.tvNoData = null;
    target.tvRefreshBtn = null;
    target.layoutError = null;
    target.homeRefreshLayout = null;
    target.homeRg = null;
    target.recyclerView = null;
    target.shouyiTubiao1 = null;
    target.shouyiTubiao2 = null;
    target.shouyiTubiao3 = null;
    target.tuozhanMengyouNumber = null;
    target.tuozhanShanghuNumber = null;

    // Setting the listener to null removes the anonymous class that captured the fragment. Without
    // it the views would keep the fragment alive.
    refreshBtnView.setOnClickListener(null);
    refreshBtnView = null;
    recyclerViewView.setOnClickListener(null);
    recyclerViewView = null;
    frameLayoutView.setOnClickListener(null);
    frameLayoutView = null;
    tuozhaShanghuLayoutView.setOnClickListener(null);
    tuozhaShanghuLayoutView = null;
    yaoqingMengyouLayoutView.setOnClickListener(null);
    yaoqingMengyouLayoutView = null;
    jijuWuliaoLayoutView.setOnClickListener(null);
    jijuWuliaoLayoutView = null;
    wodeShouyiLayoutView.setOnClickListener(null);
    wodeShouyiLayoutView = null;
    shangxueyuanLayoutView.setOnClickListener(null);
    shangxueyuanLayoutView = null;
    remenHuodongLayoutView.setOnClickListener(null);
    remenHuodongLayoutView = null;
    shimingRenzhengLayoutView.setOnClickListener(null);
    shimingRenzhengLayoutView = null;
    shanghuTuozanLayoutView.setOnClickListener(null);
    shanghuTuozanLayoutView = null;
  }
}
