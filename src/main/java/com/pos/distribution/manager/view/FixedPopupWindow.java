package com.pos.distribution.manager.view;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;

/**
 * PopupWindow whose showAsDropDown also drops down on Android 7.0 and later. There a popup with
 * MATCH_PARENT height is laid over the whole screen instead of below the anchor, so before showing
 * it the height is set to the room left between the anchor's bottom and the bottom of the screen.
 */
public class FixedPopupWindow extends PopupWindow {

    public FixedPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Both values are in screen coordinates.
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            int anchorBottom = location[1] + anchor.getHeight();
            Rect screenFrame = new Rect();
            anchor.getWindowVisibleDisplayFrame(screenFrame);
            int height = screenFrame.bottom - anchorBottom;
            if (height > 0) {
                setHeight(height);
            }
        }
        super.showAsDropDown(anchor);
    }
}
