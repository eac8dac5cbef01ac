/*
 * Reacts to the outcome of a QR code job for SignDoctorActivity. On success the image view is made
 * visible and loaded through ImageUtils from the url given at construction. On failure the view is
 * hidden.
 */
package com.dratarex.app.belvavia.view.mine;

import android.view.View;
import android.widget.ImageView;

import com.dratarex.app.belvavia.qrcode.QrCodeUtils;
import com.dratarex.app.belvavia.utils.glide.ImageUtils;

class QrCodeLoadCallback implements QrCodeUtils.QrCodeCallback {

    final SignDoctorActivity activity;
    final ImageView imageView;
    final String url;

    QrCodeLoadCallback(SignDoctorActivity activity, ImageView imageView, String url) {
        this.activity = activity;
        this.imageView = imageView;
        this.url = url;
    }

    @Override
    public void onSuccess(String filePath) {
        imageView.setVisibility(View.VISIBLE);
        ImageUtils.loadImage(activity, url, imageView);
    }

    @Override
    public void onFailure() {
        imageView.setVisibility(View.GONE);
    }
}
