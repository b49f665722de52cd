/*
 * Stand-in for the SmartRefreshLayout library (1.0.x; not served by any registry): called when the
 * layout starts refreshing (pulled down and released, or autoRefresh()).
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {

    void onRefresh(RefreshLayout refreshlayout);
}
