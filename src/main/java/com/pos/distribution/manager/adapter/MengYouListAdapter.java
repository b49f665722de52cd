/*
 * Lists MengYou items with a name, a monthly figure, a phone button and a purchase-status badge.
 * getView recycles rows through a ViewHolder kept in the view tag. Each bind gives the phone icon
 * a new click listener that captures the current item, so a recycled row calls the number of the
 * item it now shows. Without a mobile number a toast appears instead. The badge shows one of two
 * images for buy status 0 or 1 and is hidden for any other value.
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
import com.pos.distribution.manager.entity.MengYou;
import com.wfs.util.IntentUtil;
import com.wfs.util.StringUtils;
import com.wfs.util.ToastUtil;

public class MengYouListAdapter extends AdapterBase<MengYou> {
    public MengYouListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            // Only a fresh row is inflated and given a holder; recycled rows take the holder back
            // from their tag.
            convertView = View.inflate(getContext(), R.layout.item_mengyou_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final MengYou mengYou = getItem(position);
        holder.tvName.setText(mengYou.getName());
        holder.tvMoney.setText("本月业绩:" + mengYou.getMoney());
        // A new listener is set on every bind and replaces the one left from the row's previous
        // item. The final local lets the anonymous class capture this item.
        holder.ivPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A mobile number that StringUtils treats as empty shows a long toast instead of
                // starting a call.
                if (!StringUtils.isEmpty(mengYou.getMobile()))
                    IntentUtil.callPhone(getContext(), mengYou.getMobile());
                else
                    ToastUtil.showLongToast(getContext(), "暂未获取到电话");
            }
        });
        if (mengYou.getBuy_status() == 0) {
            holder.ivBuyStatus.setVisibility(View.VISIBLE);
            holder.ivBuyStatus.setImageResource(R.drawable.image_weigoumai);
        } else if (mengYou.getBuy_status() == 1) {
            holder.ivBuyStatus.setVisibility(View.VISIBLE);
            holder.ivBuyStatus.setImageResource(R.drawable.image_yigoumai);
        } else
            holder.ivBuyStatus.setVisibility(View.INVISIBLE);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.iv_phone)
        ImageView ivPhone;
        @BindView(R.id.iv_buy_status)
        ImageView ivBuyStatus;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
