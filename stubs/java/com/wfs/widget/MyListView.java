/*
 * Stand-in for com.wfs.widget.MyListView of the private "wfs" widget library (not served by any
 * registry): a ListView that is as tall as all of its rows, so it can sit inside a ScrollView.
 * Used in layouts, so it has the (Context, AttributeSet) constructor.
 */
package com.wfs.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class MyListView extends ListView {

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with a huge size makes ListView measure every row instead of one screenful.
        int expanded = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expanded);
    }
}
