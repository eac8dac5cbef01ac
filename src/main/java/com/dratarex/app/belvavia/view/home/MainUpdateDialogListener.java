/*
 * Connects UpdateDialog's actions to MainActivity. Choosing to update opens AppUpdateActivity, and
 * closing exits the app only when the current version info marks the update as forced.
 */
package com.dratarex.app.belvavia.view.home;

import android.content.Intent;

import com.dratarex.app.belvavia.application.MyApplication;

class MainUpdateDialogListener implements UpdateDialog.UpdateListener {

    final MainActivity mainActivity;

    MainUpdateDialogListener(MainActivity at) {
        mainActivity = at;
    }

    @Override
    public void onUpdate() {
        Intent i = new Intent(mainActivity, AppUpdateActivity.class);
        mainActivity.startActivity(i);
    }

    @Override
    public void onClose() {
        if (MyApplication.versionInfo.isForce()) {
            mainActivity.exitApp();
        }
    }
}
