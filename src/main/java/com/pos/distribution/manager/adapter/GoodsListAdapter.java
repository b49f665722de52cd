/*
 * Builds goods rows with a remote image, a name and a remark, sizing the image as a square of half
 * the screen width less a margin. getView reuses inflated rows through the ViewHolder held in the
 * tag and sets all three views on each call.
 */
package com.pos.distribution.manager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pos.distribution.manager.MyApplication;
import com.pos.distribution.manager.R;
import com.pos.distribution.manager.entity.Goods;
import com.pos.distribution.manager.util.ImageLodingUtil;
import com.pos.distribution.manager.util.URLs;
import com.pos.distribution.manager.util.Util;

public class GoodsListAdapter extends AdapterBase<Goods> {
    public GoodsListAdapter(Context ct) {
        super(ct);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_goods_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Goods item = getItem(position);
        // The image URL is the shared host joined with the item's original_img path.
        ImageLodingUtil.getInstance(getContext()).setImageLoader(URLs.getShareUrlsHost() + item.getOriginal_img(),
                holder.goodsNameImg, R.drawable.home_banner_icon, R.drawable.home_banner_icon);
        holder.goodsName.setText(item.getGoods_name());
        holder.goodsDes.setText(item.getGoods_remark());

        // Takes the stored width minus dip2px of 10, then halves it with integer division; e.g. if
        // getWidth returns 1080 and dip2px returns 30, widthpm is (1080 - 30) / 2 = 525.
        int widthpm = (MyApplication.getInstance().getWidth() - Util.dip2px(getContext(), 10.0F)) / 2;

        ViewGroup.LayoutParams lp = holder.goodsNameImg.getLayoutParams();
        // Setting both width and height to widthpm makes the image square, and setLayoutParams
        // applies the change.
        lp.width = widthpm;
        lp.height = widthpm;
        holder.goodsNameImg.setLayoutParams(lp);

        return convertView;
    }
    class ViewHolder {
        @BindView(R.id.goods_name_img)
        ImageView goodsNameImg;
        @BindView(R.id.goods_name)
        TextView goodsName;
        @BindView(R.id.goods_des)
        TextView goodsDes;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
