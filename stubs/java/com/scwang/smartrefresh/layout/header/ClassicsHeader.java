/*
 * Stand-in for the SmartRefreshLayout library (1.0.x; not served by any registry): the classic
 * header, a title that follows the pull ("下拉可以刷新" / "释放立即刷新" / "正在刷新..." /
 * "刷新完成") over the time of the last refresh, written with the given DateFormat.
 */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Shows only the two text lines, without the arrow and progress images that the library's
 * ClassicsHeader draws.
 */
public class ClassicsHeader extends LinearLayout implements RefreshHeader {

    private final TextView titleText;
    private final TextView timeText;
    private DateFormat timeFormat = new SimpleDateFormat("上次更新 MM-dd HH:mm", Locale.CHINA);
    private Date lastUpdate = new Date();

    public ClassicsHeader(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        titleText = new TextView(context);
        titleText.setTextSize(16);
        titleText.setTextColor(Color.rgb(0x66, 0x66, 0x66));
        titleText.setText("下拉可以刷新");
        addView(titleText, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        timeText = new TextView(context);
        timeText.setTextSize(12);
        timeText.setTextColor(Color.rgb(0x99, 0x99, 0x99));
        addView(timeText, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        showTime();
    }

    /** Format for the last-refresh line, e.g. one that writes "更新于 %s". */
    public ClassicsHeader setTimeFormat(DateFormat format) {
        timeFormat = format;
        showTime();
        return this;
    }

    private void showTime() {
        timeText.setText(timeFormat == null ? "" : timeFormat.format(lastUpdate));
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
        if (colors.length > 1) {
            titleText.setTextColor(colors[1]);
            timeText.setTextColor(colors[1]);
        }
    }

    @Override
    public void onPulling(float percent) {
        titleText.setText(percent >= 1f ? "释放立即刷新" : "下拉可以刷新");
    }

    @Override
    public void onRefreshing() {
        titleText.setText("正在刷新...");
    }

    @Override
    public void onFinish() {
        // Always shows the done text and stamps a new time; the library's header is told whether
        // the refresh succeeded and shows a failure text instead when it did not.
        titleText.setText("刷新完成");
        lastUpdate = new Date();
        showTime();
    }
}
