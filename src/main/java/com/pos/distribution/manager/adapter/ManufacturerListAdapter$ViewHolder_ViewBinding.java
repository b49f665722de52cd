/*
 * Fills ViewHolder's one name field from an inflated item_manufacturer_list row when the holder is
 * built, and unbind clears it. The lookup throws if the row has no manufacturer_name TextView, so
 * that id must stay in the layout.
 */
package com.pos.distribution.manager.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pos.distribution.manager.R;

/**
 * Looks up the brand name view of a row for ManufacturerListAdapter.ViewHolder. unbind releases
 * it.
 */
public class ManufacturerListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ManufacturerListAdapter.ViewHolder target;

  @UiThread
  public ManufacturerListAdapter$ViewHolder_ViewBinding(ManufacturerListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.manufacturerName = Utils.findRequiredViewAsType(source, R.id.manufacturer_name, "field 'manufacturerName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // On a second call target is null and this throws, so the binding can be released only once.
    ManufacturerListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.manufacturerName = null;
  }
}
