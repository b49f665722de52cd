/*
 * Connects ThirdFragment's annotated fields and click handler to the views of an inflated layout.
 * The constructor looks up each required view in source and stores it in the fragment. For the
 * four tappable rows it also keeps the view in a field and installs a DebouncingOnClickListener
 * that forwards to onViewClicked. unbind reverses that work and may run only once per binding.
 */
package com.pos.distribution.manager.frament;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pos.distribution.manager.R;

public class ThirdFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private ThirdFragment target;

  /**
   * The four tappable views are kept here so unbind can remove their listeners later.
   */
  private View view7f0e01be;
  private View view7f0e01bf;
  private View view7f0e011f;
  private View view7f0e01c0;

  @UiThread
  public ThirdFragment_ViewBinding(final ThirdFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the id is missing from source or the
    // view has another type.
    target.layoutTopBar = Utils.findRequiredViewAsType(source, R.id.layout_top_bar, "field 'layoutTopBar'", RelativeLayout.class);
    target.moneyAll = Utils.findRequiredViewAsType(source, R.id.money_all, "field 'moneyAll'", TextView.class);
    target.cbShowOrHideMoney = Utils.findRequiredViewAsType(source, R.id.cb_ShowOrHideMoney, "field 'cbShowOrHideMoney'", CheckBox.class);
    target.paihang = Utils.findRequiredViewAsType(source, R.id.paihang, "field 'paihang'", TextView.class);
    target.wujiaoCb1 = Utils.findRequiredViewAsType(source, R.id.wujiao_cb1, "field 'wujiaoCb1'", CheckBox.class);
    target.wujiaoCb2 = Utils.findRequiredViewAsType(source, R.id.wujiao_cb2, "field 'wujiaoCb2'", CheckBox.class);
    target.wujiaoCb3 = Utils.findRequiredViewAsType(source, R.id.wujiao_cb3, "field 'wujiaoCb3'", CheckBox.class);
    target.wujiaoCb4 = Utils.findRequiredViewAsType(source, R.id.wujiao_cb4, "field 'wujiaoCb4'", CheckBox.class);
    target.wujiaoCb5 = Utils.findRequiredViewAsType(source, R.id.wujiao_cb5, "field 'wujiaoCb5'", CheckBox.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tisheng_layout, "method 'onViewClicked'");
    view7f0e01be = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.leiji_shouyi_layout, "method 'onViewClicked'");
    view7f0e01bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tixian row also goes to onViewClicked, where its account_status check runs.
    view = Utils.findRequiredView(source, R.id.tixian_layout, "method 'onViewClicked'");
    view7f0e011f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shouyi_layout, "method 'onViewClicked'");
    view7f0e01c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ThirdFragment target = this.target;
    // Nulling target before anything else makes a second unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are null after this, so fragment code that uses them must not run
    // after unbind.
    target.layoutTopBar = null;
    target.moneyAll = null;
    target.cbShowOrHideMoney = null;
    target.paihang = null;
    target.wujiaoCb1 = null;
    target.wujiaoCb2 = null;
    target.wujiaoCb3 = null;
    target.wujiaoCb4 = null;
    target.wujiaoCb5 = null;
    target.tvLevel = null;

    // Removing each listener breaks the link from that view back to target.
    view7f0e01be.setOnClickListener(null);
    view7f0e01be = null;
    view7f0e01bf.setOnClickListener(null);
    view7f0e01bf = null;
    view7f0e011f.setOnClickListener(null);
    view7f0e011f = null;
    view7f0e01c0.setOnClickListener(null);
    view7f0e01c0 = null;
  }
}
