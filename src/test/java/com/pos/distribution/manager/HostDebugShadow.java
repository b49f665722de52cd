package com.pos.distribution.manager;

import android.os.Debug;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDebug;

/**
 * The host's part: on Android, Debug.stopMethodTracing() with no trace running does nothing
 * (MyApplication.onCreate calls it); Robolectric's own shadow throws instead.
 */
@Implements(Debug.class)
public class HostDebugShadow extends ShadowDebug {

    @Implementation
    protected static void stopMethodTracing() {
    }
}
