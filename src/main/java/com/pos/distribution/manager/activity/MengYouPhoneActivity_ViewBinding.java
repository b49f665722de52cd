/*
 * Connects MengYouPhoneActivity to its layout for ButterKnife. The constructor looks up each bound
 * id under the source view, casts the view and stores it in the activity's field. For the four
 * clickable ids it installs debouncing listeners that forward to onViewClicked. unbind clears
 * those fields and listeners, and it can run only once.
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
import com.wfs.widget.RoundImageView;

public class MengYouPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind detectable.
   */
  private MengYouPhoneActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners; tuijianPhoneView has no
   * activity field to reach it through.
   */
  private View mengyouMorenView;

  private View mengyouAllView;

  private View errorTvRefreshView;

  private View tuijianPhoneView;

  @UiThread
  public MengYouPhoneActivity_ViewBinding(MengYouPhoneActivity target) {
    // For an activity the source is the window's decor view, so ids anywhere in the window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MengYouPhoneActivity_ViewBinding(final MengYouPhoneActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the given description if the id is missing or the view has a different type, so
    // a layout mismatch fails at bind time rather than later.
    target.tvTopTittle = Utils.findRequiredViewAsType(source, R.id.tv_top_tittle, "field 'tvTopTittle'", TextView.class);
    target.tuijianPhoto = Utils.findRequiredViewAsType(source, R.id.tuijian_photo, "field 'tuijianPhoto'", RoundImageView.class);
    target.tuijianName = Utils.findRequiredViewAsType(source, R.id.tuijian_name, "field 'tuijianName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mengyou_moren, "field 'mengyouMoren' and method 'onViewClicked'");
    target.mengyouMoren = Utils.castView(view, R.id.mengyou_moren, "field 'mengyouMoren'", CheckBox.class);
    mengyouMorenView = view;
    // The debouncing listener ignores a click that follows too soon after one already dispatched,
    // which guards against double requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mengyou_all, "field 'mengyouAll' and method 'onViewClicked'");
    target.mengyouAll = Utils.castView(view, R.id.mengyou_all, "field 'mengyouAll'", CheckBox.class);
    mengyouAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lvInvestList = Utils.findRequiredViewAsType(source, R.id.lv_invest_list, "field 'lvInvestList'", ListView.class);
    target.errorImage = Utils.findRequiredViewAsType(source, R.id.error_image, "field 'errorImage'", ImageView.class);
    target.errorTvNotice = Utils.findRequiredViewAsType(source, R.id.error_tv_notice, "field 'errorTvNotice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.error_tv_refresh, "field 'errorTvRefresh' and method 'onViewClicked'");
    target.errorTvRefresh = Utils.castView(view, R.id.error_tv_refresh, "field 'errorTvRefresh'", TextView.class);
    errorTvRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.home_refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvTongji = Utils.findRequiredViewAsType(source, R.id.tv_tongji, "field 'tvTongji'", TextView.class);
    // tuijian_phone has no bound field, only the click method, so just the view is kept.
    view = Utils.findRequiredView(source, R.id.tuijian_phone, "method 'onViewClicked'");
    tuijianPhoneView = view;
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
    MengYouPhoneActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled so the activity no longer holds the views after
    // unbinding.
    target.tvTopTittle = null;
    target.tuijianPhoto = null;
    target.tuijianName = null;
    target.mengyouMoren = null;
    target.mengyouAll = null;
    target.lvInvestList = null;
    target.errorImage = null;
    target.errorTvNotice = null;
    target.errorTvRefresh = null;
    target.errorLayout = null;
    target.refreshLayout = null;
    target.tvTongji = null;

    // Removing the listeners breaks the link from each view back to the activity through the
    // anonymous listener classes.
    mengyouMorenView.setOnClickListener(null);
    mengyouMorenView = null;
    mengyouAllView.setOnClickListener(null);
    mengyouAllView = null;
    errorTvRefreshView.setOnClickListener(null);
    errorTvRefreshView = null;
    tuijianPhoneView.setOnClickListener(null);
    tuijianPhoneView = null;
  }
}
