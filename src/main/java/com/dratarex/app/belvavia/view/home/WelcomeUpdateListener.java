/*
 * Dialog callback for WelcomeActivity in which the neutral button finishes the welcome screen and
 * the positive and negative buttons do nothing.
 */
package com.dratarex.app.belvavia.view.home;

import app.ui.base.BaseActivity;

class WelcomeUpdateListener implements BaseActivity.DialogActionCallback {
    final WelcomeActivity welcomeActivity;

    WelcomeUpdateListener(WelcomeActivity at) {
        welcomeActivity = at;
    }

    @Override
    public void onPositive() {
    }

    @Override
    public void onNegative() {
    }

    @Override
    public void onNeutral() {
        welcomeActivity.finish();
    }
}
