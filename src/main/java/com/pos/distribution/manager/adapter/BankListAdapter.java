/*
 * Renders each Bank as a card row showing the holder name, bank name, card number, a logo, a
 * background image and a default marker. getView inflates a row once, keeps its ViewHolder in the
 * view tag and sets all six views on each call, so recycled rows are refilled from the current
 * Bank.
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
import com.pos.distribution.manager.entity.Bank;
import com.pos.distribution.manager.util.ImageLodingUtil;
import com.pos.distribution.manager.util.URLs;
import com.wfs.widget.CircularImage;
import com.wfs.widget.RoundImageView;

public class BankListAdapter extends AdapterBase<Bank> {

	public BankListAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflating with a null parent drops the root layout params of the row layout; the
			// holder is created only here and is read back from the tag below.
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_bank_item, null);
			convertView.setTag(new ViewHolder(convertView));
		}
		ViewHolder viewHolder = (ViewHolder) convertView.getTag();
		Bank bank = getItem(position);
		viewHolder.tvUserName.setText(bank.getName());
		viewHolder.tvBankName.setText(bank.getBank_name());
		viewHolder.tvBankNumber.setText(bank.getCard_no());
		// A null or empty logo shows the default icon, so a recycled row drops the last bank's logo.
		if (bank.getLogo() != null && !bank.getLogo().equals("")) {
			ImageLodingUtil.getInstance(getContext()).setImageLoader(URLs.getShareUrlsHost() + bank.getLogo(), viewHolder.ivBankLogo, R.drawable.bank_icon1, R.drawable.bank_icon1);
		} else {
			ImageLodingUtil.getInstance(getContext()).setImageLoader(bank.getLogo(), viewHolder.ivBankLogo, R.drawable.bank_icon1, R.drawable.bank_icon1);
		}

		// The background URL is always the host plus thumb, with no empty check, unlike the logo
		// above.
		ImageLodingUtil.getInstance(getContext()).setImageLoader(URLs.getShareUrlsHost()+ bank.getThumb(),
				viewHolder.layoutCeng, R.drawable.image_bank_loding_bg, R.drawable.image_bank_loding_bg);
		// Only an is_default value of 1 counts as default; any other value hides the marker with
		// GONE, which also removes the space it takes.
		if (bank.getIs_default() == 1) {
			viewHolder.tvChoose.setSelected(true);
			viewHolder.tvChoose.setVisibility(View.VISIBLE);
		} else {
			viewHolder.tvChoose.setSelected(false);
			viewHolder.tvChoose.setVisibility(View.GONE);

		}
		return convertView;
	}

	static class ViewHolder {
		@BindView(R.id.iv_bank_logo)
		CircularImage ivBankLogo;
		@BindView(R.id.tv_user_name)
		TextView tvUserName;
		@BindView(R.id.tv_bank_name)
		TextView tvBankName;
		@BindView(R.id.tv_bank_number)
		TextView tvBankNumber;
		@BindView(R.id.tv_choose)
		TextView tvChoose;
		@BindView(R.id.layout_ceng)
		RoundImageView layoutCeng;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
