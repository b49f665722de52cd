/*
 * Binds the views of UserInfoFragment's layout to the fragment and routes their clicks back to it.
 * The constructor looks up each required view in the given root view and assigns four of them to
 * the fragment's fields. It attaches a debounced click listener to ten views, and every one of
 * those listeners calls the fragment's single onClick. unbind undoes this by clearing the fields
 * and removing every listener, and it may run only once after the constructor.
 */
package com.pos.distribution.manager.frament;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pos.distribution.manager.R;
import com.wfs.widget.RoundImageView;

public class UserInfoFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so null means the bindings are already cleared
   * and a second unbind throws.
   */
  private UserInfoFragment target;

  /**
   * view1 to view10 keep the clickable views so that unbind can detach their listeners; views
   * bound only as fields are not kept here.
   */
  private View view1;

  private View view2;

  private View view3;

  private View view4;

  private View view5;

  private View view6;

  private View view7;

  private View view8;

  private View view9;

  private View view10;

  @UiThread
  public UserInfoFragment_ViewBinding(final UserInfoFragment target, View source) {
    this.target = target;

    View view;
    // userinfo_message is both a field and a click target, so it is found once as a plain View,
    // then cast to ImageView and also stored as view1.
    view = Utils.findRequiredView(source, R.id.userinfo_message, "field 'userinfoMessage' and method 'onClick'");
    target.userinfoMessage = Utils.castView(view, R.id.userinfo_message, "field 'userinfoMessage'", ImageView.class);
    view1 = view;
    // The debouncing listener drops rapid repeat clicks, and it passes the clicked view on so the
    // fragment's shared onClick can tell the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three are fields only, with no listener, so they get a typed lookup and no viewN slot.
    target.userinfoTouxiang = Utils.findRequiredViewAsType(source, R.id.userinfo_touxiang, "field 'userinfoTouxiang'", RoundImageView.class);
    target.userinfoNickname = Utils.findRequiredViewAsType(source, R.id.userinfo_nickname, "field 'userinfoNickname'", TextView.class);
    target.userinfoTuijianma = Utils.findRequiredViewAsType(source, R.id.userinfo_tuijianma, "field 'userinfoTuijianma'", TextView.class);
    // From here to the end the views are bound for clicks only and never assigned to fragment
    // fields.
    view = Utils.findRequiredView(source, R.id.userinfo_my_erweima_layout, "method 'onClick'");
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userinfo_order_layout, "method 'onClick'");
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userinfo_money_layout, "method 'onClick'");
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userinfo_shiming_layout, "method 'onClick'");
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userinfo_fankui_layout, "method 'onClick'");
    view6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userinfo_kefu_layout, "method 'onClick'");
    view7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userinfo_setting_layout, "method 'onClick'");
    view8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userinfo_exit, "method 'onClick'");
    view9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userinfo_zhengce_layout, "method 'onClick'");
    view10 = view;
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
    // The target is copied to a local before the field is nulled so its view fields can still be
    // cleared below.
    UserInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userinfoMessage = null;
    target.userinfoTouxiang = null;
    target.userinfoNickname = null;
    target.userinfoTuijianma = null;

    // Removing the listeners stops the views from holding the fragment through the target captured
    // by each anonymous listener.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
    view6.setOnClickListener(null);
    view6 = null;
    view7.setOnClickListener(null);
    view7 = null;
    view8.setOnClickListener(null);
    view8 = null;
    view9.setOnClickListener(null);
    view9 = null;
    view10.setOnClickListener(null);
    view10 = null;
  }
}
