/*
 * Turns the MessageCenter items held by AdapterBase into rows of title, summary and time. A new
 * row is inflated only when the list passes no convertView. Otherwise the ViewHolder in the row's
 * tag is reused and all three texts are overwritten, so no text carries over from the message the
 * row showed before.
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
import com.pos.distribution.manager.entity.MessageCenter;

/**
 * 消息中心: each row shows a message's title, summary and time. A tap opens its url (handled by
 * MessageListActivity).
 */
public class MessageCenterAdapter extends AdapterBase<MessageCenter> {

	public MessageCenterAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_message_center, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Reads from AdapterBase's own copy of the items, not from the list the caller passed to
		// setList.
		MessageCenter message = getItem(position);
		holder.messageTitle.setText(message.getTitle());
		holder.messageDesc.setText(message.getDesc());
		holder.messageTime.setText(message.getTime());
		return convertView;
	}

	static class ViewHolder {
		@BindView(R.id.message_title)
		TextView messageTitle;
		@BindView(R.id.message_desc)
		TextView messageDesc;
		@BindView(R.id.message_time)
		TextView messageTime;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
