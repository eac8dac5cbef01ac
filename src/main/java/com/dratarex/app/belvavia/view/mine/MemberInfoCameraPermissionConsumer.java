/*
 * Handles the result of a camera permission request for `MemberInfoActivity`. If the permission is
 * granted, it opens `QrCodeIdCardActivity` with extra "request_function" and request code 1008. If
 * it is denied, it shows a toast asking for camera consent and requests the permission again.
 */
package com.dratarex.app.belvavia.view.mine;

import android.content.Intent;

import com.dratarex.app.belvavia.view.common.QrCodeIdCardActivity;

class MemberInfoCameraPermissionConsumer implements io.reactivex.functions.Consumer<Boolean> {
  final MemberInfoActivity activity;

  final com.tbruyelle.rxpermissions2.RxPermissions permissions;


  MemberInfoCameraPermissionConsumer(MemberInfoActivity activity, com.tbruyelle.rxpermissions2.RxPermissions permissions) {
    this.activity = activity;
    this.permissions = permissions;
  }

  @Override
  public void accept(Boolean result) throws Exception {
    if (result) {
      Intent intent = new Intent(activity, QrCodeIdCardActivity.class);
      intent.putExtra("request_function", 1008);
      // The same value 1008 is both the extra and the request code, so the activity's result
      // handler can match the result.
      activity.startActivityForResult(intent, 1008);
    } else {
      activity.showShortToast("要使用扫描功能，请同意相机授权");
      permissions.request("android.permission.CAMERA");
    }
  }
}
