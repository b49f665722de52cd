/*
 * Fills the name TextView and the tick ImageView of a ChooseCitykListAdapter row holder from the
 * row view, and sets both to null on unbind; ButterKnife.bind in the holder's constructor creates
 * this class by name.
 */
package com.pos.distribution.manager.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pos.distribution.manager.R;

public class ChooseCitykListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChooseCitykListAdapter.ViewHolder target;

  @UiThread
  public ChooseCitykListAdapter$ViewHolder_ViewBinding(ChooseCitykListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    // Both lookups throw an IllegalStateException if the id is missing from the row layout or the
    // view has another type.
    target.checkBankYes = Utils.findRequiredViewAsType(source, R.id.check_bank_yes, "field 'checkBankYes'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseCitykListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBankName = null;
    target.checkBankYes = null;
  }
}
