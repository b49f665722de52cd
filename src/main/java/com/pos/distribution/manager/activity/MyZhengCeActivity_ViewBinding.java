/*
 * Binds the six view fields of MyZhengCeActivity to views looked up by id under a root view, and
 * clears them again in unbind. No click listeners are set, so unbind only nulls fields. Each
 * lookup throws if its view is missing or has another type, so the layout must keep these ids and
 * types.
 */
package com.pos.distribution.manager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pos.distribution.manager.R;
import com.wfs.widget.RoundImageView;

public class MyZhengCeActivity_ViewBinding implements Unbinder {
  private MyZhengCeActivity target;

  @UiThread
  public MyZhengCeActivity_ViewBinding(MyZhengCeActivity target) {
    // Uses the decor view as the root, so the whole window is searched; this needs setContentView
    // to have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyZhengCeActivity_ViewBinding(MyZhengCeActivity target, View source) {
    this.target = target;

    target.userinfoTouxiang = Utils.findRequiredViewAsType(source, R.id.userinfo_touxiang, "field 'userinfoTouxiang'", RoundImageView.class);
    target.userinfoName = Utils.findRequiredViewAsType(source, R.id.userinfo_name, "field 'userinfoName'", TextView.class);
    target.jiesuanType = Utils.findRequiredViewAsType(source, R.id.jiesuan_type, "field 'jiesuanType'", TextView.class);
    target.jiesuanFeilv = Utils.findRequiredViewAsType(source, R.id.jiesuan_feilv, "field 'jiesuanFeilv'", TextView.class);
    target.feirunBili = Utils.findRequiredViewAsType(source, R.id.feirun_bili, "field 'feirunBili'", TextView.class);
    target.jiesuanJiesuanType = Utils.findRequiredViewAsType(source, R.id.jiesuan_jiesuan_type, "field 'jiesuanJiesuanType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyZhengCeActivity target = this.target;
    // target is nulled below, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userinfoTouxiang = null;
    target.userinfoName = null;
    target.jiesuanType = null;
    target.jiesuanFeilv = null;
    target.feirunBili = null;
    target.jiesuanJiesuanType = null;
  }
}
