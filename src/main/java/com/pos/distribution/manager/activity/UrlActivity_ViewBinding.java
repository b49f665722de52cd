/*
 * Fills UrlActivity's three view fields from the given view tree and clears them in unbind. Each
 * lookup throws if the id is missing or the view has another type.
 * YaoQingMengYouActivity_ViewBinding runs this constructor and this unbind through super, so its
 * layout must also hold all three ids.
 */
package com.pos.distribution.manager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pos.distribution.manager.R;
import com.pos.distribution.manager.view.X5WebView;

/**
 * Binds the title, the loading bar and the web view of UrlActivity. There are no click handlers;
 * the back text calls actionBack from the layout.
 */
public class UrlActivity_ViewBinding implements Unbinder {
  private UrlActivity target;

  @UiThread
  public UrlActivity_ViewBinding(UrlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UrlActivity_ViewBinding(UrlActivity target, View source) {
    this.target = target;

    target.tvTopTittle = Utils.findRequiredViewAsType(source, R.id.tv_top_tittle, "field 'tvTopTittle'", TextView.class);
    target.webProgress = Utils.findRequiredViewAsType(source, R.id.web_progress, "field 'webProgress'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", X5WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the null check and the clearing of this.target come before the view
    // fields are released, so a second call throws.
    UrlActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTittle = null;
    target.webProgress = null;
    target.webView = null;
  }
}
