/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize; not served by any registry): a video (by
 * its URL) to share.
 */
package com.umeng.socialize.media;

public class UMVideo extends BaseMediaObject {

    public UMVideo(String url) {
    }
}
