/*
 * Binds the single text view of a MengYouTimeCheckAdapter.ViewHolder to its layout id and clears
 * it on unbind. The constructor stores the target and looks the view up in the source. unbind
 * nulls both the target and the field, and allows only one call.
 */
package com.pos.distribution.manager.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pos.distribution.manager.R;

public class MengYouTimeCheckAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected and rejected.
   */
  private MengYouTimeCheckAdapter.ViewHolder target;

  @UiThread
  public MengYouTimeCheckAdapter$ViewHolder_ViewBinding(MengYouTimeCheckAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if tv_list is missing from the source view or is not a TextView.
    target.tvList = Utils.findRequiredViewAsType(source, R.id.tv_list, "field 'tvList'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MengYouTimeCheckAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvList = null;
  }
}
