/*
 * When run, dismisses SettingActivity's loading indicator and toasts the clear_succeed string to
 * report that clearing succeeded.
 */
package com.dratarex.app.belvavia.view.mine;

import com.dratarex.app.belvavia.R;

class SettingClearCacheTask implements Runnable {
  final SettingActivity activity;

  SettingClearCacheTask(SettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.dismissLoading();
    activity.showShortToast(activity.getString(R.string.clear_succeed));
  }
}
