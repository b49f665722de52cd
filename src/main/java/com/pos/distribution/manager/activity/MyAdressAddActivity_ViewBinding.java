/*
 * ButterKnife binding for MyAdressAddActivity. The constructor finds each annotated view in the
 * source view and assigns it to the matching activity field. On the address, save and delete views
 * it also attaches debounced click listeners that forward to the activity's onClick. The
 * one-argument constructor uses the window's decor view as source. unbind clears the fields and
 * listeners and can succeed only once.
 */
package com.pos.distribution.manager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pos.distribution.manager.R;
import com.wfs.widget.ClearEditText;

public class MyAdressAddActivity_ViewBinding implements Unbinder {
  private MyAdressAddActivity target;

  /**
   * Views that received click listeners, kept so unbind can detach them.
   */
  private View etAddressClickable;
  private View saveAddressClickable;
  private View tvDeleteClickable;

  @UiThread
  public MyAdressAddActivity_ViewBinding(MyAdressAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAdressAddActivity_ViewBinding(final MyAdressAddActivity target, View source) {
    this.target = target;

    View view;
    target.tvTopTittle = Utils.findRequiredViewAsType(source, R.id.tv_top_tittle, "field 'tvTopTittle'", TextView.class);
    target.etPeople = Utils.findRequiredViewAsType(source, R.id.et_People, "field 'etPeople'", ClearEditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_Phone, "field 'etPhone'", ClearEditText.class);
    // A missing view makes the required lookup throw, naming the field and method in the message.
    view = Utils.findRequiredView(source, R.id.et_Address, "field 'etAddress' and method 'onClick'");
    target.etAddress = Utils.castView(view, R.id.et_Address, "field 'etAddress'", TextView.class);
    etAddressClickable = view;
    // ButterKnife's debouncing listener drops repeated clicks that arrive before the next frame,
    // so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_detailAddress, "field 'etDetailAddress'", ClearEditText.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_Select, "field 'ivSelect'", CheckBox.class);
    target.lSelect = Utils.findRequiredViewAsType(source, R.id.l_Select, "field 'lSelect'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.save_Address, "field 'saveAddress' and method 'onClick'");
    target.saveAddress = Utils.castView(view, R.id.save_Address, "field 'saveAddress'", Button.class);
    saveAddressClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteClickable = view;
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
    MyAdressAddActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTittle = null;
    target.etPeople = null;
    target.etPhone = null;
    target.etAddress = null;
    target.etDetailAddress = null;
    target.ivSelect = null;
    target.lSelect = null;
    target.saveAddress = null;
    target.btnBack = null;
    target.tv = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tvDelete = null;

    // Detaching the listeners drops their references to the activity along with the view
    // references.
    etAddressClickable.setOnClickListener(null);
    etAddressClickable = null;
    saveAddressClickable.setOnClickListener(null);
    saveAddressClickable = null;
    tvDeleteClickable.setOnClickListener(null);
    tvDeleteClickable = null;
  }
}
