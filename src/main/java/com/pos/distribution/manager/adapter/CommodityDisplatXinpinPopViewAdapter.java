/*
 * Shows a list of strings and highlights one selected index with a colour and a visible image.
 * getView reuses rows through the ViewHolder held in the tag and restyles every row on each call;
 * setSelect changes the index and redraws.
 */
package com.pos.distribution.manager.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pos.distribution.manager.R;

public class CommodityDisplatXinpinPopViewAdapter extends AdapterBase<String> {
	/**
	 * Selected index; it starts at 0, so the first string is highlighted before any setSelect
	 * call, and an index outside the list highlights nothing.
	 */
	int position=0;
	public CommodityDisplatXinpinPopViewAdapter(Context ct) {
		super(ct);
	}

	@Override
	public View getView(int itemPosition, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = View.inflate(getContext(),R.layout.commoditydisplatxinpinpopview_list_item, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		String item = getItem(itemPosition);
		holder.tvPopviewTitle.setText(item);

		// The field position is the selection, while itemPosition is the row being drawn now.
		if(position==itemPosition){
			holder.tvPopviewTitle.setTextColor(getContext().getResources().getColor(R.color.title_color));
			holder.imageDuihao.setVisibility(View.VISIBLE);
		}else{
			holder.tvPopviewTitle.setTextColor(getContext().getResources().getColor(R.color.co_666666));
			holder.imageDuihao.setVisibility(View.GONE);
		}

		return convertView;
	}

	static class ViewHolder {
		@BindView(R.id.tv_popview_title)
		TextView tvPopviewTitle;
		@BindView(R.id.image_duihao)
		ImageView imageDuihao;
		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
	public void setSelect(int position){
		this.position=position;
		notifyDataSetChanged();
	}
}
