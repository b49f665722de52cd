/*
 * Ties the image, title and content views of a list row to the holder's fields, and nulls them on
 * unbind. Each lookup fails if its id is missing or has the wrong type. A second unbind throws.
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

public class ShangXueYuanAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is set to null by unbind, which marks the binding as cleared.
   */
  private ShangXueYuanAdapter.ViewHolder target;

  @UiThread
  public ShangXueYuanAdapter$ViewHolder_ViewBinding(ShangXueYuanAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.shangxueyuanImage = Utils.findRequiredViewAsType(source, R.id.shangxueyuan_image, "field 'shangxueyuanImage'", ImageView.class);
    target.shangxueyuanTitle = Utils.findRequiredViewAsType(source, R.id.shangxueyuan_title, "field 'shangxueyuanTitle'", TextView.class);
    target.shangxueyuanContent = Utils.findRequiredViewAsType(source, R.id.shangxueyuan_content, "field 'shangxueyuanContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShangXueYuanAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so this binding stops holding the
    // holder.
    this.target = null;

    target.shangxueyuanImage = null;
    target.shangxueyuanTitle = null;
    target.shangxueyuanContent = null;
  }
}
