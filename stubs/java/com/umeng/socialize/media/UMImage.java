/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize; not served by any registry): an image (by
 * its URL) used as a share thumbnail.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public UMImage(Context context, String imageUrl) {
    }
}
