/*
 * Stand-in for the com.youth.banner library (1.4.x API; not served by any registry): page-change
 * animations for Banner.setBannerAnimation. Default is the plain side-by-side slide.
 */
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

public final class Transformer {

    /** Plain slide: pages keep their normal look while the pager scrolls them. */
    public static final ViewPager.PageTransformer Default = new ViewPager.PageTransformer() {
        @Override
        public void transformPage(View page, float position) {
            page.setAlpha(1f);
            page.setTranslationX(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);
        }
    };

    private Transformer() {
    }
}
