package com.pos.distribution.manager;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;

/**
 * The host's part: Android's own TabHost puts each tab's indicator in its TabWidget; Robolectric's
 * built-in TabHost and TabSpec shadows keep the specs to themselves and leave the tab bar empty.
 * These shadows replace them with nothing, so the framework's TabHost runs as on a device.
 */
@Implements(TabHost.class)
public class HostTabHostShadow extends org.robolectric.shadows.ShadowViewGroup {

    @Implements(TabHost.TabSpec.class)
    public static class Spec {
    }
}
