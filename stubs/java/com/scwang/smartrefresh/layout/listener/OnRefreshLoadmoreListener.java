/*
 * Stand-in for the SmartRefreshLayout library (1.0.x, old "Loadmore" spelling; not served by any
 * registry): one listener for both refresh and load-more.
 */
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadmoreListener extends OnRefreshListener, OnLoadmoreListener {
}
