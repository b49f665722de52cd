/*
 * Assigns LeiJiShouYiActivity's total text view and expandable list from its layout, and nulls
 * both in unbind. No clicks are bound here, so unbind only clears fields. Build the binding after
 * the content view is set, because lookups run against the decor view and throw if a view is
 * missing.
 */
package com.pos.distribution.manager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pos.distribution.manager.R;

public class LeiJiShouYiActivity_ViewBinding implements Unbinder {
  private LeiJiShouYiActivity target;

  @UiThread
  public LeiJiShouYiActivity_ViewBinding(LeiJiShouYiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeiJiShouYiActivity_ViewBinding(LeiJiShouYiActivity target, View source) {
    this.target = target;

    target.moneyAll = Utils.findRequiredViewAsType(source, R.id.money_all, "field 'moneyAll'", TextView.class);
    target.expandListview = Utils.findRequiredViewAsType(source, R.id.expand_listview, "field 'expandListview'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeiJiShouYiActivity target = this.target;
    // A second unbind throws because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moneyAll = null;
    target.expandListview = null;
  }
}
