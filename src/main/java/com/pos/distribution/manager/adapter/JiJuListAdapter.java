/*
 * Lists JiJuBean items with a status label, the psam text and the money amount followed by 元.
 * getView recycles rows through a ViewHolder kept in the view tag and fills the text views for
 * each item.
 */
package com.pos.distribution.manager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pos.distribution.manager.R;
import com.pos.distribution.manager.entity.JiJuBean;

public class JiJuListAdapter extends AdapterBase<JiJuBean> {
    public JiJuListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder mHolder;
        if (convertView == null) {
            // Only a new row inflates and creates a holder; a recycled row reuses the holder
            // stored in its tag.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_jiju_list, null);
            mHolder = new ViewHolder(convertView);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }

        JiJuBean jiJuBean = getItem(position);
        // Only stand status 0 and 1 set a label, and the switch has no other case.
        switch (jiJuBean.getStand_status()) {
            case 0:
                mHolder.tvJijuType.setText("( 未达标 )");
                break;
            case 1:
                mHolder.tvJijuType.setText("( 已达标 )");
                break;
        }
        mHolder.tvPsam.setText(jiJuBean.getPsam());
        // Concatenating with the suffix turns the money into a String, so setText always gets text
        // rather than a number that could be read as a resource id.
        mHolder.tvMoney.setText(jiJuBean.getMoney() + "元");
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_jiju_type)
        TextView tvJijuType;
        @BindView(R.id.tv_psam)
        TextView tvPsam;
        @BindView(R.id.tv_money)
        TextView tvMoney;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
