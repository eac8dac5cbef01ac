/*
 * Handles the update dialog on the about screen. Updating opens AppUpdateActivity. Closing ends
 * every activity in ActivityStack when the version info is forced, so the app cannot go on past a
 * forced update.
 */
package com.dratarex.app.belvavia.view.mine;

import android.content.Intent;

import com.dratarex.app.belvavia.utils.ActivityStack;
import com.dratarex.app.belvavia.view.home.AppUpdateActivity;
import com.dratarex.app.belvavia.view.home.UpdateDialog;

class AboutUpdateListener implements UpdateDialog.UpdateListener {
  final AboutActivity activity;

  AboutUpdateListener(AboutActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onUpdate() {
    Intent intent = new Intent(activity, AppUpdateActivity.class);
    activity.startActivity(intent);
  }

  @Override
  public void onClose() {
    if (activity.versionInfo.isForce()) {
      ActivityStack.finishAll();
    }
  }
}
