/*
 * Wires MyMoneyActivity's views: the constructor looks up the title TextView and five clickable
 * views under the given root and gives each clickable view a debouncing listener that forwards to
 * onViewClicked, which picks its action from the view id. The clickable views are kept in fields
 * so that unbind can detach their listeners. The lookups are required ones, so the layout must
 * hold every id. unbind may run only once per binding.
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

public class MyMoneyActivity_ViewBinding implements Unbinder {
  private MyMoneyActivity target;

  private View myBankView;
  private View yaoqingMengyouView;
  private View shenqingJijuView;
  private View tixianLayoutView;
  private View biangengLayoutView;

  @UiThread
  public MyMoneyActivity_ViewBinding(MyMoneyActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMoneyActivity_ViewBinding(final MyMoneyActivity target, View source) {
    this.target = target;

    View view;
    target.tvTopTittle = Utils.findRequiredViewAsType(source, R.id.tv_top_tittle, "field 'tvTopTittle'", TextView.class);
    // Each of the five views gets its own listener, yet all call the same onViewClicked; the view
    // passed in carries the id that the switch there uses.
    view = Utils.findRequiredView(source, R.id.my_bank, "method 'onViewClicked'");
    myBankView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one has been
    // handled, so a quick double tap does not start a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yaoqing_mengyou, "method 'onViewClicked'");
    yaoqingMengyouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shenqing_jiju, "method 'onViewClicked'");
    shenqingJijuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tixian_layout, "method 'onViewClicked'");
    tixianLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.biangeng_layout, "method 'onViewClicked'");
    biangengLayoutView = view;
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
    MyMoneyActivity target = this.target;
    // target is cleared before anything else, so a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTittle = null;

    // Removing each listener drops its reference to the activity held by the anonymous class, so
    // the activity can be freed after unbinding.
    myBankView.setOnClickListener(null);
    myBankView = null;
    yaoqingMengyouView.setOnClickListener(null);
    yaoqingMengyouView = null;
    shenqingJijuView.setOnClickListener(null);
    shenqingJijuView = null;
    tixianLayoutView.setOnClickListener(null);
    tixianLayoutView = null;
    biangengLayoutView.setOnClickListener(null);
    biangengLayoutView = null;
  }
}
