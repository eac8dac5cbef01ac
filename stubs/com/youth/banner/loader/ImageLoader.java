package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Stand-in for the unserved Banner library: puts one of the banner's images (as given to
 * Banner.setImages: a URL, path, resource id, ...) into the ImageView of its page. The app
 * subclasses it with its image loading.
 */
public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
