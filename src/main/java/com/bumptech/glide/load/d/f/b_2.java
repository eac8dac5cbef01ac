package com.bumptech.glide.load.d.f;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.h.h;
import com.bumptech.glide.load.b.F;
import com.bumptech.glide.load.d.a.r;
import com.bumptech.glide.load.j;

/**
 * Wraps a {@link Bitmap} resource into a {@link BitmapDrawable} resource using the given {@link Resources}.
 */
public class b_2 implements e_2<Bitmap, BitmapDrawable> {
  /**
   * Kept for the life of this transcoder; every call wraps its bitmap with these same Resources.
   */
  private final Resources resources;

  public b_2(Resources resources) {
    h.a(resources);
    this.resources = resources;
  }

  /**
   * The options argument is unused, so the result depends only on the resources and the input
   * resource.
   */
  @Override
  public F<BitmapDrawable> a(F<Bitmap> toTranscode, j options) {
    return r.a(resources, toTranscode);
  }
}
