/*
 * Dialog callback for MainActivity in which only the neutral button acts, exiting the app;
 * positive and negative presses do nothing.
 */
package com.dratarex.app.belvavia.view.home;

import app.ui.base.BaseActivity;

class MainExitListener implements BaseActivity.DialogActionCallback {
    final MainActivity mainActivity;

    MainExitListener(MainActivity at) {
        mainActivity = at;
    }

    @Override
    public void onNeutral() {
        mainActivity.exitApp();
    }

    @Override
    public void onPositive() {

    }

    @Override
    public void onNegative() {

    }
}
