/*
 * Lists entries that each show a thumbnail, a title and a description. getView inflates or reuses
 * a row, gets its holder from the view tag, and fills it from the bean at that position. The
 * thumbnail is loaded from the share host followed by the bean's thumb path, with the banner icon
 * passed for both drawable arguments.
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

import com.pos.distribution.manager.R;
import com.pos.distribution.manager.entity.ShangXueYuanListsBean;
import com.pos.distribution.manager.util.ImageLodingUtil;
import com.pos.distribution.manager.util.URLs;

public class ShangXueYuanAdapter extends AdapterBase<ShangXueYuanListsBean> {

    public ShangXueYuanAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflating with a null parent means the layout_* attributes on the item's root are
            // not applied. The list then gives the row its own default layout params.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_shangxueyuan_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ShangXueYuanListsBean bean = getItem(position);

        // A null bean is not handled here: getThumb, getTitle and getDesc are called on it
        // directly.
        ImageLodingUtil.getInstance(getContext()).setImageLoader(URLs.getShareUrlsHost() + bean.getThumb(), holder.shangxueyuanImage, R.drawable.home_banner_icon,
                R.drawable.home_banner_icon);
        holder.shangxueyuanTitle.setText(bean.getTitle());
        holder.shangxueyuanContent.setText(bean.getDesc());

        return convertView;
    }

    /**
     * Unlike the other holders this one is not static, so each holder also keeps a reference to
     * its adapter.
     */
    class ViewHolder {
        @BindView(R.id.shangxueyuan_image)
        ImageView shangxueyuanImage;
        @BindView(R.id.shangxueyuan_title)
        TextView shangxueyuanTitle;
        @BindView(R.id.shangxueyuan_content)
        TextView shangxueyuanContent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
