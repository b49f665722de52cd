/*
 * Binds the header text view of ShiMingRenZhengResultActivity. Clicks on its invite and user-info
 * buttons go to the activity's onViewClicked, which chooses by view id. unbind clears the header
 * field and both listeners, and throws if it is called again.
 */
package com.pos.distribution.manager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pos.distribution.manager.R;

public class ShiMingRenZhengResultActivity_ViewBinding implements Unbinder {
  private ShiMingRenZhengResultActivity target;

  private View yaoqingView;
  private View userinfoView;

  @UiThread
  public ShiMingRenZhengResultActivity_ViewBinding(ShiMingRenZhengResultActivity target) {
    // With no root given, the decor view is searched, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShiMingRenZhengResultActivity_ViewBinding(final ShiMingRenZhengResultActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTopTittle = Utils.findRequiredViewAsType(source, R.id.tv_top_tittle, "field 'tvTopTittle'", TextView.class);
    // The two buttons are not stored in the activity; their views are kept here only so unbind can
    // detach the listeners.
    view = Utils.findRequiredView(source, R.id.bt_yaoqing, "method 'onViewClicked'");
    yaoqingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_userinfo, "method 'onViewClicked'");
    userinfoView = view;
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
    ShiMingRenZhengResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a second call throw.
    this.target = null;

    target.tvTopTittle = null;

    yaoqingView.setOnClickListener(null);
    yaoqingView = null;
    userinfoView.setOnClickListener(null);
    userinfoView = null;
  }
}
