/*
 * Binds SettingActivity to its layout. It assigns the title view to the activity's field and
 * attaches debouncing click listeners to six entry views. Each listener calls the activity's
 * onViewClicked, which tells the entries apart by id. Each entry view is kept in its own field so
 * unbind can detach every listener; unbind also clears the title field and may run only once.
 */
package com.pos.distribution.manager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pos.distribution.manager.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * The six view fields hold the entries in binding order: setting_change_phone,
   * setting_change_jiesuan, setting_change_pass, setting_address_manager, setting_check_up and
   * setting_about_us.
   */
  private View view2131624274;

  private View view2131624275;

  private View view2131624276;

  private View view2131624277;

  private View view2131624278;

  private View view2131624279;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the activity window's decor view as the search root, so setContentView must come before
    // this.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.tvTopTittle = Utils.findRequiredViewAsType(source, R.id.tv_top_tittle, "field 'tvTopTittle'", TextView.class);
    // The entries are looked up but not stored on the activity; findRequiredView throws if an id
    // is absent from the layout.
    view = Utils.findRequiredView(source, R.id.setting_change_phone, "method 'onViewClicked'");
    view2131624274 = view;
    // The debouncing listener ignores clicks that arrive before it is re-enabled on the main
    // thread, so a double tap cannot start two requests or two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_change_jiesuan, "method 'onViewClicked'");
    view2131624275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_change_pass, "method 'onViewClicked'");
    view2131624276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_address_manager, "method 'onViewClicked'");
    view2131624277 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_check_up, "method 'onViewClicked'");
    view2131624278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_about_us, "method 'onViewClicked'");
    view2131624279 = view;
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
    SettingActivity target = this.target;
    // Throws on a second call, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTittle = null;

    view2131624274.setOnClickListener(null);
    view2131624274 = null;
    view2131624275.setOnClickListener(null);
    view2131624275 = null;
    view2131624276.setOnClickListener(null);
    view2131624276 = null;
    view2131624277.setOnClickListener(null);
    view2131624277 = null;
    view2131624278.setOnClickListener(null);
    view2131624278 = null;
    view2131624279.setOnClickListener(null);
    view2131624279 = null;
  }
}
