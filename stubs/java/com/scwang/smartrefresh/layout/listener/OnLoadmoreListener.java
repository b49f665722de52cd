/*
 * Stand-in for the SmartRefreshLayout library (1.0.x, old "Loadmore" spelling; not served by any
 * registry): called when the content, scrolled to its end, is pulled up and released.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadmoreListener {

    void onLoadmore(RefreshLayout refreshlayout);
}
