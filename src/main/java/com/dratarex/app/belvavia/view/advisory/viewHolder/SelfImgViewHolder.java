/*
 * Binds an image message sent by the user: picks the image source, registers a progress listener
 * keyed by it, loads the image, shows the delivery state, and attaches a click listener with the
 * full-size source. Messages that are still local use their content unchanged as the image source;
 * others get sized server URLs. Delivery state comes from getMsgState and decides between a status
 * text and a failure icon.
 */
package com.dratarex.app.belvavia.view.advisory.viewHolder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dratarex.app.belvavia.R;
import com.dratarex.app.belvavia.bean.AdvisoryChatBean;
import com.dratarex.app.belvavia.utils.glide.ImageUtils;
import com.dratarex.app.belvavia.utils.glide.ProgressInterceptor;
import com.dratarex.app.belvavia.view.advisory.ProgressImageView;

import app.config.HospitalUrlBuilder;

public class SelfImgViewHolder extends ChatItemBaseHolder {

    ImageView ivSendFail;
    TextView tvReadState;
    ProgressImageView ivImage;

    public SelfImgViewHolder(Context context, ViewGroup parent) {
        super(context, R.layout.item_self_img_chat_rv, parent);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(final AdvisoryChatBean item) {

        super.bind(item);
        String imgUrl;
        // A local message's content is used as the source directly, with no URL building.
        if (item.isLocalMsg()) {
            imgUrl = item.getContent();
        } else {
            imgUrl = HospitalUrlBuilder.buildSizedUrl(item.getContent(), 1);
        }
        // Registered before loading, only when imgUrl is non-empty.
        if (!TextUtils.isEmpty(imgUrl)) {
            ProgressInterceptor.addListener(imgUrl, new SelfImgProgressListener(this, imgUrl));
        }

        if (!TextUtils.isEmpty(imgUrl)) {
            // Reset so a recycled holder starts the new image's progress from zero.
            ivImage.setProgress(0);
            ImageUtils.loadImageWithListener(getContext(), imgUrl, R.mipmap.advisory_img_error, new SelfImgRequestListener(this, imgUrl), ivImage);
        }

        // Defaults are restored before the switch so a recycled holder that last showed a failed
        // message does not keep the failure icon.
        tvReadState.setVisibility(View.VISIBLE);
        ivSendFail.setVisibility(View.GONE);
        // -2 hides the status and shows the failure icon; -1, 0, 2 and 1 each set their status
        // string; any other value leaves the status visible with whatever text it already had.
        switch (item.getMsgState()) {
            case -2:
                tvReadState.setVisibility(View.GONE);
                ivSendFail.setVisibility(View.VISIBLE);
                break;
            case -1:
                tvReadState.setText(getContext().getString(R.string.state_sending));
                break;
            case 0:
                tvReadState.setText(getContext().getString(R.string.state_send));
                break;
            case 2:
                tvReadState.setText(getContext().getString(R.string.state_receive));
                break;
            case 1:
                tvReadState.setText(getContext().getString(R.string.state_read));
                break;
        }
        String url;
        // Local messages open their content as is; remote ones use size argument 0 instead of the
        // 1 used for the bubble.
        if (item.isLocalMsg()) {
            url = item.getContent();
        } else {
            url = HospitalUrlBuilder.buildSizedUrl(item.getContent(), 0);

        }
        ivImage.setOnClickListener(new SelfImgClickListener(this, url));
    }

}
