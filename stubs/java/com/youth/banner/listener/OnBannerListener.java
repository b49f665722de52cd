/*
 * Stand-in for the com.youth.banner library (1.4.x API; not served by any registry): told which
 * banner page was tapped (0 = the first image).
 */
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
