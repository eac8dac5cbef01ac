/*
 * Binds an image message from the other party: builds a sized image URL from the message content,
 * loads it into a ProgressImageView, and registers a download-progress listener under that URL.
 * Tapping the image hands a second URL, built with size argument 0, to the click listener. Nothing
 * is loaded or registered when the built URL is empty.
 */
package com.dratarex.app.belvavia.view.advisory.viewHolder;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.dratarex.app.belvavia.R;
import com.dratarex.app.belvavia.bean.AdvisoryChatBean;
import com.dratarex.app.belvavia.utils.glide.ImageUtils;
import com.dratarex.app.belvavia.utils.glide.ProgressInterceptor;
import com.dratarex.app.belvavia.view.advisory.ProgressImageView;

import app.config.HospitalUrlBuilder;

public class OppositeImgViewHolder extends ChatItemBaseHolder {

    ProgressImageView ivImage;

    public OppositeImgViewHolder(Context context, ViewGroup parent) {
        super(context, R.layout.item_opposite_img_chat_rv, parent);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(final AdvisoryChatBean item) {
        super.bind(item);
        // Size argument 1 gives the URL shown in the bubble.
        final String imgUrl = HospitalUrlBuilder.buildSizedUrl(item.getContent(), 1);
        if (!TextUtils.isEmpty(imgUrl)) {
            ImageUtils.loadImageWithSize(getContext(), imgUrl,
                    ivImage, R.mipmap.advisory_img_loading, R.mipmap.advisory_img_error);
        }

        // Registered only when imgUrl is non-empty. The listener is keyed by the URL string.
        if (!TextUtils.isEmpty(imgUrl)) {
            ProgressInterceptor.addListener(imgUrl, new OppositeImgProgressListener(this, imgUrl));
        }

        if (!TextUtils.isEmpty(imgUrl)) {
            // Progress starts at 0 on each bind, since a recycled holder may still show the last
            // image's progress.
            ivImage.setProgress(0);
            ImageUtils.loadImageWithListener(getContext(), imgUrl, R.mipmap.advisory_img_error, new OppositeImgRequestListener(this, imgUrl), ivImage);
        }
        // Built even when the display URL is empty, so the click listener is always replaced for
        // the new item.
        String originUrl = HospitalUrlBuilder.buildSizedUrl(item.getContent(), 0);
        ivImage.setOnClickListener(new OppositeImgClickListener(this, originUrl));
    }

}
