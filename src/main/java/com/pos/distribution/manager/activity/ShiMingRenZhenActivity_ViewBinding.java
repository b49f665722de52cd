/*
 * Looks up the views of ShiMingRenZhenActivity in a root view and fills the activity's header,
 * three photo image fields and two text input fields. The three photos and the save button are
 * wired to the activity's single onViewClicked. The constructor must run after the layout is in
 * place. unbind undoes each assignment and listener and may run only once.
 */
package com.pos.distribution.manager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pos.distribution.manager.R;

public class ShiMingRenZhenActivity_ViewBinding implements Unbinder {
  private ShiMingRenZhenActivity target;

  private View shenfenzhengZView;
  private View shenfenzhengFView;
  private View shenfenzhengBankView;
  private View btSaveView;

  @UiThread
  public ShiMingRenZhenActivity_ViewBinding(ShiMingRenZhenActivity target) {
    // Without a root, the window's decor view is searched, so any id missing from the inflated
    // layout makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShiMingRenZhenActivity_ViewBinding(final ShiMingRenZhenActivity target, View source) {
    this.target = target;

    View view;
    target.tvTopTittle = Utils.findRequiredViewAsType(source, R.id.tv_top_tittle, "field 'tvTopTittle'", TextView.class);
    // Each photo is both a field and a click source: it is looked up once, cast to ImageView, and
    // kept so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.shenfenzheng_z, "field 'shenfenzhengZ' and method 'onViewClicked'");
    target.shenfenzhengZ = Utils.castView(view, R.id.shenfenzheng_z, "field 'shenfenzhengZ'", ImageView.class);
    shenfenzhengZView = view;
    // The debouncing listener filters rapid repeat clicks before calling onViewClicked, which then
    // switches on the view id to pick the slot.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shenfenzheng_f, "field 'shenfenzhengF' and method 'onViewClicked'");
    target.shenfenzhengF = Utils.castView(view, R.id.shenfenzheng_f, "field 'shenfenzhengF'", ImageView.class);
    shenfenzhengFView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shenfenzheng_bank, "field 'shenfenzhengBank' and method 'onViewClicked'");
    target.shenfenzhengBank = Utils.castView(view, R.id.shenfenzheng_bank, "field 'shenfenzhengBank'", ImageView.class);
    shenfenzhengBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relaName = Utils.findRequiredViewAsType(source, R.id.rela_name, "field 'relaName'", EditText.class);
    target.relaIdcart = Utils.findRequiredViewAsType(source, R.id.rela_id_cart, "field 'relaIdcart'", EditText.class);
    // The save button is only a click source, so no activity field is set for it.
    view = Utils.findRequiredView(source, R.id.bt_save, "method 'onViewClicked'");
    btSaveView = view;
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
    ShiMingRenZhenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes a repeated unbind throw.
    this.target = null;

    target.tvTopTittle = null;
    target.shenfenzhengZ = null;
    target.shenfenzhengF = null;
    target.shenfenzhengBank = null;
    target.relaName = null;
    target.relaIdcart = null;

    // Removing the listeners drops the references from the views back to the activity.
    shenfenzhengZView.setOnClickListener(null);
    shenfenzhengZView = null;
    shenfenzhengFView.setOnClickListener(null);
    shenfenzhengFView = null;
    shenfenzhengBankView.setOnClickListener(null);
    shenfenzhengBankView = null;
    btSaveView.setOnClickListener(null);
    btSaveView = null;
  }
}
