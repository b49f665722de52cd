/*
 * Lists merchants, one row each with name, mobile, money and all of their machine serial numbers.
 * getView reuses the row's holder from the view tag and rebinds every text view. One of those
 * views stacks the serials line by line.
 */
package com.pos.distribution.manager.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pos.distribution.manager.R;
import com.pos.distribution.manager.entity.ShangHuManagerBean;
import com.wfs.util.StringUtils;

public class ShangHuManagerAdapter extends AdapterBase<ShangHuManagerBean> {
    public ShangHuManagerAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_shanghu_manager, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ShangHuManagerBean bean = getItem(position);
        holder.tvShanghuName.setText(bean.getName());
        holder.tvShanghuMobile.setText(bean.getMobile());
        holder.tvShanghuMoney.setText(bean.getMoney());

        // Joins the serials with newlines, so A1 and B2 give A1\nB2, and an empty list gives an
        // empty string. The test is on the text built so far, so an empty first serial is replaced
        // by the next one instead of leaving a blank line. getMachines must not be null.
        String shSN = "";
        for (String sn : bean.getMachines()) {
            if (StringUtils.isEmpty(shSN)) {
                shSN = sn;
            } else {
                shSN += "\n" + sn;
            }
        }
        holder.tvShanghuSn.setText(shSN);

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_shanghu_name)
        TextView tvShanghuName;
        @BindView(R.id.tv_shanghu_mobile)
        TextView tvShanghuMobile;
        @BindView(R.id.tv_shanghu_money)
        TextView tvShanghuMoney;
        @BindView(R.id.tv_shanghu_sn)
        TextView tvShanghuSn;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
