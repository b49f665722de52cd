/*
 * Connects MyAdressListActivity's annotated fields to views in its layout and sends clicks on the
 * add-address button to the activity's onClick(). The one-argument constructor searches the
 * activity window's decor view. The second constructor looks up each view, casts it and stores it
 * on the target. The button view is also kept in view2131624204 so unbind can detach its listener.
 */
package com.pos.distribution.manager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pos.distribution.manager.R;

public class MyAdressListActivity_ViewBinding implements Unbinder {
  private MyAdressListActivity target;

  private View view2131624204;

  @UiThread
  public MyAdressListActivity_ViewBinding(MyAdressListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAdressListActivity_ViewBinding(final MyAdressListActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception ButterKnife throws when the id is not found
    // or the view has the wrong class.
    target.tvTopTittle = Utils.findRequiredViewAsType(source, R.id.tv_top_tittle, "field 'tvTopTittle'", TextView.class);
    target.tvErrorLayout = Utils.findRequiredViewAsType(source, R.id.tv_error_layout, "field 'tvErrorLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add_Address, "field 'addAddress' and method 'onClick'");
    target.addAddress = Utils.castView(view, R.id.add_Address, "field 'addAddress'", Button.class);
    view2131624204 = view;
    // The debouncing listener ignores clicks that arrive before its re-enable is posted to the
    // main thread, so a quick double tap opens the add screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.addressList = Utils.findRequiredViewAsType(source, R.id.address_list, "field 'addressList'", ListView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
  }

  /**
   * Can run only once; a second call throws because target is already null. It nulls every bound
   * field and removes the click listener, so the views stop pointing back at the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyAdressListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTittle = null;
    target.tvErrorLayout = null;
    target.addAddress = null;
    target.addressList = null;
    target.imageView = null;
    target.tvError = null;

    view2131624204.setOnClickListener(null);
    view2131624204 = null;
  }
}
