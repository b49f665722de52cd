/*
 * Shows a list of CatListBean category names in a RecyclerView where one row, chosen by the index
 * mPosition, is drawn highlighted with its indicator view visible, while the others are grey with
 * the indicator hidden. Every row view gets this adapter as its click listener. onBindViewHolder
 * stores the row's position in the view's tag, and onClick reads it back to report the tapped
 * position to the registered OnItemClickListener. setmPosition moves the highlight and redraws the
 * list.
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
import com.pos.distribution.manager.entity.CatListBean;

import java.util.List;

public class ShangXueYuanTitleAdapter extends RecyclerView.Adapter<ShangXueYuanTitleAdapter.ViewHolder> implements View.OnClickListener {

    private List<CatListBean> datas;
    private Context mContext;

    public ShangXueYuanTitleAdapter(Context mContext, List<CatListBean> datas) {
        this.datas = datas;
        this.mContext = mContext;
    }

    public CatListBean getItem(int position) {
        return datas.get(position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.shangxueyuan_title_name)
        TextView shangxueyuanTitleName;
        @BindView(R.id.shangxueyuan_title_view)
        View shangxueyuanTitleView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public ShangXueYuanTitleAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shangxueyuan_title, parent, false);
        ShangXueYuanTitleAdapter.ViewHolder viewHolder = new ShangXueYuanTitleAdapter.ViewHolder(inflate);
        // One listener serves all rows; the tapped row is recovered from the tag that
        // onBindViewHolder sets.
        inflate.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CatListBean bean = datas.get(position);
        holder.shangxueyuanTitleName.setText(bean.getCat_name());
        // Each bind sets both the colour and the visibility, because a recycled holder may have
        // been the highlighted row.
        if (mPosition == position) {
            holder.shangxueyuanTitleName.setTextColor(mContext.getResources().getColor(R.color.color_00a1e7));
            holder.shangxueyuanTitleView.setVisibility(View.VISIBLE);
        } else {
            holder.shangxueyuanTitleName.setTextColor(mContext.getResources().getColor(R.color.color_646464));
            // INVISIBLE rather than GONE keeps the indicator's space, so the row layout does not
            // shift when the selection changes.
            holder.shangxueyuanTitleView.setVisibility(View.INVISIBLE);
        }


        // Stored as a boxed Integer, which onClick casts back; each rebind refreshes it to the
        // current position.
        holder.itemView.setTag(position);

    }

    @Override
    public void onClick(View v) {
        // Taps made before a listener is set are ignored.
        if (mOnItemClickListener != null)
            mOnItemClickListener.onItemClick(v, (Integer) v.getTag());
    }

    public static interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    private OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }


    /**
     * Defaults to 0, so the first row is highlighted until setmPosition is called; a value outside
     * 0..size-1 highlights no row.
     */
    int mPosition = 0;

    public void setmPosition(int position) {
        mPosition = position;
        // Redraws every row, since both the old and the new highlighted rows change.
        notifyDataSetChanged();
    }
}
