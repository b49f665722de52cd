/*
 * Draws each MyShouYiBean.ProfitBean as a row showing its type and amount. getView inflates
 * item_my_shouyi only when the list offers no recycled view. It binds a holder once and keeps it
 * as the view's tag, so later calls for a recycled row only reset its text.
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
import com.pos.distribution.manager.entity.MyShouYiBean;

/**
 * 月收益明细: one row per earnings type with its amount. The same rows serve the profit list and
 * the reward list of MyShouYiActivity.
 */
public class MyShouYiAdapter extends AdapterBase<MyShouYiBean.ProfitBean> {

	public MyShouYiAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_my_shouyi, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		MyShouYiBean.ProfitBean bean = getItem(position);
		// Both texts are set on every call because a recycled row still holds the previous item's
		// values.
		holder.shouyiType.setText(bean.getType());
		holder.shouyiMoney.setText(bean.getMoney());
		return convertView;
	}

	static class ViewHolder {
		@BindView(R.id.shouyi_type)
		TextView shouyiType;
		@BindView(R.id.shouyi_money)
		TextView shouyiMoney;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
