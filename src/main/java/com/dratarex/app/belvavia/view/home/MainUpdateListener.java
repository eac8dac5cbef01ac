/*
 * Dialog callback for MainActivity's update flow. Positive opens the system screen for allowing
 * installs from unknown sources, negative exits only when the update is forced, and neutral does
 * nothing.
 */
package com.dratarex.app.belvavia.view.home;

import android.content.Intent;
import android.provider.Settings;

import app.ui.base.BaseActivity;

import com.dratarex.app.belvavia.application.MyApplication;

class MainUpdateListener implements BaseActivity.DialogActionCallback {

    final MainActivity mainActivity;

    MainUpdateListener(MainActivity at) {
        mainActivity = at;
    }

    @Override
    public void onPositive() {
        Intent i = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        // The settings screen's result returns to MainActivity under request code 1004.
        mainActivity.startActivityForResult(i, 1004);
    }

    @Override
    public void onNeutral() {
    }

    @Override
    public void onNegative() {
        if (MyApplication.versionInfo.isForce()) {
            mainActivity.exitApp();
        }
    }
}
