/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize; not served by any registry): the share
 * targets the app names.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    QZONE,
    SMS
}
