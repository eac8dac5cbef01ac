/*
 * Handles the camera permission result as a Boolean. When it is granted, BodyCheckScanActivity
 * opens the QR scanner. When it is refused, a toast is shown and, one second later on the main
 * looper, PermissionDeniedRunnable asks for the permission again.
 */
package com.dratarex.app.belvavia.view.mine;

import android.os.Handler;

import io.reactivex.functions.Consumer;

class BodyCheckScanCameraPermissionConsumer implements Consumer<Boolean> {
    final BodyCheckScanActivity activity;

    BodyCheckScanCameraPermissionConsumer(BodyCheckScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Boolean aBoolean) throws Exception {
        if (aBoolean) {    // 用户授权
            activity.openQrScanner();
        } else {
            activity.showShortToast("你不能使用相机功能，请同意授权");
            new Handler(activity.getMainLooper()).postDelayed(new PermissionDeniedRunnable(this), 1000L);
        }
    }
}
