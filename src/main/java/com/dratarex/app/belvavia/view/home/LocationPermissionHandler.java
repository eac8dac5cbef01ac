/*
 * Handles the location permission result for LocationActivity. A grant switches the screen into
 * its locating state, and a denial shows a short toast asking for location access; no animation is
 * started here.
 */
package com.dratarex.app.belvavia.view.home;

import com.tbruyelle.rxpermissions2.Permission;

import io.reactivex.functions.Consumer;

class LocationPermissionHandler implements Consumer<Permission> {
    final LocationActivity locationActivity;

    LocationPermissionHandler(LocationActivity at) {
        locationActivity = at;
    }

    @Override
    public void accept(Permission permissionResult) throws Exception {
        if (permissionResult.granted) {
            locationActivity.showLocatingState();
        } else {
            locationActivity.showShortToast("应用程序无法获取你的位置信息，请同意位置定位授权");
        }
    }
}
