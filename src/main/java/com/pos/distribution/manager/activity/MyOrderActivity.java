/*
 * Order list screen with five tabs, each an OrderFrament built from an index and a status label
 * and paged in a ViewPager under icon-and-text indicator tabs. onCreate builds the fragments, the
 * bottom colour bar and the adapter, then opens tab 2 when the intent's "position" is 2 and tab 0
 * otherwise. startActivityFromFragment records the fragment that started an activity, and
 * onActivityResult hands fragment results back to it.
 */
package com.pos.distribution.manager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pos.distribution.manager.R;
import com.pos.distribution.manager.frament.OrderFrament;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.slidebar.ScrollBar;
import com.wfs.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单
 */

public class MyOrderActivity extends BaseActivity implements IndicatorViewPager.OnIndicatorPageChangeListener {

    @BindView(R.id.car_viewPager)
    ViewPager viewPager;
    @BindView(R.id.car_indicator)
    FixedIndicatorView indicator;
    @BindView(R.id.tv_top_tittle)
    TextView tvTopTittle;

    private IndicatorViewPager indicatorViewPager;
    /**
     * Filled from R.array.my_order in onCreate; getCount uses its length, while the positions it
     * yields index fragmentsList and order_iv, which each hold five items, so the array must not
     * hold more than five.
     */
    public static String CAR_TYPE[];

    List<Fragment> fragmentsList = new ArrayList<>();
    /**
     * Icons in tab order; entry n belongs to the same page as fragment n.
     */
    public static int order_iv[] = {R.drawable.order_all, R.drawable.order_no_pay, R.drawable.order_no_fahuo, R.drawable.order_yes_fahuo, R.drawable.order_shixiao};
    /**
     * Only the last fragment that started an activity is kept, so results for an earlier
     * fragment's request go to that last one.
     */
    private Fragment mFragmentForResult;
    /**
     * Set from the "position" extra, which defaults to 0 when absent.
     */
    int mPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        ButterKnife.bind(this);
        tvTopTittle.setText("我的订单");
        mPosition = getIntent().getIntExtra("position", 0);
        CAR_TYPE = getResources().getStringArray(R.array.my_order);
        // The order of these adds fixes the page order: item n of the list is page n.
        fragmentsList.add(OrderFrament.newInstance(0, ""));
        fragmentsList.add(OrderFrament.newInstance(1, "待付款"));
        fragmentsList.add(OrderFrament.newInstance(2, "待发货"));
        fragmentsList.add(OrderFrament.newInstance(3, "已发货"));
        fragmentsList.add(OrderFrament.newInstance(4, "已失效"));
        final int barColor = 0XFF00A1E7;
        // Four-unit-thick bar at the bottom; its width is one seventh of the screen width, e.g.
        // 1080 px gives 1080 / 7 = 154 px after integer division.
        ColorBar colorBar = new ColorBar(this, barColor, 4, ScrollBar.Gravity.BOTTOM);
        colorBar.setWidth(ScreenUtils.getScreenWidth(this) / 7);
        indicator.setScrollBar(colorBar);
        indicatorViewPager = new IndicatorViewPager(indicator, viewPager);

        // Keeps one page on each side of the current one alive.
        indicatorViewPager.setPageOffscreenLimit(1);

        indicatorViewPager.setAdapter(new MyAdapter(getSupportFragmentManager(), CAR_TYPE, order_iv));
        indicatorViewPager.setOnIndicatorPageChangeListener(this);
        // Only 2 is honoured; any other value, e.g. 3, opens tab 0.
        if (mPosition == 2) {
            indicatorViewPager.setCurrentItem(2, false);
        } else {
            indicatorViewPager.setCurrentItem(0, false);
        }
    }


    private class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        private String[] tabNames;
        private int[] image;

        public MyAdapter(FragmentManager fragmentManager, String[] tabNames, int[] image) {
            super(fragmentManager);
            this.tabNames = tabNames;
            this.image = image;
        }

        @Override
        public int getCount() {
            return tabNames.length;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // A reused view may still show another tab's icon and text, so both are set again on
            // every call.
            if (convertView == null) {
                convertView = LayoutInflater.from(MyOrderActivity.this).inflate(R.layout.order_item_title_layout, container, false);
            }
            TextView textView = (TextView) convertView.findViewById(R.id.order_title_tv);
            ImageView mImageView = (ImageView) convertView.findViewById(R.id.order_title_iv);
            mImageView.setImageResource(image[position]);
            textView.setText(tabNames[position]);
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // Hands back the instances built once in onCreate, not new fragments.
            return fragmentsList.get(position);
        }

        /**
         * POSITION_NONE tells the pager that no existing page keeps its place when the data set is
         * reported changed, so the pager fetches the pages again.
         */
        @Override
        public int getItemPosition(Object object) {
            return PagerAdapter.POSITION_NONE;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A nonzero upper half marks a request started from a fragment: for example 0x10005 shifts
        // to 1 and masks to request code 5. The result goes to the fragment that most recently
        // started an activity; after this screen was recreated that one is unknown, and super
        // routes the result to the fragment by the request it kept.
        if ((requestCode >> 16) != 0 && mFragmentForResult != null) {
            mFragmentForResult.onActivityResult(requestCode & 0xffff, resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode) {
        this.mFragmentForResult = fragment;
        super.startActivityFromFragment(fragment, intent, requestCode);
    }

    @Override
    public void onIndicatorPageChange(int preItem, int currentItem) {

    }
}
