/*
 * Shows the goods of an order being confirmed, one row each with picture, name, model, count and
 * price. getView inflates or reuses a row and keeps its holder in the view tag. It then fills the
 * views from the Goods at that position, loading the picture from the share host followed by the
 * item's image path.
 */
package com.pos.distribution.manager.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pos.distribution.manager.R;
import com.pos.distribution.manager.entity.Goods;
import com.pos.distribution.manager.util.ImageLodingUtil;
import com.pos.distribution.manager.util.URLs;

public class OrderSureGoodsAdapter extends AdapterBase<Goods> {
    public OrderSureGoodsAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_order_sure_goods, null);
            // cholder is an adapter field, not a local, so it only ever refers to the holder of
            // the row bound most recently.
            cholder = new ViewHolder(convertView);
            convertView.setTag(cholder);
        } else {
            cholder = (ViewHolder) convertView.getTag();
        }
        Goods goods = getItem(position);
        // A null item skips all binding, and the row is returned as it stands.
        if (goods != null) {
            // The URL is the share host followed by the goods' image path. The same default icon
            // is passed for both drawable arguments.
            ImageLodingUtil.getInstance(getContext()).setImageLoader(URLs.getShareUrlsHost() + goods.getOriginal_img(), cholder.ivGoodsPic, R.drawable.find_first_default_icon,
                    R.drawable.find_first_default_icon);

            cholder.tvGoodsName.setText(goods.getGoods_name());
            cholder.tvGoodsPrice.setText("￥" + goods.getGoods_price());
            // Appending an empty string turns the count into text for setText.
            cholder.goodsNum.setText(goods.getGoods_num() + "");
            cholder.goodsType.setText(goods.getModel());
        }

        return convertView;
    }

    ViewHolder cholder;

    static class ViewHolder {
        @BindView(R.id.iv_goods_pic)
        ImageView ivGoodsPic;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.goods_type)
        TextView goodsType;
        @BindView(R.id.goods_num)
        TextView goodsNum;
        @BindView(R.id.tv_goods_price)
        TextView tvGoodsPrice;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
