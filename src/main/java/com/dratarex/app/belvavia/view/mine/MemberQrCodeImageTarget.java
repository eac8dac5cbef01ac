/*
 * Receives a drawable loaded by Glide, shows it in ivImage and turns it into a bitmap for
 * generateQrCode, so QR generation starts only after the image has loaded or failed.
 */
package com.dratarex.app.belvavia.view.mine;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dratarex.app.belvavia.utils.glide.ImageUtils;

class MemberQrCodeImageTarget extends SimpleTarget<Drawable> {
    final MemberQrCodeActivity activity;

    MemberQrCodeImageTarget(MemberQrCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        activity.ivImage.setImageDrawable(resource);
        activity.generateQrCode(ImageUtils.drawableToBitmap(resource));
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        // The super call keeps SimpleTarget's default failure handling before the activity is
        // told.
        super.onLoadFailed(errorDrawable);
        // generateQrCode is still called on failure and gets null when no error drawable was set,
        // so it must accept a null bitmap.
        activity.generateQrCode(errorDrawable != null ? ImageUtils.drawableToBitmap(errorDrawable) : null);
    }
}
