/*
 * Shows a four-page welcome pager. On creation it stores false under the "isLogin" preference and
 * builds the pages from four layouts. Only the fourth page has a to_layout area; tapping it
 * records URLs.ifNewGuide as true, opens LoginActivity and finishes this screen. The page-change
 * callbacks do nothing.
 */
package com.pos.distribution.manager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pos.distribution.manager.R;
import com.pos.distribution.manager.adapter.ViewPagerAdapter;
import com.pos.distribution.manager.util.URLs;
import com.wfs.util.SharedPreferencesUtils;

import java.util.ArrayList;

public class GuideActivity extends BaseActivity {

    private ViewPager viewPager;
    private ArrayList<View> pageViews;
    private LayoutInflater inflater;
    private View viewpager_item4;
    private TextView tv = null;
    RelativeLayout tv_start;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.welcome_viewpager);
        // Runs each time this screen is created, before any page is shown.
        SharedPreferencesUtils.setParam(this, "isLogin", false);
        mImmersionBar.statusBarDarkFont(false).init();
        inflater = LayoutInflater.from(this);
        // Inflated on its own because its click target must be wired before it joins the page
        // list.
        viewpager_item4 = inflater.inflate(
                R.layout.welcome_viewpageritemfouth, null);
        pageViews = new ArrayList<View>();
        tv_start = (RelativeLayout) viewpager_item4
                .findViewById(R.id.to_layout);
        tv_start.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The flag is stored before leaving. Finishing removes this screen from the back
                // stack, so pressing back from login does not return here.
                SharedPreferencesUtils.setParam(GuideActivity.this,
                        URLs.ifNewGuide, true);
                Intent intent = new Intent(GuideActivity.this,
                        LoginActivity.class);
                startActivity(intent);
                GuideActivity.this.finish();
            }
        });
        pageViews.add(inflater.inflate(R.layout.welcome_viewpageritemone, null));
        pageViews.add(inflater.inflate(R.layout.welcome_viewpageritemtwo, null));
        pageViews.add(inflater
                .inflate(R.layout.welcome_viewpageritemthree, null));
        // The order of these calls is the page order, so the page with the start area comes last.
        pageViews.add(viewpager_item4);
        viewPager = (ViewPager) findViewById(R.id.guidePages_id);
        // Keeps two pages on each side of the current one. With four pages, at most one page falls
        // outside that range.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new ViewPagerAdapter(this,pageViews));
        viewPager.setOnPageChangeListener(new GuidePageChangeListener());
    }

    /**
     * 监听页面变化
     */
    private class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }
        @Override
        public void onPageScrollStateChanged(int state) {
        }
        @Override
        public void onPageSelected(int index) {
        }
    }

    /**
     * Leaving by back does not set ifNewGuide; only the start area on the last page does.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
