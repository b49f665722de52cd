package com.pos.distribution.manager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pos.distribution.manager.R;
import com.pos.distribution.manager.entity.Msg;

import java.util.List;

/**
 * Customer-service chat rows. The list is the caller's own: it adds messages and calls
 * notifyDataSetChanged. Type 0 (a reply) shows on the left, type 1 (sent here) on the right.
 */
public class MsgAdapter extends ArrayAdapter<Msg> {

	private int resourceId;

	public MsgAdapter(Context context, int textViewResourceId, List<Msg> objects) {
		super(context, textViewResourceId, objects);
		resourceId = textViewResourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(resourceId, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Msg msg = getItem(position);
		// Both sides are set on every call, so a recycled row never shows the other side's bubble.
		if (msg.getType() == 1) {
			holder.leftLayout.setVisibility(View.GONE);
			holder.rightLayout.setVisibility(View.VISIBLE);
			holder.rightMsg.setText(msg.getContent());
		} else {
			holder.leftLayout.setVisibility(View.VISIBLE);
			holder.rightLayout.setVisibility(View.GONE);
			holder.leftMsg.setText(msg.getContent());
		}
		return convertView;
	}

	static class ViewHolder {
		@BindView(R.id.left_layout)
		LinearLayout leftLayout;
		@BindView(R.id.left_msg)
		TextView leftMsg;
		@BindView(R.id.right_layout)
		LinearLayout rightLayout;
		@BindView(R.id.right_msg)
		TextView rightMsg;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
