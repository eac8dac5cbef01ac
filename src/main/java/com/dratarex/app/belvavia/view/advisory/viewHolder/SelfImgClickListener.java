/*
 * Click handler that opens the photo viewer for one self-sent image through the holder's
 * showImageDialog, using the captured URL.
 */
package com.dratarex.app.belvavia.view.advisory.viewHolder;

import android.view.View;

class SelfImgClickListener implements View.OnClickListener {
    final SelfImgViewHolder holder;
    final String url;

    SelfImgClickListener(SelfImgViewHolder holder, String url) {
        this.holder = holder;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        holder.showImageDialog(url);
    }
}
