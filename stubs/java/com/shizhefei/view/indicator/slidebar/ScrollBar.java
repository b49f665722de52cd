/*
 * Stand-in for the shizhefei ViewPagerIndicator library (com.shizhefei.view.indicator; not served
 * by any registry): the bar a FixedIndicatorView draws under (Gravity.BOTTOM) the selected tab,
 * sliding along while the pages scroll.
 */
package com.shizhefei.view.indicator.slidebar;

import android.graphics.Canvas;

public interface ScrollBar {

    enum Gravity {
        BOTTOM
    }

    Gravity getGravity();

    /** Bar width for a tab of this width. */
    int getWidth(int tabWidth);

    /** Bar height for a tab of this height. */
    int getHeight(int tabHeight);

    /** Draws the bar into a canvas already moved to the bar's top-left corner. */
    void draw(Canvas canvas, int width, int height);
}
