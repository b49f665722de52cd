/*
 * Renders HuoDong items in a list as a banner image loaded from the item's thumb, with its title.
 * getView reuses the row the list hands back, keeping its ViewHolder in the view tag. On every
 * call it also resizes the image to the screen width held by MyApplication, at a 750:400 ratio.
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

import com.pos.distribution.manager.MyApplication;
import com.pos.distribution.manager.R;
import com.pos.distribution.manager.entity.HuoDong;
import com.pos.distribution.manager.util.ImageLodingUtil;

/**
 * 活动页面
 *
 */

public class HuoDongAdapter extends AdapterBase<HuoDong> {

	public HuoDongAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mHolder;
		if (convertView == null) {
			// A new row gets a ViewHolder stored in its tag, and the else branch reads that holder
			// back when the list recycles the row.
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_huodong_list, null);
			mHolder = new ViewHolder(convertView);
			convertView.setTag(mHolder);
		} else {
			mHolder = (ViewHolder) convertView.getTag();
		}
		HuoDong huoDong = getItem(position);
		ImageLodingUtil.getInstance(getContext()).setImageLoader(huoDong.getThumb(), mHolder.huodongImage, R.drawable.home_banner_icon,R.drawable.home_banner_icon);
		mHolder.huodongTitle.setText(huoDong.getTitle());
		//获取屏幕宽度，设置文章插图大小作为显示
		int width = MyApplication.getInstance().width;
		// Keeps a 750:400 aspect: a width of 1080 gives 1080 * 400 / 750 = 576. Multiplying first
		// leaves integer truncation to the final division.
		int height = width * 400/750;
		ViewGroup.LayoutParams bannerParams = mHolder.huodongImage.getLayoutParams();
		bannerParams.height = height;
		bannerParams.width = width;
		// The params are set back so the new size applies, and recycled rows are resized on every
		// bind too.
		mHolder.huodongImage.setLayoutParams(bannerParams);
		return convertView;
	}

	class ViewHolder {
		@BindView(R.id.huodong_image)
		ImageView huodongImage;
		@BindView(R.id.huodong_title)
		TextView huodongTitle;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

}
