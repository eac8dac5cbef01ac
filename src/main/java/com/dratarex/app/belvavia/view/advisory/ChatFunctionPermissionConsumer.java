/*
 * Handles each RxPermissions result for the chat function fragment, treating a result as camera or
 * not camera by its permission name. A long rationale toast appears whenever RxPermissions reports
 * the request was denied without "never ask again".
 */
package com.dratarex.app.belvavia.view.advisory;

import com.tbruyelle.rxpermissions2.Permission;

import io.reactivex.functions.Consumer;

class ChatFunctionPermissionConsumer implements Consumer<Permission> {
    final ChatFunctionFragment fragment;

    ChatFunctionPermissionConsumer(final ChatFunctionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Permission permission) throws Exception {
        if ("android.permission.CAMERA".equals(permission.name)) {
            if (permission.shouldShowRequestPermissionRationale) {
                fragment.showLongToast("拍摄照片需要您开启照相机权限");
            }
            // Records the camera outcome on the fragment; a denial sets the flag back to false.
            fragment.saveToFile = permission.granted;
        } else {
            if (permission.shouldShowRequestPermissionRationale) {
                fragment.showLongToast("选择图片需要您开启内存卡权限");
            }
            // Only a granted read-storage result opens the picker; any other non-camera permission
            // just gets the toast.
            if (("android.permission.READ_EXTERNAL_STORAGE".equals(permission.name)) && permission.granted) {
                fragment.openPhotoPicker();
            }
        }
    }
}
