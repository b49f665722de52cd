/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize; not served by any registry): the app keys
 * of the share platforms. No share client is installed to use them, so they are not kept.
 */
package com.umeng.socialize;

public class PlatformConfig {

    private PlatformConfig() {
    }

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }
}
