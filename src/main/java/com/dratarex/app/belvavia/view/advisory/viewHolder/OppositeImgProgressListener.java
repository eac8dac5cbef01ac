/*
 * Forwards download progress for one image URL to the holder's image view. It unregisters itself
 * from ProgressInterceptor once progress reaches 100.
 */
package com.dratarex.app.belvavia.view.advisory.viewHolder;

import com.dratarex.app.belvavia.utils.glide.ProgressInterceptor;
import com.dratarex.app.belvavia.utils.glide.ProgressListener;

class OppositeImgProgressListener implements ProgressListener {
    final OppositeImgViewHolder holder;
    final String url;

    OppositeImgProgressListener(OppositeImgViewHolder holder, String url) {
        this.holder = holder;
        this.url = url;
    }

    @Override
    public void onProgress(int progress) {
        // The listener is removed before the last update, but the value 100 is still shown.
        if (progress == 100) {
            ProgressInterceptor.removeListener(url);
        }
        holder.ivImage.setProgress(progress);
    }
}
