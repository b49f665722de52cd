/*
 * Connects ChangeJieSuanActivity to its layout. The constructor looks up each required view under
 * the given root and assigns it to the activity's fields. It also attaches debouncing click
 * listeners that forward to the activity's onClick for the bank name, province, city, code and
 * save views. The view fields keep those clickable views so unbind can detach their listeners.
 * unbind clears the activity fields and the listeners, and may run only once per binding.
 */
package com.pos.distribution.manager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pos.distribution.manager.R;

public class ChangeJieSuanActivity_ViewBinding implements Unbinder {
  private ChangeJieSuanActivity target;

  /**
   * Each of these fields holds one clickable view until unbind clears it.
   */
  private View view2131624106;

  private View view2131624107;

  private View view2131624108;

  private View view2131624113;

  private View view2131624102;

  @UiThread
  public ChangeJieSuanActivity_ViewBinding(ChangeJieSuanActivity target) {
    // With only an activity given, its window's decor view is the root searched, so the layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeJieSuanActivity_ViewBinding(final ChangeJieSuanActivity target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw when an id is absent or of the wrong type, so every bound
    // field is non-null after construction.
    target.tvTopTittle = Utils.findRequiredViewAsType(source, R.id.tv_top_tittle, "field 'tvTopTittle'", TextView.class);
    target.tvBankNum = Utils.findRequiredViewAsType(source, R.id.tv_bank_num, "field 'tvBankNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bank_name, "field 'tvBankName' and method 'onClick'");
    target.tvBankName = Utils.castView(view, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    view2131624106 = view;
    // DebouncingOnClickListener ignores clicks until the main thread has handled the previous one,
    // so a rapid double tap triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bank_province, "field 'tvBankProvince' and method 'onClick'");
    target.tvBankProvince = Utils.castView(view, R.id.tv_bank_province, "field 'tvBankProvince'", TextView.class);
    view2131624107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bank_city, "field 'tvBankCity' and method 'onClick'");
    target.tvBankCity = Utils.castView(view, R.id.tv_bank_city, "field 'tvBankCity'", TextView.class);
    view2131624108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bankAddress = Utils.findRequiredViewAsType(source, R.id.bank_address, "field 'bankAddress'", EditText.class);
    target.phoneCode = Utils.findRequiredViewAsType(source, R.id.phone_code, "field 'phoneCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_yanzhengma, "field 'tvSendYanzhengma' and method 'onClick'");
    target.tvSendYanzhengma = Utils.castView(view, R.id.tv_send_yanzhengma, "field 'tvSendYanzhengma'", TextView.class);
    view2131624113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The save button has no field; it is looked up only to receive its click.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    view2131624102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeJieSuanActivity target = this.target;
    // A second unbind throws, because target is nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTittle = null;
    target.tvBankNum = null;
    target.tvBankName = null;
    target.tvBankProvince = null;
    target.tvBankCity = null;
    target.bankAddress = null;
    target.phoneCode = null;
    target.tvSendYanzhengma = null;

    // Removing the listeners drops the references they hold to the activity.
    view2131624106.setOnClickListener(null);
    view2131624106 = null;
    view2131624107.setOnClickListener(null);
    view2131624107 = null;
    view2131624108.setOnClickListener(null);
    view2131624108 = null;
    view2131624113.setOnClickListener(null);
    view2131624113 = null;
    view2131624102.setOnClickListener(null);
    view2131624102 = null;
  }
}
