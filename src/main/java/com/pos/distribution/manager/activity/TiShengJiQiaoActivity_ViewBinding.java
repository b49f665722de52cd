/*
 * Binds TiShengJiQiaoActivity's title, five checkboxes and level label from the root view. It also
 * wires three text views to the activity's onViewClicked through DebouncingOnClickListener. Those
 * three views are kept in private fields only so that unbind can detach their listeners, since the
 * activity has no fields for them. unbind clears everything once; a second call throws
 * IllegalStateException.
 */
package com.pos.distribution.manager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pos.distribution.manager.R;

public class TiShengJiQiaoActivity_ViewBinding implements Unbinder {
  private TiShengJiQiaoActivity target;

  /**
   * The only references to the three click-only views, read by unbind to remove their listeners.
   */
  private View tuozhanShanghuClickView;
  private View yaoqingMengyouClickView;
  private View shenqingJijuClickView;

  @UiThread
  public TiShengJiQiaoActivity_ViewBinding(TiShengJiQiaoActivity target) {
    // Searches the activity's window decor view, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TiShengJiQiaoActivity_ViewBinding(final TiShengJiQiaoActivity target, View source) {
    this.target = target;

    View view;
    target.tvTopTittle = Utils.findRequiredViewAsType(source, R.id.tv_top_tittle, "field 'tvTopTittle'", TextView.class);
    target.wujiaoCb1 = Utils.findRequiredViewAsType(source, R.id.wujiao_cb1, "field 'wujiaoCb1'", CheckBox.class);
    target.wujiaoCb2 = Utils.findRequiredViewAsType(source, R.id.wujiao_cb2, "field 'wujiaoCb2'", CheckBox.class);
    target.wujiaoCb3 = Utils.findRequiredViewAsType(source, R.id.wujiao_cb3, "field 'wujiaoCb3'", CheckBox.class);
    target.wujiaoCb4 = Utils.findRequiredViewAsType(source, R.id.wujiao_cb4, "field 'wujiaoCb4'", CheckBox.class);
    target.wujiaoCb5 = Utils.findRequiredViewAsType(source, R.id.wujiao_cb5, "field 'wujiaoCb5'", CheckBox.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    // The description names only the method, because this view is needed for its click handler and
    // is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.tv_tuozhan_shanghu, "method 'onViewClicked'");
    tuozhanShanghuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yaoqing_mengyou, "method 'onViewClicked'");
    yaoqingMengyouClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shenqing_jiju, "method 'onViewClicked'");
    shenqingJijuClickView = view;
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
    TiShengJiQiaoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind call fails the null check above.
    this.target = null;

    target.tvTopTittle = null;
    target.wujiaoCb1 = null;
    target.wujiaoCb2 = null;
    target.wujiaoCb3 = null;
    target.wujiaoCb4 = null;
    target.wujiaoCb5 = null;
    target.tvLevel = null;

    // Each listener captures the activity, so detaching them releases that reference from the
    // views.
    tuozhanShanghuClickView.setOnClickListener(null);
    tuozhanShanghuClickView = null;
    yaoqingMengyouClickView.setOnClickListener(null);
    yaoqingMengyouClickView = null;
    shenqingJijuClickView.setOnClickListener(null);
    shenqingJijuClickView = null;
  }
}
