/*
 * Fills JiJu_huaBoActivity's five view fields from its layout, sends clicks on the save button to
 * its onClick, and clears all of this in unbind. The save button is bound only for its click, so
 * the activity has no field for it, and this binding keeps its own reference to detach the
 * listener later. Build the binding after the content view is set, and call unbind only once.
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

public class JiJu_huaBoActivity_ViewBinding implements Unbinder {
  private JiJu_huaBoActivity target;

  /**
   * The only reference to the save button; unbind uses it to remove the click listener.
   */
  private View view2131624117;

  @UiThread
  public JiJu_huaBoActivity_ViewBinding(JiJu_huaBoActivity target) {
    // The decor view is the lookup root, so the activity's layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JiJu_huaBoActivity_ViewBinding(final JiJu_huaBoActivity target, View source) {
    this.target = target;

    View view;
    target.tvTopTittle = Utils.findRequiredViewAsType(source, R.id.tv_top_tittle, "field 'tvTopTittle'", TextView.class);
    target.input_phone = Utils.findRequiredViewAsType(source, R.id.ed_input_phone, "field 'input_phone'", EditText.class);
    target.xvhaostart = Utils.findRequiredViewAsType(source, R.id.ed_xvhaostart, "field 'xvhaostart'", EditText.class);
    target.xvhaoend = Utils.findRequiredViewAsType(source, R.id.ed_xvhaoend, "field 'xvhaoend'", EditText.class);
    target.huabo_taishu = Utils.findRequiredViewAsType(source, R.id.ed_huabo_taishu, "field 'huabo_taishu'", TextView.class);
    // bt_save is bound for the method only, so the activity reaches the button only through the
    // view passed to onClick.
    view = Utils.findRequiredView(source, R.id.bt_save, "method 'onClick'");
    view2131624117 = view;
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
    JiJu_huaBoActivity target = this.target;
    // A second unbind throws because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTittle = null;
    target.input_phone = null;
    target.xvhaostart = null;
    target.xvhaoend = null;
    target.huabo_taishu = null;

    // The listener is removed before the reference is dropped, so the button no longer calls into
    // the released activity.
    view2131624117.setOnClickListener(null);
    view2131624117 = null;
  }
}
