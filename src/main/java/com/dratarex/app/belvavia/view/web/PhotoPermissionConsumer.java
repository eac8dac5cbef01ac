/*
 * Handles the per-permission results requested by WebViewActivity.onBack, with one call for each
 * permission. A CAMERA result is stored in cameraPermitted. A granted READ_EXTERNAL_STORAGE result
 * opens the photo picker with request code 1901, which onActivityResult handles.
 */
package com.dratarex.app.belvavia.view.web;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import io.reactivex.functions.Consumer;

import java.io.File;

class PhotoPermissionConsumer implements Consumer<com.tbruyelle.rxpermissions2.Permission> {
    final WebViewActivity activity;

    PhotoPermissionConsumer(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(com.tbruyelle.rxpermissions2.Permission permissionResult) throws Exception {
        // requested permission
        if (Manifest.permission.CAMERA.equals(permissionResult.name)) {
            // The toast appears only when the system says a rationale should be shown, meaning the
            // user denied this permission before without asking not to be asked again.
            if (permissionResult.shouldShowRequestPermissionRationale) {
                activity.showShortToast("拍摄照片需要您开启照相机权限");
            }
            activity.cameraPermitted = permissionResult.granted;
        } else {
            if (permissionResult.shouldShowRequestPermissionRationale) {
                activity.showShortToast("选择图片需要您开启内存卡权限");
            }
            // A WRITE_EXTERNAL_STORAGE result only ever gets the rationale toast and never opens
            // the picker.
            if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(permissionResult.name) && permissionResult.granted) {
                // Photos taken in the picker go under belvaviaPic on external storage.
                File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "belvaviaPic");
                BGAPhotoPickerActivity.IntentBuilder builder = new BGAPhotoPickerActivity.IntentBuilder(activity);
                // At most one photo can be picked, which is why case 1901 reads only the first
                // path.
                builder.maxChooseCount(1);
                builder.selectedPhotos(null);
                builder.pauseOnScroll(false);
                if (activity.cameraPermitted) {
                    builder.cameraFileDir(takePhotoDir);
                }
                Intent intent = builder.build();
                activity.startActivityForResult(intent, 1901);
            }
        }
    }
}
