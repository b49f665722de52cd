package com.pos.distribution.manager.view;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Full-screen (immersive) windows do not shrink when the soft keyboard opens, so the input box at
 * the bottom ends up under the keyboard. This watches the visible part of the window and sizes the
 * activity's content to it: shorter while the keyboard is up, back to full height when it goes.
 */
public class AndroidBug5497Workaround {

    /**
     * Share of the screen height above which a loss of visible height counts as the keyboard.
     */
    private static final int KEYBOARD_MIN_SHARE = 4;

    private final View mChildOfContent;
    private final FrameLayout.LayoutParams frameLayoutParams;
    private int usableHeightPrevious;

    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            if (heightDifference > (usableHeightSansKeyboard / KEYBOARD_MIN_SHARE)) {
                // The keyboard is up: the content ends where the visible part of the window ends.
                int[] location = new int[2];
                ((View) mChildOfContent.getParent()).getLocationInWindow(location);
                frameLayoutParams.height = usableHeightNow - location[1];
            } else {
                // The keyboard is gone: the content fills its frame again.
                frameLayoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
            }
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // The window reaches the top of the screen, so the visible part ends at r.bottom.
        return r.bottom;
    }
}
