/*
 * Connects ShangHuMingXiActivity's eight annotated fields to views found under a root view, and
 * unbind sets them back to null. No click listeners are attached here. The activity sets its own
 * listeners on the radio group, the refresh layout and the retry text after binding.
 */
package com.pos.distribution.manager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pos.distribution.manager.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShangHuMingXiActivity_ViewBinding implements Unbinder {
  private ShangHuMingXiActivity target;

  @UiThread
  public ShangHuMingXiActivity_ViewBinding(ShangHuMingXiActivity target) {
    // Without a root, the window decor view is searched, so the activity must set its layout
    // first, as onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShangHuMingXiActivity_ViewBinding(ShangHuMingXiActivity target, View source) {
    this.target = target;

    // Each lookup names its field in the description, which appears in the error if the id is
    // missing or holds a view of another type.
    target.shanghuNumber = Utils.findRequiredViewAsType(source, R.id.shanghu_number, "field 'shanghuNumber'", TextView.class);
    target.rg1 = Utils.findRequiredViewAsType(source, R.id.rg1, "field 'rg1'", RadioGroup.class);
    target.lvInvestList = Utils.findRequiredViewAsType(source, R.id.lv_invest_list, "field 'lvInvestList'", ListView.class);
    target.errorImage = Utils.findRequiredViewAsType(source, R.id.error_image, "field 'errorImage'", ImageView.class);
    target.errorTvNotice = Utils.findRequiredViewAsType(source, R.id.error_tv_notice, "field 'errorTvNotice'", TextView.class);
    target.errorTvRefresh = Utils.findRequiredViewAsType(source, R.id.error_tv_refresh, "field 'errorTvRefresh'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.home_refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShangHuMingXiActivity target = this.target;
    // Calling unbind a second time throws rather than nulling the fields of a binding that is
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shanghuNumber = null;
    target.rg1 = null;
    target.lvInvestList = null;
    target.errorImage = null;
    target.errorTvNotice = null;
    target.errorTvRefresh = null;
    target.errorLayout = null;
    target.refreshLayout = null;
  }
}
