/*
 * Shows an order's payment info entries as rows of a name and a time. Rows are reused through a
 * holder kept in each view's tag. At most one row, the second-to-last, shows its divider line.
 */
package com.pos.distribution.manager.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pos.distribution.manager.R;
import com.pos.distribution.manager.entity.Order_PayInfo;

public class OrderDetailPayInfoListAdapter extends AdapterBase<Order_PayInfo> {
    public OrderDetailPayInfoListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_order_detail_pay_info, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Order_PayInfo model = getItem(position);
        holder.tvName.setText(model.getName());
        // The value column shows the entry's time.
        holder.tvValue.setText(model.getTime());
        // With 5 items the divider shows only at position 3. With a single item, getCount() - 2 is
        // -1, so no row shows it. Every other row hides the divider, which also resets reused
        // rows.
        if (position == getCount() - 2) {
            holder.viewLine.setVisibility(View.VISIBLE);
        } else {
            holder.viewLine.setVisibility(View.GONE);
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_Name)
        TextView tvName;
        @BindView(R.id.tv_Value)
        TextView tvValue;
        @BindView(R.id.view_line)
        View viewLine;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
