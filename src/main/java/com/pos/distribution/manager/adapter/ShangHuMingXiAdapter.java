/*
 * Draws one ShangHuFlow per row of the merchant detail list. getView inflates item_shanghu_mingxi
 * only when no recycled view is offered and keeps its ViewHolder in the tag. It then writes name,
 * SN, amount and time from the record.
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
import com.pos.distribution.manager.entity.ShangHuFlow;

/**
 * 商户明细: merchant name, device SN, amount and time of each flow record.
 */
public class ShangHuMingXiAdapter extends AdapterBase<ShangHuFlow> {

	public ShangHuMingXiAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_shanghu_mingxi, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		ShangHuFlow flow = getItem(position);
		holder.mingxiName.setText(flow.getName());
		// The serial gets a fixed prefix, so a psam of "A1" shows as "SN:A1"; a null psam becomes
		// the text "SN:null" through string concatenation.
		holder.mingxiSn.setText("SN:" + flow.getPsam());
		holder.mingxiMoney.setText(flow.getMoney());
		holder.mingxiTime.setText(flow.getTime());
		return convertView;
	}

	static class ViewHolder {
		@BindView(R.id.mingxi_name)
		TextView mingxiName;
		@BindView(R.id.mingxi_sn)
		TextView mingxiSn;
		@BindView(R.id.mingxi_money)
		TextView mingxiMoney;
		@BindView(R.id.mingxi_time)
		TextView mingxiTime;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
