/*
 * Binds the two views of a ShangXueYuanTitleAdapter.ViewHolder by id from its row view and nulls
 * them again on unbind. The holder's constructor reaches it through ButterKnife.bind.
 */
package com.pos.distribution.manager.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pos.distribution.manager.R;

public class ShangXueYuanTitleAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ShangXueYuanTitleAdapter.ViewHolder target;

    @UiThread
    public ShangXueYuanTitleAdapter$ViewHolder_ViewBinding(ShangXueYuanTitleAdapter.ViewHolder target, View source) {
        this.target = target;

        // Fails if the row layout lacks this id or the view is not a TextView; the quoted field
        // name goes into that error message.
        target.shangxueyuanTitleName = Utils.findRequiredViewAsType(source, R.id.shangxueyuan_title_name, "field 'shangxueyuanTitleName'", TextView.class);
        target.shangxueyuanTitleView = Utils.findRequiredView(source, R.id.shangxueyuan_title_view, "field 'shangxueyuanTitleView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ShangXueYuanTitleAdapter.ViewHolder target = this.target;
        // A second unbind throws, because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.shangxueyuanTitleName = null;
        target.shangxueyuanTitleView = null;
    }
}
