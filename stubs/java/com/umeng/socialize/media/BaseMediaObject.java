/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize; not served by any registry): what the
 * shared media objects have in common: a title, a thumbnail and a description. No share client is
 * installed to send them, so they are not kept.
 */
package com.umeng.socialize.media;

public abstract class BaseMediaObject {

    public void setTitle(String title) {
    }

    public void setThumb(UMImage thumb) {
    }

    public void setDescription(String description) {
    }
}
