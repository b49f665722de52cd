/*
 * Stand-in for the shizhefei ViewPagerIndicator library (com.shizhefei.view.indicator; not served
 * by any registry): a plain bar of one colour, height px high, as wide as the tab unless setWidth
 * gives a width.
 */
package com.shizhefei.view.indicator.slidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

public class ColorBar implements ScrollBar {

    private final Gravity gravity;
    private final int height;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int width;

    public ColorBar(Context context, int color, int height, Gravity gravity) {
        this.height = height;
        this.gravity = gravity;
        paint.setColor(color);
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public Gravity getGravity() {
        return gravity;
    }

    @Override
    public int getWidth(int tabWidth) {
        return width > 0 ? width : tabWidth;
    }

    @Override
    public int getHeight(int tabHeight) {
        return height;
    }

    @Override
    public void draw(Canvas canvas, int width, int height) {
        canvas.drawRect(0, 0, width, height, paint);
    }
}
