/*
 * Connects TiXianActivity's annotated view fields to the views in its layout and sends the save
 * button's clicks to the activity's onClick. The constructor looks up each required view by id and
 * writes it into the activity field. The one-argument form uses the window's decor view as the
 * search root. unbind() reverses this: it nulls every field, detaches the click listener, and
 * throws if it is called a second time.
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
import com.wfs.widget.CircularImage;
import com.wfs.widget.RoundImageView;

public class TiXianActivity_ViewBinding implements Unbinder {
  private TiXianActivity target;

  /**
   * Kept so unbind can remove the click listener it attached.
   */
  private View tvSaveView;

  @UiThread
  public TiXianActivity_ViewBinding(TiXianActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TiXianActivity_ViewBinding(final TiXianActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given type. The quoted field name identifies the binding in that error message.
    target.tvTopTittle = Utils.findRequiredViewAsType(source, R.id.tv_top_tittle, "field 'tvTopTittle'", TextView.class);
    target.tvBankNum = Utils.findRequiredViewAsType(source, R.id.tv_bank_num, "field 'tvBankNum'", TextView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.inputMoney = Utils.findRequiredViewAsType(source, R.id.input_money, "field 'inputMoney'", EditText.class);
    target.ivBankLogo = Utils.findRequiredViewAsType(source, R.id.iv_bank_logo, "field 'ivBankLogo'", CircularImage.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvBankCode = Utils.findRequiredViewAsType(source, R.id.tv_bank_code, "field 'tvBankCode'", TextView.class);
    target.tvTixianMoney = Utils.findRequiredViewAsType(source, R.id.tv_tixian_money, "field 'tvTixianMoney'", TextView.class);
    target.tvTixianShouxufei = Utils.findRequiredViewAsType(source, R.id.tv_tixian_shouxufei, "field 'tvTixianShouxufei'", TextView.class);
    target.layoutCeng = Utils.findRequiredViewAsType(source, R.id.layout_ceng, "field 'layoutCeng'", RoundImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    tvSaveView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // processed. A quick double tap therefore does not call onClick twice.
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
    TiXianActivity target = this.target;
    // A null target marks bindings that were already cleared, so a second unbind fails loudly
    // instead of silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTittle = null;
    target.tvBankNum = null;
    target.tvBankName = null;
    target.inputMoney = null;
    target.ivBankLogo = null;
    target.tvUserName = null;
    target.tvBankCode = null;
    target.tvTixianMoney = null;
    target.tvTixianShouxufei = null;
    target.layoutCeng = null;

    // Detaching the listener drops its reference to the activity along with the view.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
