/*
 * Shows the result of QR code generation on MemberQrCodeActivity. On success the image view
 * becomes visible, the tip text is hidden and the image at the returned URL is loaded into it. On
 * failure only the tip is shown.
 */
package com.dratarex.app.belvavia.view.mine;

import android.view.View;

import com.dratarex.app.belvavia.qrcode.QrCodeUtils;
import com.dratarex.app.belvavia.utils.glide.ImageUtils;

class MemberQrCodeCallback implements QrCodeUtils.QrCodeCallback {
    final MemberQrCodeActivity activity;

    MemberQrCodeCallback(MemberQrCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String qrCodeUrl) {
        activity.ivQrcode.setVisibility(View.VISIBLE);
        activity.tvTips.setVisibility(View.GONE);
        ImageUtils.loadImage(activity, qrCodeUrl, activity.ivQrcode);
    }

    @Override
    public void onFailure() {
        activity.ivQrcode.setVisibility(View.GONE);
        activity.tvTips.setVisibility(View.VISIBLE);
    }
}
