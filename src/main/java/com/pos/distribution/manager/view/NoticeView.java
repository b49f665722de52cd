package com.pos.distribution.manager.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.pos.distribution.manager.entity.NoticeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One-line notice ticker: each notice title is a line, and the lines scroll up one after another.
 * The view keeps its own copy of the notices; a tap reports the line and its index in that copy.
 */
public class NoticeView extends ViewFlipper {

    /**
     * Time each notice stays before the next one scrolls in.
     */
    private static final int INTERVAL = 3000;
    private static final int ANIM_DURATION = 500;

    private final List<NoticeBean> noticeList = new ArrayList<NoticeBean>();
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(TextView textView, int position);
    }

    public NoticeView(Context context) {
        super(context);
        init();
    }

    public NoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setFlipInterval(INTERVAL);
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(ANIM_DURATION);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1f);
        out.setDuration(ANIM_DURATION);
        setInAnimation(in);
        setOutAnimation(out);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Replaces the lines with the titles of the given notices. The list is copied, so later changes
     * to the caller's list do not move the indexes given to the click listener.
     */
    public void setNoticeList(List<NoticeBean> list) {
        stopFlipping();
        removeAllViews();
        noticeList.clear();
        if (list != null) {
            noticeList.addAll(list);
        }
        for (int i = 0; i < noticeList.size(); i++) {
            addView(createLine(noticeList.get(i), i));
        }
    }

    private TextView createLine(NoticeBean bean, final int position) {
        final TextView textView = new TextView(getContext());
        textView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setText(bean == null ? "" : bean.getTitle());
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(textView, position);
                }
            }
        });
        return textView;
    }

    /**
     * The notices the lines were built from, in line order.
     */
    public List<NoticeBean> returnNewList() {
        return noticeList;
    }

    /**
     * Starts (or resumes) scrolling. With a single notice there is nothing to scroll.
     */
    public void start() {
        if (getChildCount() > 1) {
            startFlipping();
        }
    }

    public void pause() {
        stopFlipping();
    }
}
