/*
 * Lists the goods of one order as rows that show an image, name, price and quantity. getView
 * reuses a row when it can, then fills it from the Goods at that position. It loads the picture
 * from an address built from the share host and the item's image path, with a default icon passed
 * in its place. setOrderSn only stores the order number on the adapter.
 */
package com.pos.distribution.manager.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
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

public class OrderDetailGoodsAdapter extends AdapterBase<Goods> {
    String orderSn;
    public OrderDetailGoodsAdapter(Context context) {
        super(context);
    }

    public void setOrderSn(String orderSn){
        this.orderSn=orderSn;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // With no row to reuse, a new row is inflated and its holder is stored in the tag. A
        // reused row reads its holder back from the tag.
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_order_detail_goods, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Goods model = getItem(position);
        // A null item skips filling, and the row is returned as it is.
        if (model != null) {
            // No separator is added between the host and the image path.
            String pic_url = URLs.getShareUrlsHost() + model.getOriginal_img();
            ImageLodingUtil.getInstance(getContext()).setImageLoader(pic_url, holder.orderGoodsImage, R.drawable.find_first_default_icon, R.drawable.find_first_default_icon);
            holder.orderGoodsName.setText(model.getGoods_name());
            // The price gets a leading ￥, so 12.5 becomes "￥12.5".
            holder.orderGoodsPrice.setText("￥"+model.getGoods_price());
            SpannableString spannableString=new SpannableString("￥"+model.getGoods_price());
            spannableString.setSpan(new StrikethroughSpan(),0,String.valueOf(model.getGoods_price()).length()+1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // A quantity of 3 is shown as "x3".
            holder.orderGoodsNum.setText("x"+model.getGoods_num());
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.order_goods_image)
        ImageView orderGoodsImage;
        @BindView(R.id.order_goods_name)
        TextView orderGoodsName;
        @BindView(R.id.order_goods_price)
        TextView orderGoodsPrice;
        @BindView(R.id.order_goods_num)
        TextView orderGoodsNum;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
