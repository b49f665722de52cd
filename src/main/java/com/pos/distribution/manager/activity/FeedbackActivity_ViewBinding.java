/*
 * Binds FeedbackActivity's title, counter and content fields to their views, and routes clicks on
 * the save button to onViewClicked. Clicks pass through DebouncingOnClickListener, which drops
 * rapid repeat clicks. unbind clears the fields and removes the save button's listener; it throws
 * if the bindings were already cleared.
 */
package com.pos.distribution.manager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pos.distribution.manager.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * The save button is kept here only so unbind can detach its click listener; it is not stored on
   * the activity.
   */
  private View view2131624117;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.tvTopTittle = Utils.findRequiredViewAsType(source, R.id.tv_top_tittle, "field 'tvTopTittle'", TextView.class);
    target.inputNumber = Utils.findRequiredViewAsType(source, R.id.input_number, "field 'inputNumber'", TextView.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    // The save view is looked up as required, so a layout without it fails here rather than at
    // click time.
    view = Utils.findRequiredView(source, R.id.bt_save, "method 'onViewClicked'");
    view2131624117 = view;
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
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTittle = null;
    target.inputNumber = null;
    target.editContent = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    view2131624117.setOnClickListener(null);
    view2131624117 = null;
  }
}
