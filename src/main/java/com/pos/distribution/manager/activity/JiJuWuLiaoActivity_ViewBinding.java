/*
 * Binds the views of a JiJuWuLiaoActivity's layout into the activity's fields, routes clicks on
 * two of them to its onClick, and undoes both steps in unbind. The constructor looks up each view
 * by id under the given root, and ButterKnife's required lookups throw at once if a view is
 * missing or has the wrong type. The two click targets are also kept in fields of their own so
 * that unbind can remove their listeners. Build the binding once after the content view is set,
 * and call unbind only once, since a second call throws.
 */
package com.pos.distribution.manager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pos.distribution.manager.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class JiJuWuLiaoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its "already cleared" marker.
   */
  private JiJuWuLiaoActivity target;

  /**
   * Kept only so unbind can detach the listener later.
   */
  private View view2131624135;

  /**
   * Holds the error-refresh view for the same purpose as the field above; unbind removes its
   * listener and then drops it.
   */
  private View view2131624358;

  @UiThread
  public JiJuWuLiaoActivity_ViewBinding(JiJuWuLiaoActivity target) {
    // The window's decor view is the lookup root, so the activity's content view must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JiJuWuLiaoActivity_ViewBinding(final JiJuWuLiaoActivity target, View source) {
    this.target = target;

    View view;
    target.tvTopTittle = Utils.findRequiredViewAsType(source, R.id.tv_top_tittle, "field 'tvTopTittle'", EditText.class);
    // Looked up as a plain View because it is both a field and a click target, and the description
    // names both in any lookup error.
    view = Utils.findRequiredView(source, R.id.btn_back_reght, "field 'btnBackReght' and method 'onClick'");
    target.btnBackReght = Utils.castView(view, R.id.btn_back_reght, "field 'btnBackReght'", ImageButton.class);
    view2131624135 = view;
    // The debouncing listener forwards a click to doClick and ignores repeat clicks until it
    // re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.lvInvestList = Utils.findRequiredViewAsType(source, R.id.lv_invest_list, "field 'lvInvestList'", GridView.class);
    target.errorImage = Utils.findRequiredViewAsType(source, R.id.error_image, "field 'errorImage'", ImageView.class);
    target.errorTvNotice = Utils.findRequiredViewAsType(source, R.id.error_tv_notice, "field 'errorTvNotice'", TextView.class);
    // Both click targets call the same target.onClick, so the activity has to tell them apart by
    // view id.
    view = Utils.findRequiredView(source, R.id.error_tv_refresh, "field 'errorTvRefresh' and method 'onClick'");
    target.errorTvRefresh = Utils.castView(view, R.id.error_tv_refresh, "field 'errorTvRefresh'", TextView.class);
    view2131624358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.home_refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JiJuWuLiaoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so a repeated unbind is caught by the
    // check above.
    this.target = null;

    target.tvTopTittle = null;
    target.btnBackReght = null;
    target.recyclerView = null;
    target.lvInvestList = null;
    target.errorImage = null;
    target.errorTvNotice = null;
    target.errorTvRefresh = null;
    target.errorLayout = null;
    target.refreshLayout = null;

    // These view fields are non-null only between construction and unbind, so each listener is
    // removed before its reference is dropped.
    view2131624135.setOnClickListener(null);
    view2131624135 = null;
    view2131624358.setOnClickListener(null);
    view2131624358 = null;
  }
}
