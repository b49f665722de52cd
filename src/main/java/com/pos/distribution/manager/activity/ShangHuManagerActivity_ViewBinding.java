/*
 * Connects ShangHuManagerActivity's annotated fields to views found under a root view. It also
 * routes clicks on the search button to onViewClicked through a debouncing listener. unbind
 * reverses this by nulling the fields and removing the button's listener, and it may run only
 * once.
 */
package com.pos.distribution.manager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pos.distribution.manager.R;

public class ShangHuManagerActivity_ViewBinding implements Unbinder {
  private ShangHuManagerActivity target;

  private View view2131624282;

  @UiThread
  public ShangHuManagerActivity_ViewBinding(ShangHuManagerActivity target) {
    // With no root given, the activity's window decor view is searched, so the layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShangHuManagerActivity_ViewBinding(final ShangHuManagerActivity target, View source) {
    this.target = target;

    View view;
    target.tvTopTittle = Utils.findRequiredViewAsType(source, R.id.tv_top_tittle, "field 'tvTopTittle'", TextView.class);
    target.rg1 = Utils.findRequiredViewAsType(source, R.id.rg1, "field 'rg1'", RadioGroup.class);
    target.tvInputContent = Utils.findRequiredViewAsType(source, R.id.tv_input_content, "field 'tvInputContent'", EditText.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    view = Utils.findRequiredView(source, R.id.bt_search, "method 'onViewClicked'");
    // Kept so unbind can later detach the listener from the same button.
    view2131624282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on, so onViewClicked's switch on its id picks the search
        // branch.
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShangHuManagerActivity target = this.target;
    // A second unbind call throws instead of working on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTittle = null;
    target.rg1 = null;
    target.tvInputContent = null;
    target.listview = null;

    view2131624282.setOnClickListener(null);
    view2131624282 = null;
  }
}
