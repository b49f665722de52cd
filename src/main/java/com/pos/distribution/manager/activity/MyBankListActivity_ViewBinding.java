/*
 * Connects MyBankListActivity's six annotated fields to layout views and attaches click handlers
 * to the refresh text and the add-card button. Both handlers call target.onClick(view) with the
 * clicked view, so the activity's switch on the view id can tell them apart. The add button has no
 * field; it is kept only in view2131624219 so unbind can clear its listener. unbind nulls every
 * field and detaches both listeners.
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

public class MyBankListActivity_ViewBinding implements Unbinder {
  private MyBankListActivity target;

  private View view2131624358;

  private View view2131624219;

  @UiThread
  public MyBankListActivity_ViewBinding(MyBankListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBankListActivity_ViewBinding(final MyBankListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTopTittle = Utils.findRequiredViewAsType(source, R.id.tv_top_tittle, "field 'tvTopTittle'", TextView.class);
    target.mBankList = Utils.findRequiredViewAsType(source, R.id.bank_listview, "field 'mBankList'", ListView.class);
    target.errorImage = Utils.findRequiredViewAsType(source, R.id.error_image, "field 'errorImage'", ImageView.class);
    target.errorTvNotice = Utils.findRequiredViewAsType(source, R.id.error_tv_notice, "field 'errorTvNotice'", TextView.class);
    // This one view is both stored as errorTvRefresh and given a click handler. The lookup
    // description names both uses so a failed lookup reports them.
    view = Utils.findRequiredView(source, R.id.error_tv_refresh, "field 'errorTvRefresh' and method 'onClick'");
    target.errorTvRefresh = Utils.castView(view, R.id.error_tv_refresh, "field 'errorTvRefresh'", TextView.class);
    view2131624358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", LinearLayout.class);
    // Looked up only to attach the click handler; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.add_bank, "method 'onClick'");
    view2131624219 = view;
    // Debounced, so a double tap opens the add screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * A second call throws because target is already null. Each listener is removed before its
   * reference is dropped.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyBankListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTittle = null;
    target.mBankList = null;
    target.errorImage = null;
    target.errorTvNotice = null;
    target.errorTvRefresh = null;
    target.errorLayout = null;

    view2131624358.setOnClickListener(null);
    view2131624358 = null;
    view2131624219.setOnClickListener(null);
    view2131624219 = null;
  }
}
