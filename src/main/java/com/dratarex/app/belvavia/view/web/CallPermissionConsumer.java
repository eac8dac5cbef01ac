/*
 * Receives the combined CALL_PHONE permission result requested by WebViewActivity.onMessage. If
 * the permission is granted, it places a call straight to the stored number; otherwise it shows a
 * toast asking for the permission.
 */
package com.dratarex.app.belvavia.view.web;

import android.content.Intent;
import android.net.Uri;

import com.dratarex.app.belvavia.R;

import io.reactivex.functions.Consumer;

class CallPermissionConsumer implements Consumer<com.tbruyelle.rxpermissions2.Permission> {
    final WebViewActivity activity;
    final String phone;

    CallPermissionConsumer(WebViewActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void accept(com.tbruyelle.rxpermissions2.Permission permissionResult) throws Exception {
        if (permissionResult.granted) {
            Intent intent = new Intent(Intent.ACTION_CALL);
            // The number is appended to a tel: URI as given, with no encoding or checking.
            Uri data = Uri.parse("tel:" + phone);
            intent.setData(data);
            activity.startActivity(intent);
        } else {
            activity.showShortToast(activity.getString(R.string.need_your_call_permission));
        }
    }
}
