/*
 * Shows the Manufacturer items held by AdapterBase, one name per row; callers fill it with setList
 * or addList. Each row view keeps its ViewHolder in its tag, so a recycled row is refilled without
 * searching its views again.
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
import com.pos.distribution.manager.entity.Manufacturer;

/**
 * 机具品牌列表: one brand name per row (CheckManufacturerListDialog).
 */
public class ManufacturerListAdapter extends AdapterBase<Manufacturer> {

	public ManufacturerListAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_manufacturer_list, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// getItem reads AdapterBase's own copy of the items, so position must be below getCount.
		Manufacturer manufacturer = getItem(position);
		holder.manufacturerName.setText(manufacturer.getName());
		return convertView;
	}

	static class ViewHolder {
		@BindView(R.id.manufacturer_name)
		TextView manufacturerName;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
