/*
 * Runs after the one-second delay set by BodyCheckScanCameraPermissionConsumer and asks the
 * consumer's activity to request the camera permission again.
 */
package com.dratarex.app.belvavia.view.mine;

class PermissionDeniedRunnable implements Runnable {
    final BodyCheckScanCameraPermissionConsumer consumer;

    PermissionDeniedRunnable(BodyCheckScanCameraPermissionConsumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public void run() {
        consumer.activity.requestCameraPermission();
    }
}
