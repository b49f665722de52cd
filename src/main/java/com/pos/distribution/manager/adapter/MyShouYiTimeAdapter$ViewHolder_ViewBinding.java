/*
 * Connects the single text view of a MyShouYiTimeAdapter.ViewHolder to its row, and clears it on
 * unbind, which may run only once.
 */
package com.pos.distribution.manager.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pos.distribution.manager.R;

public class MyShouYiTimeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyShouYiTimeAdapter.ViewHolder target;

  @UiThread
  public MyShouYiTimeAdapter$ViewHolder_ViewBinding(MyShouYiTimeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Fails if the row has no view with this id or if that view is not a TextView.
    target.shangxueyuanTitleName = Utils.findRequiredViewAsType(source, R.id.shangxueyuan_title_name, "field 'shangxueyuanTitleName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyShouYiTimeAdapter.ViewHolder target = this.target;
    // Because target is nulled below, a second unbind ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shangxueyuanTitleName = null;
  }
}
