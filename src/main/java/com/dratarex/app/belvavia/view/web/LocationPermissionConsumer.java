/*
 * Handles the combined result for coarse and fine location requested in WebViewActivity.onReset.
 * Because the results are combined, location starts only if both permissions are granted;
 * otherwise a toast asks for the permission.
 */
package com.dratarex.app.belvavia.view.web;

import com.dratarex.app.belvavia.R;

import io.reactivex.functions.Consumer;

class LocationPermissionConsumer implements Consumer<com.tbruyelle.rxpermissions2.Permission> {
    final WebViewActivity activity;

    LocationPermissionConsumer(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(com.tbruyelle.rxpermissions2.Permission permissionResult) throws Exception {
        if (permissionResult.granted) {
            activity.startLocation();
        } else {
            activity.showShortToast(activity.getString(R.string.need_your_locate_permission));
        }
    }
}
