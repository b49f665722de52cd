/*
 * Fills the nine view fields of a ShopCartAdapter.ViewHolder from one product row by id, and nulls
 * them again on unbind. The holder's constructor triggers it through ButterKnife.bind.
 * ShopCartAdapter.getView uses every field without a null check, so all nine must resolve.
 */
package com.pos.distribution.manager.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pos.distribution.manager.R;

public class ShopCartAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ShopCartAdapter.ViewHolder target;

    @UiThread
    public ShopCartAdapter$ViewHolder_ViewBinding(ShopCartAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if item_shopcart_product lacks the id or the view has another class,
        // so a layout change must keep these ids and types.
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", CheckBox.class);
        target.ivGoodsPic = Utils.findRequiredViewAsType(source, R.id.iv_goods_pic, "field 'ivGoodsPic'", ImageView.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvReduce = Utils.findRequiredViewAsType(source, R.id.tv_reduce, "field 'tvReduce'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tvNumShow = Utils.findRequiredViewAsType(source, R.id.tv_num_show, "field 'tvNumShow'", TextView.class);
        target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
        // btDel is taken as an ImageView, and tvAdd and tvReduce as TextViews; Button subclasses
        // TextView and would still match.
        target.btDel = Utils.findRequiredViewAsType(source, R.id.bt_del, "field 'btDel'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopCartAdapter.ViewHolder target = this.target;
        // Throws on a second call, because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.checkBox = null;
        target.ivGoodsPic = null;
        target.tvGoodsName = null;
        target.tvPrice = null;
        target.tvReduce = null;
        target.tvNum = null;
        target.tvNumShow = null;
        target.tvAdd = null;
        target.btDel = null;
    }
}
