/*
 * Turns a bitmap resource into a drawable resource by passing it, with the stored Resources, to
 * LazyBitmapDrawableResource.obtain. The Resources object is checked once at construction and
 * reused for every call to transcode.
 */
package com.bumptech.glide.load.d.f;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

/**
 * Wraps a {@link Bitmap} resource into a {@link BitmapDrawable} resource using the given {@link Resources}.
 */
public class b_2 implements ResourceTranscoder<Bitmap, BitmapDrawable> {
  private final Resources resources;

  public b_2(Resources resources) {
    // A null Resources fails here at construction rather than later inside transcode.
    Preconditions.checkNotNull(resources);
    this.resources = resources;
  }

  @Override
  public Resource<BitmapDrawable> transcode(Resource<Bitmap> toTranscode, Options options) {
    // The options argument plays no part in the result.
    return LazyBitmapDrawableResource.obtain(resources, toTranscode);
  }
}
