/*
 * ConfirmDialog callback for AppUpdateActivity whose first button starts downloading the stored
 * url through the activity; the second button does nothing.
 */
package com.dratarex.app.belvavia.view.home;

import com.dratarex.app.belvavia.view.user.ConfirmDialog;

class InstallUpdateCallback implements ConfirmDialog.ConfirmDialogCallback {
  final AppUpdateActivity activity;

  final String url;
  InstallUpdateCallback(AppUpdateActivity activity, String url) {
    this.activity = activity;
    this.url = url;
  }

  @Override
  public void onFirstClick() {
    activity.startDownload(url);
  }

  @Override
  public void onSecondClick() {
  }
}
