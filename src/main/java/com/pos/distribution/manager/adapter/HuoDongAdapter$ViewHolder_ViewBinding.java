/*
 * Binds the image and title views of a HuoDongAdapter.ViewHolder to their layout ids and clears
 * them on unbind. The constructor stores the target and fills both fields from the source view.
 * unbind nulls them and rejects a second call.
 */
package com.pos.distribution.manager.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pos.distribution.manager.R;

public class HuoDongAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a repeated unbind throw.
   */
  private HuoDongAdapter.ViewHolder target;

  @UiThread
  public HuoDongAdapter$ViewHolder_ViewBinding(HuoDongAdapter.ViewHolder target, View source) {
    this.target = target;

    // Either lookup throws if the id is missing from the source view or the view has the wrong
    // type.
    target.huodongImage = Utils.findRequiredViewAsType(source, R.id.huodong_image, "field 'huodongImage'", ImageView.class);
    target.huodongTitle = Utils.findRequiredViewAsType(source, R.id.huodong_title, "field 'huodongTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HuoDongAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.huodongImage = null;
    target.huodongTitle = null;
  }
}
