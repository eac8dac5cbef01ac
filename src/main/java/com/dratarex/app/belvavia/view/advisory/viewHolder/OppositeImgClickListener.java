/*
 * Click handler that opens the photo viewer for one opposite-side image by passing its captured
 * URL to the holder's showImageDialog.
 */
package com.dratarex.app.belvavia.view.advisory.viewHolder;

import android.view.View;

class OppositeImgClickListener implements View.OnClickListener {
    final OppositeImgViewHolder holder;
    final String url;

    OppositeImgClickListener(OppositeImgViewHolder holder, String url) {
        this.holder = holder;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        holder.showImageDialog(url);
    }
}
