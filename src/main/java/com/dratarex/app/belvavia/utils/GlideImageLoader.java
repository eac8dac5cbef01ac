/*
 * Banner ImageLoader that has Glide load the path into the view, then sets the view's image from
 * the path parsed as a URI; path must be a String or the cast throws.
 */
package com.dratarex.app.belvavia.utils;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        //用Glide加载图片
        Glide.with(context).load(path).into(imageView);
        Uri uri = Uri.parse((String) path);
        imageView.setImageURI(uri);
    }
}
