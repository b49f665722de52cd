/*
 * Looks up the five views of a ShareDailog by id, assigns them to its fields, and nulls them again
 * on unbind. ShareDailog.onCreate reaches it through ButterKnife.bind(this).
 */
package com.pos.distribution.manager.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pos.distribution.manager.R;

public class ShareDailog_ViewBinding implements Unbinder {
  private ShareDailog target;

  @UiThread
  public ShareDailog_ViewBinding(ShareDailog target) {
    // Uses the dialog window's decor view as the root, so the lookups succeed only after
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareDailog_ViewBinding(ShareDailog target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view has another type, and the message names
    // the field.
    target.ibWechat = Utils.findRequiredViewAsType(source, R.id.ib_wechat, "field 'ibWechat'", ImageButton.class);
    target.ibWeixin = Utils.findRequiredViewAsType(source, R.id.ib_weixin, "field 'ibWeixin'", ImageButton.class);
    target.ibQzone = Utils.findRequiredViewAsType(source, R.id.ib_qzone, "field 'ibQzone'", ImageButton.class);
    target.ibQq = Utils.findRequiredViewAsType(source, R.id.ib_qq, "field 'ibQq'", ImageButton.class);
    target.checkSexDialogCancel = Utils.findRequiredViewAsType(source, R.id.check_sex_dialog_cancel, "field 'checkSexDialogCancel'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareDailog target = this.target;
    // Guards against a second unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibWechat = null;
    target.ibWeixin = null;
    target.ibQzone = null;
    target.ibQq = null;
    target.checkSexDialogCancel = null;
  }
}
