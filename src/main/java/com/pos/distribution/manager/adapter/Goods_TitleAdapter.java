/*
 * Drives a RecyclerView of JjwlTop titles in which one position is highlighted with a colour and
 * an indicator view. onBindViewHolder stores each row's position in its item view tag, the adapter
 * itself listens for clicks on every item view, and onClick reads the tag back to report the
 * position to the registered OnItemClickListener. setmPosition moves the highlight and redraws all
 * rows.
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
import com.pos.distribution.manager.entity.JjwlTop;

import java.util.List;

public   class Goods_TitleAdapter extends RecyclerView.Adapter<Goods_TitleAdapter.ViewHolder> implements View.OnClickListener{
    /**
     * The caller's list is kept by reference, so changes the caller makes show up after a notify
     * call.
     */
    private List<JjwlTop> datas;
    private Context mContext;
    /**
     * Highlighted position; it starts at 0, so the first title is highlighted before any
     * setmPosition call.
     */
    int mPosition=0;
    public Goods_TitleAdapter(Context context, List<JjwlTop> list) {
        this.datas=list;
        this.mContext=context;
    }

    public JjwlTop getItem(int position){
        return datas.get(position);
    }
    @Override
    public Goods_TitleAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_top_title, parent, false);
        Goods_TitleAdapter.ViewHolder holder = new Goods_TitleAdapter.ViewHolder(view);
        // The listener is set once per created view rather than per bind, because the position
        // travels in the tag.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(Goods_TitleAdapter.ViewHolder holder, int position) {
        final JjwlTop data = datas.get(position);
        holder.shangxueyuanTitleName.setText(data.getName());
        if(mPosition==position){
            holder.shangxueyuanTitleName.setTextColor(mContext.getResources().getColor(R.color.color_00a1e7));
            holder.shangxueyuanTitleView.setVisibility(View.VISIBLE);
        }else{
            holder.shangxueyuanTitleName.setTextColor(mContext.getResources().getColor(R.color.color_646464));
            // INVISIBLE keeps the indicator's space, so the titles do not shift when the highlight
            // moves.
            holder.shangxueyuanTitleView.setVisibility(View.INVISIBLE);
        }
        // The tag must be refreshed on every bind because a recycled view changes position;
        // onClick casts it back to Integer.
        holder.itemView.setTag(position);
    }

    @Override
    public void onClick(View v) {
        // With no listener set, clicks are ignored.
        if (null != mOnItemClickListener) {
            mOnItemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }

    //创建ViewHolder
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
        @BindView(R.id.shangxueyuan_title_name)
        TextView shangxueyuanTitleName;
        @BindView(R.id.shangxueyuan_title_view)
        View shangxueyuanTitleView;
    }
    private   OnItemClickListener   mOnItemClickListener   =   null;
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
    //获取数据的数量
    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
        notifyDataSetChanged();
    }
}
