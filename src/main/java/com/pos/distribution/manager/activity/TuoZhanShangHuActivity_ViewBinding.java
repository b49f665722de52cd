/*
 * Binds TuoZhanShangHuActivity's views into its fields and routes clicks on the manufacturer
 * field, the save button and the camera icon to its onViewClicked. Unbind undoes both steps. Each
 * lookup throws if its id is missing or the view has the wrong type. The clickable views are kept
 * in their own fields so unbind can detach their listeners.
 */
package com.pos.distribution.manager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pos.distribution.manager.R;

public class TuoZhanShangHuActivity_ViewBinding implements Unbinder {
  private TuoZhanShangHuActivity target;

  private View tvZhizaoshangView;
  private View btSaveView;
  /**
   * The camera icon has no field on the activity, so this is the only reference that lets unbind
   * reach it.
   */
  private View ivCameraView;

  @UiThread
  public TuoZhanShangHuActivity_ViewBinding(TuoZhanShangHuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TuoZhanShangHuActivity_ViewBinding(final TuoZhanShangHuActivity target, View source) {
    this.target = target;

    View view;
    target.tvTopTittle = Utils.findRequiredViewAsType(source, R.id.tv_top_tittle, "field 'tvTopTittle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", EditText.class);
    target.tvXuliehao = Utils.findRequiredViewAsType(source, R.id.tv_xuliehao, "field 'tvXuliehao'", EditText.class);
    // Looked up once and then cast, so the same view serves as both the activity's field and the
    // click source.
    view = Utils.findRequiredView(source, R.id.tv_zhizaoshang, "field 'tvZhizaoshang' and method 'onViewClicked'");
    target.tvZhizaoshang = Utils.castView(view, R.id.tv_zhizaoshang, "field 'tvZhizaoshang'", TextView.class);
    tvZhizaoshangView = view;
    // The debouncing listener suppresses a click that arrives right after another bound click, so
    // a fast double tap cannot save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onViewClicked'");
    target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
    btSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a click listener is bound here; the lookup still throws if the icon is missing.
    view = Utils.findRequiredView(source, R.id.iv_camera, "method 'onViewClicked'");
    ivCameraView = view;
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
    TuoZhanShangHuActivity target = this.target;
    // A second unbind throws rather than clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTittle = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvXuliehao = null;
    target.tvZhizaoshang = null;
    target.btSave = null;

    // Removing the listeners stops these views from calling onViewClicked on an activity whose
    // fields are now null.
    tvZhizaoshangView.setOnClickListener(null);
    tvZhizaoshangView = null;
    btSaveView.setOnClickListener(null);
    btSaveView = null;
    ivCameraView.setOnClickListener(null);
    ivCameraView = null;
  }
}
