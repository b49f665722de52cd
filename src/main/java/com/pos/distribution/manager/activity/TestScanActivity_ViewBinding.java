/*
 * Assigns TestScanActivity's scanner view and title text from the given root view and clears both
 * in unbind, with no click listeners; a second unbind throws IllegalStateException.
 */
package com.pos.distribution.manager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.pos.distribution.manager.R;

public class TestScanActivity_ViewBinding implements Unbinder {
  private TestScanActivity target;

  @UiThread
  public TestScanActivity_ViewBinding(TestScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestScanActivity_ViewBinding(TestScanActivity target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view has another type.
    target.mZXingView = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'mZXingView'", ZXingView.class);
    target.tvTopTittle = Utils.findRequiredViewAsType(source, R.id.tv_top_tittle, "field 'tvTopTittle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestScanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mZXingView = null;
    target.tvTopTittle = null;
  }
}
