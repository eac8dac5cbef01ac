/*
 * Handles each RxPermissions result for the pic-text advisory activity, splitting results into
 * camera and not camera by name. Short rationale toasts appear when the request was denied without
 * "never ask again".
 */
package com.dratarex.app.belvavia.view.advisory;

import com.tbruyelle.rxpermissions2.Permission;

import io.reactivex.functions.Consumer;

class PicTextPermissionConsumer implements Consumer<Permission> {
    final PicTextAdvisoryActivity activity;

    PicTextPermissionConsumer(final PicTextAdvisoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Permission permission) throws Exception {
        if ("android.permission.CAMERA".equals(permission.name)) {
            if (permission.shouldShowRequestPermissionRationale) {
                activity.showShortToast("拍摄照片需要您开启照相机权限");
            }
            activity.saveToFile = permission.granted;
            // Runs whether or not the camera was granted, so the picker opens in both cases while
            // saveToFile carries the outcome.
            activity.openPhotoPicker();
        } else {
            // Every non-camera result writes this one flag, so with several storage permissions
            // the last result delivered wins.
            activity.hasStoragePermission = permission.granted;
            if (permission.shouldShowRequestPermissionRationale) {
                activity.showShortToast("选择图片需要您开启内存卡权限");
            }
        }
    }
}
