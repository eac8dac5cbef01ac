/*
 * Handles the camera-permission result for the scanner screen.
 */
package com.dratarex.app.belvavia.qrcode;

import io.reactivex.functions.Consumer;

class CameraPermissionConsumer implements Consumer<Boolean> {
    final QrCodeActivity activity;

    CameraPermissionConsumer(QrCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Boolean granted) throws Exception {
        // When permission is denied it shows a toast ("cannot use the system camera, please grant
        // permission") and closes the screen; when granted it does nothing, and the camera opens
        // through the surface lifecycle.
        if (!granted) {
            activity.showShortToast("无法调用系统相机，请授权");
            activity.finish();
        }
    }
}
