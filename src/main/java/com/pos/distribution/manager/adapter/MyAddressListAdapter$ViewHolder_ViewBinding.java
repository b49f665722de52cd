/*
 * Connects the views of one address row to the fields of MyAddressListAdapter.ViewHolder and later
 * releases them. The constructor looks up each view by id inside the row and stores it on the
 * holder, and unbind clears every field again. Each binding is meant for one bind followed by at
 * most one unbind.
 */
package com.pos.distribution.manager.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pos.distribution.manager.R;

public class MyAddressListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private MyAddressListAdapter.ViewHolder target;

  @UiThread
  public MyAddressListAdapter$ViewHolder_ViewBinding(MyAddressListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches only inside source and fails if the id is absent or the view is not of
    // the requested class. The quoted text names the field in that failure message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_Name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_Phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_Address, "field 'tvAddress'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_Select, "field 'ivSelect'", ImageView.class);
    target.tvMoRen = Utils.findRequiredViewAsType(source, R.id.tv_moren, "field 'tvMoRen'", TextView.class);
    target.lSelect = Utils.findRequiredViewAsType(source, R.id.l_Select, "field 'lSelect'", LinearLayout.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_Edit, "field 'tvEdit'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_Delete, "field 'tvDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAddressListAdapter.ViewHolder target = this.target;
    // A repeated call finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.ivSelect = null;
    target.tvMoRen = null;
    target.lSelect = null;
    target.tvEdit = null;
    target.tvDelete = null;
  }
}
