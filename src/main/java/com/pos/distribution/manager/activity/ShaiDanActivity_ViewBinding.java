/*
 * Connects ShaiDanActivity's x5WebView field to the view with id register_xieyi_web_view, and
 * unbind() clears that field again.
 */
package com.pos.distribution.manager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pos.distribution.manager.R;
import com.pos.distribution.manager.view.X5WebView;

public class ShaiDanActivity_ViewBinding implements Unbinder {
  private ShaiDanActivity target;

  /**
   * Binds against the activity's decor view, so the layout must already be set when this
   * constructor runs.
   */
  @UiThread
  public ShaiDanActivity_ViewBinding(ShaiDanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShaiDanActivity_ViewBinding(ShaiDanActivity target, View source) {
    this.target = target;

    // Fails with an exception if the id is missing from the layout or the view is not an
    // X5WebView.
    target.x5WebView = Utils.findRequiredViewAsType(source, R.id.register_xieyi_web_view, "field 'x5WebView'", X5WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShaiDanActivity target = this.target;
    // A second unbind() throws, because target is set to null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.x5WebView = null;
  }
}
