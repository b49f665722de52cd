/*
 * Binds and releases the single TextView of an AddressTypeAdapter row holder; ButterKnife.bind in
 * that holder's constructor creates this class by name, and unbind clears the field again.
 */
package com.pos.distribution.manager.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pos.distribution.manager.R;

public class AddressTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddressTypeAdapter.ViewHolder target;

  @UiThread
  public AddressTypeAdapter$ViewHolder_ViewBinding(AddressTypeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvList = Utils.findRequiredViewAsType(source, R.id.tv_list, "field 'tvList'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressTypeAdapter.ViewHolder target = this.target;
    // A second unbind fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvList = null;
  }
}
