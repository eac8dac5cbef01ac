/*
 * Reacts to each permission result from a request made by HomeFragment. A granted fine or coarse
 * location permission starts location through the fragment. A denial for which a rationale may
 * still be shown produces a short toast naming the needed permission.
 */
package com.dratarex.app.belvavia.view.home;

import android.Manifest;
import android.widget.Toast;

import com.tbruyelle.rxpermissions2.Permission;

import io.reactivex.functions.Consumer;

class HomeFragmentPermissionResultHandler implements Consumer<Permission> {
    final HomeFragment homeFragment;

    HomeFragmentPermissionResultHandler(HomeFragment fragment) {
        homeFragment = fragment;
    }

    @Override
    public void accept(Permission permissionResult) throws Exception {
        if (permissionResult.granted) {
            // Granted permissions other than the two location ones fall through the switch and do
            // nothing.
            switch (permissionResult.name) {
                case Manifest.permission.ACCESS_FINE_LOCATION:
                case Manifest.permission.ACCESS_COARSE_LOCATION:
                    homeFragment.startLocation();
                    break;
            }
        } else if (permissionResult.shouldShowRequestPermissionRationale) {
            switch (permissionResult.name) {
                case Manifest.permission.ACCESS_FINE_LOCATION:
                case Manifest.permission.ACCESS_COARSE_LOCATION:
                    Toast.makeText(homeFragment.getContext(), "我们需要您开启定位权限", Toast.LENGTH_SHORT).show();
                    break;
                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                    Toast.makeText(homeFragment.getContext(), "我们需要您开启读写内存卡权限", Toast.LENGTH_SHORT).show();
                    break;
                case Manifest.permission.READ_PHONE_STATE:
                    Toast.makeText(homeFragment.getContext(), "我们需要您开启读取手机状态权限", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }
}
