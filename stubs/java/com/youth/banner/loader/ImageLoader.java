/*
 * Stand-in for the com.youth.banner library (1.4.x API; not served by any registry): the app's
 * subclass puts one image (an entry of the list given to Banner.setImages) into the ImageView the
 * banner made for that page.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
