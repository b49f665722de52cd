/*
 * Wires the five views of a HomeShouYiTuAdapter.ViewHolder to their layout ids and clears them
 * again on unbind. The constructor finds each view in the source view and stores it on the target.
 * unbind releases the target and nulls the same fields, and it may run only once.
 */
package com.pos.distribution.manager.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pos.distribution.manager.R;

public class HomeShouYiTuAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind call is detected.
   */
  private HomeShouYiTuAdapter.ViewHolder target;

  @UiThread
  public HomeShouYiTuAdapter$ViewHolder_ViewBinding(HomeShouYiTuAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the source or the view has another type, and the
    // quoted field name appears in that error.
    target.progressBar1Num = Utils.findRequiredViewAsType(source, R.id.progress_bar1_num, "field 'progressBar1Num'", TextView.class);
    target.progressBar2Num = Utils.findRequiredViewAsType(source, R.id.progress_bar2_num, "field 'progressBar2Num'", TextView.class);
    target.progressBar1 = Utils.findRequiredViewAsType(source, R.id.progress_bar1, "field 'progressBar1'", ProgressBar.class);
    target.progressBar2 = Utils.findRequiredViewAsType(source, R.id.progress_bar2, "field 'progressBar2'", ProgressBar.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeShouYiTuAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar1Num = null;
    target.progressBar2Num = null;
    target.progressBar1 = null;
    target.progressBar2 = null;
    target.time = null;
  }
}
