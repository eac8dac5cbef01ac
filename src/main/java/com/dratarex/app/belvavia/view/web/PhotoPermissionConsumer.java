package com.dratarex.app.belvavia.view.web;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import d.a.d.f_2;

import java.io.File;
import java.util.ArrayList;

/**
 * One handler for every result from onBack. The camera result only records cameraPermitted; the
 * picker opens on a true READ_EXTERNAL_STORAGE result.
 */
class PhotoPermissionConsumer implements f_2<c.j.a.e_2> {
    final WebViewActivity activity;

    PhotoPermissionConsumer(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(c.j.a.e_2 permissionResult) throws Exception {
        // requested permission
        if (Manifest.permission.CAMERA.equals(permissionResult.a)) {
            if (permissionResult.c) {
                activity.showShortToast("拍摄照片需要您开启照相机权限");
            }
            activity.cameraPermitted = permissionResult.b;
        } else {
            if (permissionResult.c) {
                activity.showShortToast("选择图片需要您开启内存卡权限");
            }
            if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(permissionResult.a) && permissionResult.b) {
                // Photos taken in the picker go under belvaviaPic on external storage.
                File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "belvaviaPic");
                BGAPhotoPickerActivity.a_2 builder = new BGAPhotoPickerActivity.a_2(activity);
                builder.a(1);
                builder.a((ArrayList<String>) null);
                builder.a(false);
                // Capture is offered only while cameraPermitted is true, and it starts out true.
                if (activity.cameraPermitted) {
                    builder.a(takePhotoDir);
                }
                Intent intent = builder.a();
                // Returns through onActivityResult with code 1901.
                activity.startActivityForResult(intent, 1901);
            }
        }
    }
}
