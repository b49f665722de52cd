/*
 * Connects EditBankCardActivity's annotated fields to views in its layout and disconnects them
 * again. The one-argument constructor searches under the window's decor view. Every lookup is
 * required, so a missing id or a wrong view type fails at construction. unbind nulls every field
 * and the target reference, and a second call throws IllegalStateException.
 */
package com.pos.distribution.manager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pos.distribution.manager.R;
import com.wfs.widget.ClearEditText;

public class EditBankCardActivity_ViewBinding implements Unbinder {
  private EditBankCardActivity target;

  @UiThread
  public EditBankCardActivity_ViewBinding(EditBankCardActivity target) {
    // This must run after the activity's layout is set, because the views are searched under the
    // decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditBankCardActivity_ViewBinding(EditBankCardActivity target, View source) {
    this.target = target;

    target.tvTopTittle = Utils.findRequiredViewAsType(source, R.id.tv_top_tittle, "field 'tvTopTittle'", TextView.class);
    target.etCardholderName = Utils.findRequiredViewAsType(source, R.id.et_cardholder_name, "field 'etCardholderName'", EditText.class);
    target.etCardholderBankcardNumber = Utils.findRequiredViewAsType(source, R.id.et_cardholder_bankcard_number, "field 'etCardholderBankcardNumber'", ClearEditText.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.etBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'etBankName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditBankCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind fail the null check above.
    this.target = null;

    target.tvTopTittle = null;
    target.etCardholderName = null;
    target.etCardholderBankcardNumber = null;
    target.btnNext = null;
    target.etBankName = null;
  }
}
