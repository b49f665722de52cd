/*
 * Connects the views of a MyShouYiActivity layout to the activity's fields and sends clicks on
 * three views to its onViewClicked method. unbind later undoes both. The constructor looks up each
 * view by id under the given root and throws if a view is missing or has the wrong type. It keeps
 * the three clickable views in its own fields, because the activity has a field for only one of
 * them. unbind may run once: the first call clears everything, and a later call throws.
 */
package com.pos.distribution.manager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pos.distribution.manager.R;

public class MyShouYiActivity_ViewBinding implements Unbinder {
  private MyShouYiActivity target;

  /**
   * Clickable views are held here so unbind can detach their listeners. bottom_layout and
   * tv_yiwang have no matching activity field, so this is the only reference to them.
   */
  private View errorTvRefreshView;

  private View bottomLayoutView;

  private View tvYiwangView;

  @UiThread
  public MyShouYiActivity_ViewBinding(MyShouYiActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole window.
    // setContentView must already have run, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyShouYiActivity_ViewBinding(final MyShouYiActivity target, View source) {
    this.target = target;

    View view;
    target.shanghuNumber = Utils.findRequiredViewAsType(source, R.id.shanghu_number, "field 'shanghuNumber'", TextView.class);
    target.lvInvestList = Utils.findRequiredViewAsType(source, R.id.lv_invest_list, "field 'lvInvestList'", ListView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.errorImage = Utils.findRequiredViewAsType(source, R.id.error_image, "field 'errorImage'", ImageView.class);
    target.errorTvNotice = Utils.findRequiredViewAsType(source, R.id.error_tv_notice, "field 'errorTvNotice'", TextView.class);
    // Looked up as a plain View first, because the same object both fills errorTvRefresh and
    // receives the click listener.
    view = Utils.findRequiredView(source, R.id.error_tv_refresh, "field 'errorTvRefresh' and method 'onViewClicked'");
    target.errorTvRefresh = Utils.castView(view, R.id.error_tv_refresh, "field 'errorTvRefresh'", TextView.class);
    errorTvRefreshView = view;
    // The debouncing listener suppresses a rapid repeat click, so a double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", LinearLayout.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.monehTitle = Utils.findRequiredViewAsType(source, R.id.moneh_title, "field 'monehTitle'", TextView.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    // Bound only for its click. The activity gets no field for this view, so onViewClicked has to
    // tell the views apart by id.
    view = Utils.findRequiredView(source, R.id.bottom_layout, "method 'onViewClicked'");
    bottomLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yiwang, "method 'onViewClicked'");
    tvYiwangView = view;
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
    MyShouYiActivity target = this.target;
    // target doubles as the bound flag. It is nulled just below, so a second unbind throws here
    // instead of reaching the listener fields, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shanghuNumber = null;
    target.lvInvestList = null;
    target.recyclerView = null;
    target.errorImage = null;
    target.errorTvNotice = null;
    target.errorTvRefresh = null;
    target.errorLayout = null;
    target.tvYear = null;
    target.monehTitle = null;
    target.rg = null;

    // Clearing the listeners drops the views' references to the anonymous listeners, which capture
    // target.
    errorTvRefreshView.setOnClickListener(null);
    errorTvRefreshView = null;
    bottomLayoutView.setOnClickListener(null);
    bottomLayoutView = null;
    tvYiwangView.setOnClickListener(null);
    tvYiwangView = null;
  }
}
