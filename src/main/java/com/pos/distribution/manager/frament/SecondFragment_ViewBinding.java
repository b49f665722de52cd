/*
 * Connects SecondFragment's @BindView fields and its onClick handler to the views inside a given
 * root View, and undoes both in unbind. The constructor looks up each required view and stores it
 * in the fragment field. For each of the twelve clickable views it also keeps a private reference
 * and attaches a debouncing listener that forwards to target.onClick. unbind clears the fragment's
 * fields, detaches every listener through those kept references and nulls them. It must run at
 * most once, since a second call throws IllegalStateException.
 */
package com.pos.distribution.manager.frament;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pos.distribution.manager.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SecondFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a repeated call.
   */
  private SecondFragment target;

  /**
   * Each private View field keeps one clickable view so unbind can remove its listener after the
   * fragment's own fields are cleared. The retry button's view is held both here and in the
   * fragment field tvRefreshBtn.
   */
  private View view2131624364;

  private View view2131624365;

  private View view2131624366;

  private View view2131624367;

  private View view2131624368;

  private View view2131624369;

  private View view2131624373;

  private View view2131624375;

  private View view2131624363;

  private View view2131624377;

  private View view2131624371;

  private View view2131624370;

  @UiThread
  public SecondFragment_ViewBinding(final SecondFragment target, View source) {
    this.target = target;

    View view;
    target.ivNoDataImg = Utils.findRequiredViewAsType(source, R.id.iv_no_data_img, "field 'ivNoDataImg'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    // tv_refresh_btn is both a field and a click target. It is found once as a plain View, cast
    // with castView for the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_refresh_btn, "field 'tvRefreshBtn' and method 'onClick'");
    target.tvRefreshBtn = Utils.castView(view, R.id.tv_refresh_btn, "field 'tvRefreshBtn'", TextView.class);
    view2131624363 = view;
    // The Butter Knife debouncing wrapper forwards to target.onClick, the same method for every
    // click target here. The fragment tells the views apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutError = Utils.findRequiredViewAsType(source, R.id.layout_error, "field 'layoutError'", RelativeLayout.class);
    target.addMengyouNumber = Utils.findRequiredViewAsType(source, R.id.add_mengyou_number, "field 'addMengyouNumber'", TextView.class);
    target.addMengyouJihuonumberNumber = Utils.findRequiredViewAsType(source, R.id.add_mengyou_jihuonumber_number, "field 'addMengyouJihuonumberNumber'", TextView.class);
    target.homeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.home_refreshLayout, "field 'homeRefreshLayout'", SmartRefreshLayout.class);
    target.tv_add_team_number = Utils.findRequiredViewAsType(source, R.id.tv_add_team_number, "field 'tv_add_team_number'", TextView.class);
    target.tv_add_shanghu_number = Utils.findRequiredViewAsType(source, R.id.tv_add_shanghu_number, "field 'tv_add_shanghu_number'", TextView.class);
    // Views bound only for clicks get no fragment field, just a private reference and a listener.
    view = Utils.findRequiredView(source, R.id.layout_yaoqing_mengyou, "method 'onClick'");
    view2131624364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_mengyou_tongxun, "method 'onClick'");
    view2131624365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_shanghu_mingxi, "method 'onClick'");
    view2131624366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_paihangbang, "method 'onClick'");
    view2131624367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_jiju_guanli, "method 'onClick'");
    view2131624368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_shanghu_guanli, "method 'onClick'");
    view2131624369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mengyou_layout, "method 'onClick'");
    view2131624373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shanghu_layout, "method 'onClick'");
    view2131624375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tuandui_layout, "method 'onClick'");
    view2131624377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_jijv_huabo, "method 'onClick'");
    view2131624371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_shai_dan, "method 'onClick'");
    view2131624370 = view;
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
    // target is read into a local before this.target is cleared, so the fragment fields can still
    // be nulled below. Clearing this.target makes any later call fail at the null check.
    SecondFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNoDataImg = null;
    target.tvNoData = null;
    target.tvRefreshBtn = null;
    target.layoutError = null;
    target.addMengyouNumber = null;
    target.addMengyouJihuonumberNumber = null;
    target.homeRefreshLayout = null;
    target.tv_add_team_number = null;
    target.tv_add_shanghu_number = null;

    // Listeners are removed through the kept references, because the fragment field tvRefreshBtn
    // is already null and the other eleven click views never had a fragment field.
    view2131624363.setOnClickListener(null);
    view2131624363 = null;
    view2131624364.setOnClickListener(null);
    view2131624364 = null;
    view2131624365.setOnClickListener(null);
    view2131624365 = null;
    view2131624366.setOnClickListener(null);
    view2131624366 = null;
    view2131624367.setOnClickListener(null);
    view2131624367 = null;
    view2131624368.setOnClickListener(null);
    view2131624368 = null;
    view2131624369.setOnClickListener(null);
    view2131624369 = null;
    view2131624373.setOnClickListener(null);
    view2131624373 = null;
    view2131624375.setOnClickListener(null);
    view2131624375 = null;
    view2131624377.setOnClickListener(null);
    view2131624377 = null;
    view2131624371.setOnClickListener(null);
    view2131624371 = null;
    view2131624370.setOnClickListener(null);
    view2131624370 = null;
  }
}
