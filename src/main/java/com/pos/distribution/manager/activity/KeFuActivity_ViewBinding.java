/*
 * Assigns KeFuActivity's four view fields from its layout and sends clicks on kefu_rengong to
 * onViewClicked, then undoes both in unbind. The send button is bound only as a field. Its click
 * listener is set by the activity itself, so unbind leaves that listener in place. Build the
 * binding after the content view is set, and call unbind only once.
 */
package com.pos.distribution.manager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pos.distribution.manager.R;

public class KeFuActivity_ViewBinding implements Unbinder {
  private KeFuActivity target;

  /**
   * Reference to the kefu_rengong view; kept so unbind can remove its click listener.
   */
  private View view2131624156;

  @UiThread
  public KeFuActivity_ViewBinding(KeFuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KeFuActivity_ViewBinding(final KeFuActivity target, View source) {
    this.target = target;

    View view;
    target.tvTopTittle = Utils.findRequiredViewAsType(source, R.id.tv_top_tittle, "field 'tvTopTittle'", TextView.class);
    target.msgListView = Utils.findRequiredViewAsType(source, R.id.msg_list_view, "field 'msgListView'", ListView.class);
    // Bound as a field only; the activity attaches its own listener, so this binding never touches
    // it.
    target.send = Utils.findRequiredViewAsType(source, R.id.send, "field 'send'", Button.class);
    target.input = Utils.findRequiredViewAsType(source, R.id.input_text, "field 'input'", EditText.class);
    // kefu_rengong is bound for the method only, and the activity checks its id inside
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.kefu_rengong, "method 'onViewClicked'");
    view2131624156 = view;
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
    KeFuActivity target = this.target;
    // A second unbind throws because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTittle = null;
    target.msgListView = null;
    target.send = null;
    target.input = null;

    // The listener is removed before the reference is dropped.
    view2131624156.setOnClickListener(null);
    view2131624156 = null;
  }
}
