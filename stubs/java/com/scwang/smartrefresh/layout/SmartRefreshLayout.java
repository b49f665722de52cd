/*
 * Stand-in for the SmartRefreshLayout library (1.0.x, old "Loadmore"/"Creater" spelling; not served
 * by any registry). A ViewGroup that holds its content child (as laid out in XML) with a header
 * above it and a load-more footer below it:
 *  - pulling the content down past the header's height (when the content is at its top) and
 *    releasing, or autoRefresh(), starts a refresh: the header stays open and the OnRefreshListener
 *    is called (for autoRefresh on the next main-looper turn); finishRefresh() closes it;
 *  - pulling up past the footer's height (content at its end, a load-more listener set) and
 *    releasing starts a load: the OnLoadmoreListener is called; finishLoadmore() closes it.
 * While a refresh or a load runs, autoRefresh() does nothing and returns false. The header comes
 * from the creator given to setDefaultRefreshHeaderCreater (else a ClassicsHeader), unless the
 * layout holds a RefreshHeader view of its own.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * Every movement runs through one offset, spinner. Touch handling (half the finger's travel beyond
 * the touch slop), openHeader, startLoadmore and the finish calls set it through moveSpinner, and
 * onLayout then places the content that far down, the header just above the content's top and the
 * footer just below the layout's bottom edge. Only the children other than the header and footer
 * set the layout's measured size; the header and footer are measured afterwards at the inner
 * width, at their own fixed height or else their natural height. ensureParts runs on inflation, on
 * attaching and in autoRefresh, so a layout built in code also gets its header and footer; once a
 * header has been picked, it is never replaced. Unlike the library, which animates the content
 * between offsets, this stub jumps to each new offset in a single relayout, and its footer is a
 * plain TextView whose text alone shows the load state.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static DefaultRefreshHeaderCreater headerCreater;

    private static final int IDLE = 0;
    private static final int PULL_DOWN = 1;
    private static final int PULL_UP = 2;
    private static final int REFRESHING = 3;
    private static final int LOADING = 4;

    /** Pull distance counts half of the finger's travel. */
    private static final float DRAG_RATE = 0.5f;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private final int defaultPartHeight;

    private RefreshHeader header;
    private TextView footer;
    private int[] primaryColors;
    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;

    private int state = IDLE;
    /** Offset of the content: above 0 the header shows, below 0 the footer. */
    private int spinner;
    private float downY;
    private boolean dragging;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        defaultPartHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    public static void setDefaultRefreshHeaderCreater(DefaultRefreshHeaderCreater creater) {
        headerCreater = creater;
    }

    // ---- building -------------------------------------------------------------------------

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ensureParts();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ensureParts();
    }

    private void ensureParts() {
        if (header == null) {
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) instanceof RefreshHeader) {
                    header = (RefreshHeader) getChildAt(i);
                    break;
                }
            }
        }
        if (header == null) {
            RefreshHeader created = headerCreater != null ? headerCreater.createRefreshHeader(getContext(), this) : null;
            header = created != null ? created : new ClassicsHeader(getContext());
            addView(header.getView(), new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (primaryColors != null) {
            header.setPrimaryColors(primaryColors);
        }
        if (footer == null) {
            footer = new TextView(getContext());
            footer.setGravity(Gravity.CENTER);
            footer.setTextSize(14);
            footer.setTextColor(Color.rgb(0x66, 0x66, 0x66));
            footer.setText("上拉加载更多");
            addView(footer, new MarginLayoutParams(LayoutParams.MATCH_PARENT, defaultPartHeight));
        }
    }

    private boolean isPart(View child) {
        return child == footer || (header != null && child == header.getView()) || child instanceof RefreshHeader;
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!isPart(child)) {
                return child;
            }
        }
        return null;
    }

    private int headerHeight() {
        int h = header == null ? 0 : header.getView().getMeasuredHeight();
        return h > 0 ? h : defaultPartHeight;
    }

    private int footerHeight() {
        int h = footer == null ? 0 : footer.getMeasuredHeight();
        return h > 0 ? h : defaultPartHeight;
    }

    // ---- RefreshLayout ------------------------------------------------------------------------

    @Override
    public RefreshLayout setPrimaryColorsId(int... colorIds) {
        int[] colors = new int[colorIds.length];
        for (int i = 0; i < colorIds.length; i++) {
            colors[i] = getResources().getColor(colorIds[i]);
        }
        primaryColors = colors;
        if (header != null) {
            header.setPrimaryColors(colors);
        }
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        refreshListener = listener;
        loadmoreListener = listener;
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (state == REFRESHING || state == LOADING) {
            return false;
        }
        ensureParts();
        dragging = false;
        openHeader();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (state == REFRESHING) {
                    notifyRefresh();
                }
            }
        });
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (state == REFRESHING) {
            state = IDLE;
            header.onFinish();
            moveSpinner(0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadmore() {
        if (state == LOADING) {
            state = IDLE;
            footer.setText("上拉加载更多");
            moveSpinner(0);
        }
        return this;
    }

    // ---- states -----------------------------------------------------------------------------

    private void openHeader() {
        state = REFRESHING;
        header.onRefreshing();
        moveSpinner(headerHeight());
    }

    private void notifyRefresh() {
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        } else {
            finishRefresh();
        }
    }

    private void startRefresh() {
        openHeader();
        notifyRefresh();
    }

    private void startLoadmore() {
        state = LOADING;
        footer.setText("正在加载...");
        moveSpinner(-footerHeight());
        if (loadmoreListener != null) {
            loadmoreListener.onLoadmore(this);
        } else {
            finishLoadmore();
        }
    }

    private void moveSpinner(int value) {
        if (spinner != value) {
            spinner = value;
            requestLayout();
            invalidate();
        }
    }

    // ---- touch ------------------------------------------------------------------------------

    private boolean canStartDrag(float dy) {
        View content = content();
        if (dy > touchSlop) {
            return content == null || !content.canScrollVertically(-1);
        }
        if (dy < -touchSlop) {
            return loadmoreListener != null && (content == null || !content.canScrollVertically(1));
        }
        return false;
    }

    private void beginDrag(float dy) {
        dragging = true;
        state = dy > 0 ? PULL_DOWN : PULL_UP;
        downY += dy > 0 ? touchSlop : -touchSlop;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || state == REFRESHING || state == LOADING) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (!dragging && canStartDrag(dy)) {
                    beginDrag(dy);
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || state == REFRESHING || state == LOADING) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - downY;
                if (!dragging) {
                    if (canStartDrag(dy)) {
                        beginDrag(dy);
                        dy = ev.getY() - downY;
                    } else {
                        return true;
                    }
                }
                if (state == PULL_DOWN) {
                    int offset = Math.max(0, (int) (dy * DRAG_RATE));
                    header.onPulling(offset / (float) headerHeight());
                    moveSpinner(offset);
                } else if (state == PULL_UP) {
                    int offset = Math.min(0, (int) (dy * DRAG_RATE));
                    footer.setText(-offset >= footerHeight() ? "释放立即加载" : "上拉加载更多");
                    moveSpinner(offset);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    boolean released = ev.getActionMasked() == MotionEvent.ACTION_UP;
                    if (state == PULL_DOWN && released && spinner >= headerHeight()) {
                        startRefresh();
                    } else if (state == PULL_UP && released && -spinner >= footerHeight()) {
                        startLoadmore();
                    } else {
                        state = IDLE;
                        header.onPulling(0);
                        footer.setText("上拉加载更多");
                        moveSpinner(0);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    // ---- measure and layout ---------------------------------------------------------------------

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = 0;
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE || isPart(child)) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            maxWidth = Math.max(maxWidth, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
        int width = resolveSize(maxWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(maxHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        int inner = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE || !isPart(child)) {
                continue;
            }
            int fixed = child.getLayoutParams().height;
            child.measure(MeasureSpec.makeMeasureSpec(inner, MeasureSpec.EXACTLY),
                    fixed > 0 ? MeasureSpec.makeMeasureSpec(fixed, MeasureSpec.EXACTLY)
                            : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = getHeight() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (child == footer) {
                child.layout(left, bottom + spinner, left + w, bottom + spinner + h);
            } else if (isPart(child)) {
                child.layout(left, top + spinner - h, left + w, top + spinner);
            } else {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int cl = left + lp.leftMargin;
                int ct = top + lp.topMargin + spinner;
                child.layout(cl, ct, cl + w, ct + h);
            }
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }
}
