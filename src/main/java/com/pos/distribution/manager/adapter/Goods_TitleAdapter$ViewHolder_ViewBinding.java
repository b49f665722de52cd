/*
 * Wires the title TextView and the plain indicator View of a Goods_TitleAdapter holder from its
 * item view, and clears both on unbind; ButterKnife.bind in the holder's constructor creates this
 * class by name.
 */
package com.pos.distribution.manager.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pos.distribution.manager.R;

public class Goods_TitleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private Goods_TitleAdapter.ViewHolder target;

  @UiThread
  public Goods_TitleAdapter$ViewHolder_ViewBinding(Goods_TitleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.shangxueyuanTitleName = Utils.findRequiredViewAsType(source, R.id.shangxueyuan_title_name, "field 'shangxueyuanTitleName'", TextView.class);
    // findRequiredView does no type cast because the field is a plain View; it still throws if the
    // id is missing.
    target.shangxueyuanTitleView = Utils.findRequiredView(source, R.id.shangxueyuan_title_view, "field 'shangxueyuanTitleView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Goods_TitleAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shangxueyuanTitleName = null;
    target.shangxueyuanTitleView = null;
  }
}
