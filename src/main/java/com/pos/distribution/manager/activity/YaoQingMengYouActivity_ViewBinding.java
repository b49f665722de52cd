package com.pos.distribution.manager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pos.distribution.manager.R;
import com.pos.distribution.manager.view.X5WebView;

/**
 * Binds the title, the loading bar and the web view of YaoQingMengYouActivity, and routes the
 * share text to onViewClicked.
 */
public class YaoQingMengYouActivity_ViewBinding implements Unbinder {
  private YaoQingMengYouActivity target;

  /**
   * Keeps the share text so unbind can remove its click listener.
   */
  private View viewTvShare;

  @UiThread
  public YaoQingMengYouActivity_ViewBinding(YaoQingMengYouActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YaoQingMengYouActivity_ViewBinding(final YaoQingMengYouActivity target, View source) {
    this.target = target;

    View view;
    target.tvTopTittle = Utils.findRequiredViewAsType(source, R.id.tv_top_tittle, "field 'tvTopTittle'", TextView.class);
    target.webProgress = Utils.findRequiredViewAsType(source, R.id.web_progress, "field 'webProgress'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", X5WebView.class);
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
    viewTvShare = view;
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
    YaoQingMengYouActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTittle = null;
    target.webProgress = null;
    target.webView = null;

    viewTvShare.setOnClickListener(null);
    viewTvShare = null;
  }
}
