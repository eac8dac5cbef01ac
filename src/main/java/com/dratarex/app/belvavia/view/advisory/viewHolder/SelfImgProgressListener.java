/*
 * Passes download progress for one self-sent image URL to the holder's image view. It removes
 * itself from ProgressInterceptor when progress hits 100.
 */
package com.dratarex.app.belvavia.view.advisory.viewHolder;

import com.dratarex.app.belvavia.utils.glide.ProgressInterceptor;
import com.dratarex.app.belvavia.utils.glide.ProgressListener;

class SelfImgProgressListener implements ProgressListener {
    final SelfImgViewHolder holder;
    final String url;

    SelfImgProgressListener(SelfImgViewHolder holder, String url) {
        this.holder = holder;
        this.url = url;
    }

    @Override
    public void onProgress(int progress) {
        // Removal comes before the update, and the value 100 is still displayed.
        if (progress == 100) {
            ProgressInterceptor.removeListener(url);
        }
        holder.ivImage.setProgress(progress);
    }
}
