/*
 * Feeds a RecyclerView with TimeBean entries shown as short date labels, with one selected
 * position highlighted. This adapter is the click listener for every row's root view. A click
 * passes the row position, stored in the view's tag at bind time, to the single registered
 * OnItemClickListener. mPosition chooses the highlighted row, and mType chooses whether labels
 * read month-day or year-month.
 */
package com.pos.distribution.manager.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pos.distribution.manager.R;
import com.pos.distribution.manager.entity.TimeBean;

import java.util.List;

public class MyShouYiTimeAdapter extends RecyclerView.Adapter<MyShouYiTimeAdapter.ViewHolder> implements View.OnClickListener {

    private Context mContext;
    private List<TimeBean> datas;
    /**
     * Index of the highlighted row. It starts at 0, so the first entry is highlighted until
     * setmPosition is called.
     */
    int mPosition = 0;
    /**
     * A value of 0 formats labels as month-day, and 1 formats them as year-month.
     */
    private int mType = 0;

    public MyShouYiTimeAdapter(Context mContext, List<TimeBean> datas) {
        this.datas = datas;
        this.mContext = mContext;
    }

    public TimeBean getItem(int position) {
        return datas.get(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_shouyi_time, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // One shared listener serves all rows and reads each row's position from the tag set in
        // onBindViewHolder.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final TimeBean dat = datas.get(position);
        // The selected row gets the color_00a1e7 text color, and every other row gets
        // color_646464. Setting one of the two on each bind resets reused holders.
        if (mPosition == position) {
            holder.shangxueyuanTitleName.setTextColor(mContext.getResources().getColor(R.color.color_00a1e7));
        } else {
            holder.shangxueyuanTitleName.setTextColor(mContext.getResources().getColor(R.color.color_646464));
        }
        // For any mType other than 0 or 1, no text is set here.
        if (mType == 0) {
            // The values are joined with a dash and no padding is added here, so month 3 and day 7
            // give "3-7".
            holder.shangxueyuanTitleName.setText(dat.getMonth() + "-" + dat.getDay());
        } else if (mType == 1) {
            holder.shangxueyuanTitleName.setText(dat.getYear() + "-" + dat.getMonth());
        }

        // Stores the position from bind time, which onClick reads back as an Integer.
        holder.itemView.setTag(position);
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored until a listener has been registered.
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }


    private OnItemClickListener mOnItemClickListener = null;

    //define interface
    public static interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.shangxueyuan_title_name)
        TextView shangxueyuanTitleName;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setmPosition(int position) {
        this.mPosition = position;
        // Redraws all rows so the old highlight is cleared and the new one is applied.
        notifyDataSetChanged();
    }

    public void setmType(int type) {
        // The type is only stored, and the new format appears when rows are next bound, for
        // example through setmPosition or setList.
        mType = type;
    }

    public void setList(List<TimeBean> datas) {
        // Replaces the backing list and redraws, after which getItem and getItemCount read the new
        // list.
        this.datas = datas;
        notifyDataSetChanged();
    }

}
