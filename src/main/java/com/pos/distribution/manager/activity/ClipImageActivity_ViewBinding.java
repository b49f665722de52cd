/*
 * Binds the crop layout to ClipImageActivity.clipimage and routes the confirm and cancel buttons
 * to onViewClicked, which tells them apart by id. unbind clears the field and both listeners and
 * may be called only once.
 */
package com.pos.distribution.manager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pos.distribution.manager.R;
import com.pos.distribution.manager.view.ClipImageLayout;

public class ClipImageActivity_ViewBinding implements Unbinder {
  private ClipImageActivity target;

  private View sureView;
  private View cancelView;

  @UiThread
  public ClipImageActivity_ViewBinding(ClipImageActivity target) {
    // The decor view of the activity's window is searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClipImageActivity_ViewBinding(final ClipImageActivity target, View source) {
    this.target = target;

    View view;
    // Throws if R.id.clipimage is missing or is not a ClipImageLayout.
    target.clipimage = Utils.findRequiredViewAsType(source, R.id.clipimage, "field 'clipimage'", ClipImageLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    sureView = view;
    // Both buttons share one handler method. The debouncing listener drops a second tap that comes
    // too quickly, so confirm does not save the bitmap twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_canle, "method 'onViewClicked'");
    cancelView = view;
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
    ClipImageActivity target = this.target;
    // Clearing target after this check makes any repeat unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clipimage = null;

    // Detaching the listeners keeps the views from holding the activity through these anonymous
    // classes.
    sureView.setOnClickListener(null);
    sureView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
