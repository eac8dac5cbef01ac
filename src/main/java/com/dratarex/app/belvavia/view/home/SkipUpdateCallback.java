/*
 * ConfirmDialog callback for AppUpdateActivity whose first button logs the user out, passing
 * false, and then finishes all activities through ActivityStack; the second button does nothing.
 */
package com.dratarex.app.belvavia.view.home;

import com.dratarex.app.belvavia.utils.ActivityStack;
import com.dratarex.app.belvavia.utils.UserManager;
import com.dratarex.app.belvavia.view.user.ConfirmDialog;

class SkipUpdateCallback implements ConfirmDialog.ConfirmDialogCallback {
  final AppUpdateActivity activity;

  SkipUpdateCallback(AppUpdateActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFirstClick() {
    UserManager.getInstance().logout(activity, false);
    ActivityStack.finishAll();
  }

  @Override
  public void onSecondClick() {
  }
}
