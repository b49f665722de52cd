/*
 * Stand-in for the SmartRefreshLayout library (1.0.x, old "Creater" spelling; not served by any
 * registry): makes the header of every SmartRefreshLayout that has none of its own in the layout.
 */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshHeaderCreater {

    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
