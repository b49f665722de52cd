/*
 * Stand-in for the shizhefei ViewPagerIndicator library (com.shizhefei.view.indicator; not served
 * by any registry): a row of equally wide tabs (made by the adapter given to IndicatorViewPager);
 * the current tab is setSelected(true) and a ScrollBar is drawn under it, following the pager's
 * scrolling. A tab tap selects its page. Used in layouts, so it has the (Context, AttributeSet)
 * constructor.
 */
package com.shizhefei.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.shizhefei.view.indicator.slidebar.ScrollBar;

public class FixedIndicatorView extends LinearLayout {

    interface OnTabClickListener {
        void onTabClick(int position);
    }

    private ScrollBar scrollBar;
    private int selected;
    private int scrollPosition;
    private float scrollOffset;
    private OnTabClickListener tabClickListener;

    public FixedIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
    }

    public void setScrollBar(ScrollBar scrollBar) {
        this.scrollBar = scrollBar;
        invalidate();
    }

    void setOnTabClickListener(OnTabClickListener listener) {
        this.tabClickListener = listener;
    }

    void setTabs(java.util.List<View> tabs) {
        removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            final int position = i;
            View tab = tabs.get(i);
            if (tab.getParent() instanceof ViewGroup) {
                ((ViewGroup) tab.getParent()).removeView(tab);
            }
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tabClickListener != null) {
                        tabClickListener.onTabClick(position);
                    }
                }
            });
            addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        select(Math.min(selected, Math.max(0, tabs.size() - 1)));
    }

    void select(int position) {
        selected = position;
        scrollPosition = position;
        scrollOffset = 0f;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
        invalidate();
    }

    void onPageScrolled(int position, float offset) {
        scrollPosition = position;
        scrollOffset = offset;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (scrollBar == null || scrollPosition < 0 || scrollPosition >= getChildCount()) {
            return;
        }
        View tab = getChildAt(scrollPosition);
        float center = (tab.getLeft() + tab.getRight()) / 2f;
        if (scrollOffset > 0f && scrollPosition + 1 < getChildCount()) {
            View next = getChildAt(scrollPosition + 1);
            float nextCenter = (next.getLeft() + next.getRight()) / 2f;
            center += (nextCenter - center) * scrollOffset;
        }
        int barWidth = scrollBar.getWidth(tab.getWidth());
        int barHeight = scrollBar.getHeight(tab.getHeight());
        int saved = canvas.save();
        // The bar is always drawn at the bottom, because getGravity() is never read; the library
        // also places a bar at the top, in the centre or behind the tab, as its gravity says.
        canvas.translate(center - barWidth / 2f, getHeight() - barHeight);
        scrollBar.draw(canvas, barWidth, barHeight);
        canvas.restoreToCount(saved);
    }
}
