/*
 * Shows TimeBean items as date labels and highlights the selected one. mType picks the label
 * format: month-day for 0 or year-month for 1. mCurrentPos picks the row drawn in the highlight
 * color, while every other row uses the grey color. setmCurrentPos redraws the list itself, but
 * setmType only changes the field, so a new format appears on the next redraw.
 */
package com.pos.distribution.manager.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pos.distribution.manager.R;
import com.pos.distribution.manager.entity.TimeBean;

public class MengYouTimeCheckAdapter extends AdapterBase<TimeBean> {
    // 选中的那一天
    private int mCurrentPos = 4;
    // 0选中的是日单位  1选中的是月份
    private int mType = 0;

    public MengYouTimeCheckAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_mengyou_checktime, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        TimeBean timeBean = getItem(position);
        // Any mType other than 0 or 1 leaves the label text unchanged.
        if (mType == 0) {
            holder.tvList.setText(timeBean.getMonth() + "-" + timeBean.getDay());
        } else if (mType == 1) {
            holder.tvList.setText(timeBean.getYear() + "-" + timeBean.getMonth());
        }
        // Both branches set a color because a recycled row may still carry the highlight from
        // another position.
        if (mCurrentPos == position) {
            holder.tvList.setTextColor(getContext().getResources().getColor(R.color.color_00a1e7));
        } else {
            holder.tvList.setTextColor(getContext().getResources().getColor(R.color.co_666666));
        }
        return convertView;
    }

    public void setmCurrentPos(int currentPos) {
        this.mCurrentPos = currentPos;
        // Makes the list call getView again, so the old and new selected rows are recolored.
        notifyDataSetChanged();
    }

    public void setmType(int mType) {
        this.mType = mType;
    }

    static class ViewHolder {
        @BindView(R.id.tv_list)
        TextView tvList;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
