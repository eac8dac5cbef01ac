/*
 * Handles the location permission result for HomeFragment. If the permission is granted, it opens
 * LocationActivity for a result; otherwise it shows a long toast asking the user to allow location
 * access.
 */
package com.dratarex.app.belvavia.view.home;

import android.content.Intent;

import com.tbruyelle.rxpermissions2.Permission;

import io.reactivex.functions.Consumer;

class HomeFragmentLocationHandler implements Consumer<Permission> {

    final HomeFragment homeFragment;

    HomeFragmentLocationHandler(HomeFragment fragment) {
        homeFragment = fragment;
    }

    @Override
    public void accept(Permission permissionResult) throws Exception {
        if (permissionResult.granted) {
            // Android delivers this activity's result back to the fragment under request code
            // 1005.
            homeFragment.startActivityForResult(new Intent(homeFragment.getContext(), LocationActivity.class), 1005);
        } else {
            homeFragment.showLongToast("应用程序无法获取你的位置信息，请同意位置定位授权");
        }
    }
}
