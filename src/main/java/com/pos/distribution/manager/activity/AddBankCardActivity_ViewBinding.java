/*
 * Fills the view fields of AddBankCardActivity from its layout and clears them again on unbind.
 * The one-argument constructor searches the activity's decor view, so it works only after
 * setContentView has inflated the layout. Each lookup throws, naming the field, if the id is
 * missing or the view has the wrong type. unbind can run only once: it drops the target reference
 * first, so a second call throws IllegalStateException.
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

public class AddBankCardActivity_ViewBinding implements Unbinder {
  private AddBankCardActivity target;

  @UiThread
  public AddBankCardActivity_ViewBinding(AddBankCardActivity target) {
    // The decor view is the window's root, so it contains every view the layout inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBankCardActivity_ViewBinding(AddBankCardActivity target, View source) {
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
    AddBankCardActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity holding no view references after unbinding.
    target.tvTopTittle = null;
    target.etCardholderName = null;
    target.etCardholderBankcardNumber = null;
    target.btnNext = null;
    target.etBankName = null;
  }
}
