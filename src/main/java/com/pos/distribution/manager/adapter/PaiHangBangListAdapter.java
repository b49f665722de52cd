/*
 * Draws one PaiHangBangListBean per ranking row. getView reuses a recycled row through the
 * ViewHolder kept in its tag, or inflates item_paihangbang_list and binds a new holder. It then
 * writes rank, name and amount as text and chooses the avatar source. Every view, the avatar
 * included, is set on each call, so a recycled row never keeps the previous member's data.
 */
package com.pos.distribution.manager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pos.distribution.manager.R;
import com.pos.distribution.manager.entity.PaiHangBangListBean;
import com.pos.distribution.manager.util.ImageLodingUtil;
import com.pos.distribution.manager.util.URLs;
import com.wfs.util.StringUtils;

/**
 * 排行榜: rank, avatar, name and performance of each listed member.
 */
public class PaiHangBangListAdapter extends AdapterBase<PaiHangBangListBean> {

	public PaiHangBangListAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_paihangbang_list, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		PaiHangBangListBean bean = getItem(position);
		holder.paihangRank.setText(bean.getRank());
		holder.paihangName.setText(bean.getName());
		holder.paihangMoney.setText(bean.getMoney());
		// Avatar paths are relative to the share host; a member without one keeps the default head.
		if (StringUtils.isEmpty(bean.getAvatar())) {
			// Setting the default head here also replaces an avatar left over on a recycled row.
			holder.paihangAvatar.setImageResource(R.drawable.image_userinfo_touxiang);
		} else {
			// The full image address is the share host followed by the relative avatar path; the
			// default head is passed for both fallback arguments.
			ImageLodingUtil.getInstance(getContext()).setImageLoader(URLs.getShareUrlsHost() + bean.getAvatar(),
					holder.paihangAvatar, R.drawable.image_userinfo_touxiang, R.drawable.image_userinfo_touxiang);
		}
		return convertView;
	}

	static class ViewHolder {
		@BindView(R.id.paihang_rank)
		TextView paihangRank;
		@BindView(R.id.paihang_avatar)
		ImageView paihangAvatar;
		@BindView(R.id.paihang_name)
		TextView paihangName;
		@BindView(R.id.paihang_money)
		TextView paihangMoney;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
