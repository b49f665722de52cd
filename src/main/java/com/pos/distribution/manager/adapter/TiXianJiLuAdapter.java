/*
 * Shows a list of TiXianJiLu records in one of two layouts chosen by checkType. Each row inflates
 * a single layout holding both an income group and a withdrawal group. getView shows one group,
 * hides the other, then fills only the shown group's text views from the record. Rows are recycled
 * through a ViewHolder stored in the view tag, and setCheckType switches the mode for all rows at
 * once and redraws.
 */
package com.pos.distribution.manager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pos.distribution.manager.R;
import com.pos.distribution.manager.entity.TiXianJiLu;

public class TiXianJiLuAdapter extends AdapterBase<TiXianJiLu> {
    int checkType = 0;//0是收益记录，1是提现记录
    public TiXianJiLuAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_tixian_jilu, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        TiXianJiLu tiXianJiLu = getItem(position);
        // Only 0 selects the income group; any other value, not only 1, falls to the withdrawal
        // branch. Both visibilities are set each time because a recycled row may come from the
        // other mode.
        if (checkType == 0) {
            holder.shouyiLogLayout.setVisibility(View.VISIBLE);
            holder.tixianLogLayout.setVisibility(View.GONE);
            holder.tvYpeName.setText(tiXianJiLu.getDesc());
            holder.tvShouyiTime.setText(tiXianJiLu.getChange_time());
            holder.tvShouyiMoney.setText(tiXianJiLu.getUser_money());
        } else {
            holder.shouyiLogLayout.setVisibility(View.GONE);
            holder.tixianLogLayout.setVisibility(View.VISIBLE);
            holder.tvBankCode.setText(tiXianJiLu.getBank_card());
            holder.tvTime.setText(tiXianJiLu.getDate());
            // The balance is shown with a fixed label, so a user_money of 100.00 displays as
            // 余额:100.00, while the amount field gets no label.
            holder.tvUserMoney.setText("余额:" + tiXianJiLu.getUser_money());
            holder.tvMoney.setText(tiXianJiLu.getMoney());
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_ype_name)
        TextView tvYpeName;
        @BindView(R.id.tv_shouyi_time)
        TextView tvShouyiTime;
        @BindView(R.id.tv_shouyi_money)
        TextView tvShouyiMoney;
        @BindView(R.id.shouyi_log_layout)
        LinearLayout shouyiLogLayout;
        @BindView(R.id.tv_bank_code)
        TextView tvBankCode;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_user_money)
        TextView tvUserMoney;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tixian_log_layout)
        LinearLayout tixianLogLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public void setCheckType(int checkType) {
        this.checkType = checkType;
        this.notifyDataSetChanged();
    }
}
