package com.pos.distribution.manager.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pos.distribution.manager.R;

/**
 * Binds what UrlActivity_ViewBinding binds (title, loading bar, web view) and routes the share text of
 * YaoQingMengYouActivity to onViewClicked.
 */
public class YaoQingMengYouActivity_ViewBinding extends UrlActivity_ViewBinding {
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
    super(target, source);

    this.target = target;

    View view;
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
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
    viewTvShare.setOnClickListener(null);
    viewTvShare = null;
    super.unbind();
  }
}
