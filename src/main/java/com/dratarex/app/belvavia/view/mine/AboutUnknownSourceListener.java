/*
 * Handles the buttons of a dialog on the about screen. Positive opens the system screen that
 * allows installs from unknown sources, and negative closes every stacked activity when the
 * version info marks the update as forced.
 */
package com.dratarex.app.belvavia.view.mine;

import android.content.Intent;

import app.ui.base.BaseActivity;

import com.dratarex.app.belvavia.utils.ActivityStack;

class AboutUnknownSourceListener implements BaseActivity.DialogActionCallback {
  final AboutActivity activity;

  AboutUnknownSourceListener(AboutActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPositive() {
    Intent intent = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES");
    // The result comes back through the activity's onActivityResult with request code 1004.
    activity.startActivityForResult(intent, 1004);
  }

  @Override
  public void onNeutral() {
  }

  @Override
  public void onNegative() {
    if (activity.versionInfo.isForce()) {
      ActivityStack.finishAll();
    }
  }
}
