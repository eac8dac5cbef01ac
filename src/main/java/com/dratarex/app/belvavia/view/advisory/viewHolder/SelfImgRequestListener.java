/*
 * Glide request listener for one self-sent image. Whether the load succeeds or fails, it sets the
 * image view's progress to 100 and unregisters the progress listener for the same URL, so the
 * progress display finishes even without a final progress event.
 */
package com.dratarex.app.belvavia.view.advisory.viewHolder;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dratarex.app.belvavia.utils.glide.ProgressInterceptor;

class SelfImgRequestListener implements RequestListener<Drawable> {
    final SelfImgViewHolder holder;
    final String url;

    SelfImgRequestListener(SelfImgViewHolder holder, String url) {
        this.holder = holder;
        this.url = url;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                     boolean isFirstResource) {
        holder.ivImage.setProgress(100);
        ProgressInterceptor.removeListener(url);
        // Returning false leaves Glide's normal handling in place, so the error drawable is still
        // applied.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                     DataSource dataSource, boolean isFirstResource) {
        holder.ivImage.setProgress(100);
        ProgressInterceptor.removeListener(url);
        // Returning false lets Glide deliver the loaded drawable to the target as usual.
        return false;
    }
}
