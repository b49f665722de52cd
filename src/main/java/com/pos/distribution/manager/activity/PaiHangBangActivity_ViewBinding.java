/*
 * Generated view binding for the ranking screen. Construction looks up each required view by id
 * and stores it into the activity's package-visible fields. It also attaches a debouncing click
 * listener on tv_up that forwards to onViewClicked. unbind reverses all of this once and clears
 * the target.
 */
package com.pos.distribution.manager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pos.distribution.manager.R;

public class PaiHangBangActivity_ViewBinding implements Unbinder {
  private PaiHangBangActivity target;

  private View tvUpView;

  /**
   * Binds against the window's decor view, so setContentView must already have run;
   * ButterKnife.bind is called after it.
   */
  @UiThread
  public PaiHangBangActivity_ViewBinding(PaiHangBangActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaiHangBangActivity_ViewBinding(final PaiHangBangActivity target, View source) {
    this.target = target;

    View view;
    target.tvTopNum = Utils.findRequiredViewAsType(source, R.id.tv_top_num, "field 'tvTopNum'", TextView.class);
    target.ifShangbang = Utils.findRequiredViewAsType(source, R.id.if_shangbang, "field 'ifShangbang'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.errorImage = Utils.findRequiredViewAsType(source, R.id.error_image, "field 'errorImage'", ImageView.class);
    target.errorTvNotice = Utils.findRequiredViewAsType(source, R.id.error_tv_notice, "field 'errorTvNotice'", TextView.class);
    target.errorTvRefresh = Utils.findRequiredViewAsType(source, R.id.error_tv_refresh, "field 'errorTvRefresh'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", LinearLayout.class);
    // The tv_up view is kept only so unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.tv_up, "method 'onViewClicked'");
    tvUpView = view;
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
    PaiHangBangActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopNum = null;
    target.ifShangbang = null;
    target.listview = null;
    target.errorImage = null;
    target.errorTvNotice = null;
    target.errorTvRefresh = null;
    target.errorLayout = null;

    // Removing the listener drops the anonymous class's hold on the activity, along with the
    // nulled fields above.
    tvUpView.setOnClickListener(null);
    tvUpView = null;
  }
}
