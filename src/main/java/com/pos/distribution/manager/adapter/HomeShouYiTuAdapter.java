/*
 * Shows WeekMoneyBean entries in a RecyclerView as two vertical bars per row, one for profit and
 * one for commission. Each bar is scaled against a shared maximum and gets a short amount label,
 * with the date underneath. setMaxMoney has to be called before rows are bound, because every bar
 * height divides by that value. Each row keeps its position in its view tag, so the one click
 * listener set on every row can report the tapped item to an optional OnItemClickListener.
 */
package com.pos.distribution.manager.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pos.distribution.manager.R;
import com.pos.distribution.manager.entity.WeekMoneyBean;
import com.pos.distribution.manager.util.Util;

import java.util.List;

public class HomeShouYiTuAdapter extends RecyclerView.Adapter<HomeShouYiTuAdapter.ViewHolder> implements View.OnClickListener{

    private List<WeekMoneyBean> datas;
    private Context mContext;
    /**
     * Reference amount set by setMaxMoney: an amount equal to it gets the full 180dp bar, and half
     * of it gets a 90dp bar.
     */
    double maxMoney;
    private OnItemClickListener mOnItemClickListener = null;

    public HomeShouYiTuAdapter(Context mContext, List<WeekMoneyBean> datas){
        this.datas = datas;
        this.mContext = mContext;
    }
    
    public WeekMoneyBean getItem(int pos){
        return datas.get(pos);
    }


    @Override
    public HomeShouYiTuAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_shouyi_tu,parent,false);
        ViewHolder holder = new ViewHolder(view);
        // The adapter handles clicks for every row and reads the position back from the tag that
        // onBindViewHolder sets.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(HomeShouYiTuAdapter.ViewHolder holder, int position) {

        WeekMoneyBean weekMoneyBean = datas.get(position);
        double money1 = weekMoneyBean.getProfit();
        ViewGroup.LayoutParams params1 = holder.progressBar1.getLayoutParams();
        // Height in pixels is the amount times the pixel size of 180dp, divided by maxMoney, then
        // truncated to int. For example, profit 500 with maxMoney 1000 and 180dp = 540px gives
        // 270px. Using that height as both max and progress fills the bar, so its visible length
        // comes from the layout height alone.
        int height1 = (int) (money1 * Util.dip2px(mContext,180) / maxMoney);
        holder.progressBar1.setMax(height1);
        holder.progressBar1.setProgress(height1);
        params1.height = height1;
        holder.progressBar1.setLayoutParams(params1);


        double money2 = weekMoneyBean.getCommision();
        ViewGroup.LayoutParams params2 = holder.progressBar2.getLayoutParams();
        int height2 = (int) (money2 * Util.dip2px(mContext,180) / maxMoney);
        holder.progressBar2.setMax(height2);
        holder.progressBar2.setProgress(height2);
        params2.height = height2;
        holder.progressBar2.setLayoutParams(params2);

        // Amounts up to 1000 show in full followed by 元. Larger ones are cut to whole thousands
        // followed by k, so 2500.0 gives 2500 / 1000 = 2 and shows 2k.
        if(weekMoneyBean.getProfit() <= 1000){
            holder.progressBar1Num.setText(String.valueOf(weekMoneyBean.getProfit())+"元");
        }else if(weekMoneyBean.getProfit() > 1000){
            holder.progressBar1Num.setText(String.valueOf((int)weekMoneyBean.getProfit()/1000)+"k");
        }

        if(weekMoneyBean.getCommision() <= 1000){
            holder.progressBar2Num.setText(String.valueOf(weekMoneyBean.getCommision())+"元");
        }else if(weekMoneyBean.getCommision() > 1000){
            holder.progressBar2Num.setText(String.valueOf((int)weekMoneyBean.getCommision()/1000)+"k");
        }
        holder.time.setText(weekMoneyBean.getDate());

        // Stores the bound position on the row so onClick can cast it back to int. Rebinding a
        // recycled row overwrites it with the new position.
        holder.itemView.setTag(position);

    }

    @Override
    public void onClick(View v) {
        // Without a registered listener, clicks are ignored.
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    public static interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Read on every bind, so a new value only affects rows bound after the call.
     */
    public void setMaxMoney(double maxProfit){
        maxMoney = maxProfit;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.progress_bar1_num)
        TextView progressBar1Num;
        @BindView(R.id.progress_bar2_num)
        TextView progressBar2Num;
        @BindView(R.id.progress_bar1)
        ProgressBar progressBar1;
        @BindView(R.id.progress_bar2)
        ProgressBar progressBar2;
        @BindView(R.id.time)
        TextView time;

        public ViewHolder(View view){
            super(view);
            // Fills the annotated fields from the row view through ButterKnife, using the matching
            // ViewHolder_ViewBinding lookups.
            ButterKnife.bind(this,view);
        }

    }
}
