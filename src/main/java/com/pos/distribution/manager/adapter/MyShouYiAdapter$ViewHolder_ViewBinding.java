/*
 * Connects a MyShouYiAdapter.ViewHolder to the views of one inflated earnings row. The constructor
 * writes the two TextViews into the holder. unbind nulls them and the stored target, and a second
 * unbind throws.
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
 * Looks up the type and amount views of an earnings row for MyShouYiAdapter.ViewHolder. unbind
 * releases them.
 */
public class MyShouYiAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyShouYiAdapter.ViewHolder target;

  @UiThread
  public MyShouYiAdapter$ViewHolder_ViewBinding(MyShouYiAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws when the row lacks this id or the view there is not a TextView; the quoted field name
    // is used in that error.
    target.shouyiType = Utils.findRequiredViewAsType(source, R.id.shouyi_type, "field 'shouyiType'", TextView.class);
    target.shouyiMoney = Utils.findRequiredViewAsType(source, R.id.shouyi_money, "field 'shouyiMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyShouYiAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shouyiType = null;
    target.shouyiMoney = null;
  }
}
