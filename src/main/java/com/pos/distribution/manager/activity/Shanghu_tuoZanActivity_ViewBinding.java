/*
 * Finds the views of a Shanghu_tuoZanActivity inside a root view and stores the header text, three
 * input fields and the save button in the activity's fields. Clicks on the save button and the
 * camera image go to the activity's onViewClicked. The activity calls the constructor after its
 * layout is set, and calls unbind when it is done; unbind clears what the constructor set.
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

public class Shanghu_tuoZanActivity_ViewBinding implements Unbinder {
  private Shanghu_tuoZanActivity target;

  private View btSaveView;
  private View ivCameraView;

  @UiThread
  public Shanghu_tuoZanActivity_ViewBinding(Shanghu_tuoZanActivity target) {
    // With no root given, the window's decor view is searched, so setContentView must already have
    // run or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Shanghu_tuoZanActivity_ViewBinding(final Shanghu_tuoZanActivity target, View source) {
    this.target = target;

    View view;
    target.tvTopTittle = Utils.findRequiredViewAsType(source, R.id.tv_top_tittle, "field 'tvTopTittle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", EditText.class);
    target.tvXuliehao = Utils.findRequiredViewAsType(source, R.id.tv_xuliehao, "field 'tvXuliehao'", EditText.class);
    // The save button is both a field and a click source, so it is looked up once and then cast;
    // the view is kept so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onViewClicked'");
    target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
    btSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The camera image is only a click source. Both listeners pass the clicked view through, so
    // onViewClicked must tell them apart by id.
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
    Shanghu_tuoZanActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTittle = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvXuliehao = null;
    target.btSave = null;

    btSaveView.setOnClickListener(null);
    btSaveView = null;
    ivCameraView.setOnClickListener(null);
    ivCameraView = null;
  }
}
