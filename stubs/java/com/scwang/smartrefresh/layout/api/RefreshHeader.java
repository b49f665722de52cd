/*
 * Stand-in for the SmartRefreshLayout library (1.0.x; not served by any registry): the header that
 * a SmartRefreshLayout shows above its content while pulled down and while refreshing. The layout
 * drives it through these calls.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {

    /** The view the layout places above its content. */
    View getView();

    /** Resolved colours: [0] background, [1] text. */
    void setPrimaryColors(int... colors);

    /** Pulled down to percent of the header height (1 or more: releasing refreshes). */
    void onPulling(float percent);

    void onRefreshing();

    void onFinish();
}
