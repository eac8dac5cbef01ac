/*
 * On a granted location permission, starts the locate button's frame animation and puts
 * LocationActivity into its locating state. On a denial, it shows a short toast asking for
 * location permission.
 */
package com.dratarex.app.belvavia.view.home;

import android.graphics.drawable.AnimationDrawable;

import com.tbruyelle.rxpermissions2.Permission;

import io.reactivex.functions.Consumer;

class LocationAnimationPermissionHandler implements Consumer<Permission> {
    final LocationActivity locationActivity;

    LocationAnimationPermissionHandler(LocationActivity at) {
        locationActivity = at;
    }

    @Override
    public void accept(Permission permissionResult) throws Exception {
        if (permissionResult.granted) {
            // The AnimationDrawable is read from the button background once and cached on the
            // activity. LocationResultRunnable nulls it after a fix, so it is fetched again on the
            // next grant.
            if (locationActivity.locatingAnimation == null) {
                locationActivity.locatingAnimation = (AnimationDrawable) locationActivity.btnStartLocation.getBackground();
            }
            locationActivity.locatingAnimation.start();
            locationActivity.showLocatingState();
        } else {
            locationActivity.showShortToast("应用程序无法获取你的位置信息，请同意位置定位授权");
        }
    }
}
