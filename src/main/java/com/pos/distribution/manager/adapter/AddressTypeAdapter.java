/*
 * Lists AddressIDModel names in a plain list view and marks one chosen row with a check mark and a
 * highlight colour. getView reuses recycled rows through the ViewHolder kept in the view tag, and
 * setmCurrentPos moves the mark and redraws every row.
 */
package com.pos.distribution.manager.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pos.distribution.manager.R;
import com.pos.distribution.manager.entity.AddressIDModel;

public class AddressTypeAdapter extends AdapterBase<AddressIDModel> {

    /**
     * Index of the marked row; -1 matches no position, so nothing is marked until setmCurrentPos
     * is called.
     */
    private int mCurrentPos = -1;

    public AddressTypeAdapter(Context ct) {
        super(ct);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_goods_type, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        AddressIDModel item = getItem(position);
        holder.tvList.setText(item.getName());
        // Both branches set the text and the colour, so a recycled row that was marked loses its
        // mark; e.g. with mCurrentPos 2, only row 2 shows its name followed by " √".
        if (mCurrentPos == position) {

            holder.tvList.setText(item.getName() + " √");
            holder.tvList.setTextColor(getContext().getResources().getColor(R.color.title_color));

        } else {
            holder.tvList.setText(item.getName());
            holder.tvList.setTextColor(getContext().getResources().getColor(R.color.co_333333));
        }


        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_list)
        TextView tvList;//名称

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public void setmCurrentPos(int mCurrentPos) {
        this.mCurrentPos = mCurrentPos;
        notifyDataSetChanged();
    }
}
