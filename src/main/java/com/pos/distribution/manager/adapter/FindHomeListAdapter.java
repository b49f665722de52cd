/*
 * Feeds an ExpandableListView from a list of LeiJiShouYiBean.LogBean. Each LogBean is a group, and
 * the items from its getList() are that group's children. The adapter holds the caller's list by
 * reference rather than copying it, so changes to it appear after notifyDataSetChanged. Rows are
 * recycled through view holders kept in each row's tag, with separate layouts and holders for
 * groups and children.
 */
package com.pos.distribution.manager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pos.distribution.manager.R;
import com.pos.distribution.manager.entity.LeiJiShouYiBean;

import java.util.List;

/**
 * 累计收益: one group per period (title and the period's sum), its earnings rows as children.
 */
public class FindHomeListAdapter extends BaseExpandableListAdapter {

	private List<LeiJiShouYiBean.LogBean> list;
	private Context context;

	public FindHomeListAdapter(List<LeiJiShouYiBean.LogBean> list, Context context) {
		this.list = list;
		this.context = context;
	}

	@Override
	public int getGroupCount() {
		// A null list gives zero groups, so the list never asks for a group position.
		return list == null ? 0 : list.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		List<LeiJiShouYiBean.ItemBean> children = list.get(groupPosition).getList();
		// A group whose getList() is null shows no children; getChild is asked only for positions
		// below this count.
		return children == null ? 0 : children.size();
	}

	@Override
	public LeiJiShouYiBean.LogBean getGroup(int groupPosition) {
		return list.get(groupPosition);
	}

	@Override
	public LeiJiShouYiBean.ItemBean getChild(int groupPosition, int childPosition) {
		return list.get(groupPosition).getList().get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Ids are plain positions, which is why hasStableIds reports false.
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		GroupViewHolder holder;
		if (convertView == null) {
			// Inflated without a parent, so the root layout params of the row layout are not
			// applied.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_leiji_shouyi_group, null);
			holder = new GroupViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			// A recycled group row was built by this method, so its tag holds the GroupViewHolder
			// set above.
			holder = (GroupViewHolder) convertView.getTag();
		}
		LeiJiShouYiBean.LogBean group = getGroup(groupPosition);
		// Both texts are set on every call, so a recycled row keeps no text from the group it
		// showed before.
		holder.groupDate.setText(group.getDate());
		holder.groupMoney.setText(group.getMoney());
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		ChildViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_leiji_shouyi_child, null);
			holder = new ChildViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ChildViewHolder) convertView.getTag();
		}
		LeiJiShouYiBean.ItemBean item = getChild(groupPosition, childPosition);
		holder.childType.setText(item.getType());
		holder.childTime.setText(item.getTime());
		holder.childMoney.setText(item.getMoney());
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Child rows don't respond to taps.
		return false;
	}

	static class GroupViewHolder {
		@BindView(R.id.group_date)
		TextView groupDate;
		@BindView(R.id.group_money)
		TextView groupMoney;

		GroupViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

	static class ChildViewHolder {
		@BindView(R.id.child_type)
		TextView childType;
		@BindView(R.id.child_time)
		TextView childTime;
		@BindView(R.id.child_money)
		TextView childMoney;

		ChildViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
