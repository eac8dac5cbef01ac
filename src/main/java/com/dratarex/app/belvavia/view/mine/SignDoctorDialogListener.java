/*
 * Only the neutral button acts: it dismisses the common dialog and then finishes
 * SignDoctorActivity. Positive and negative do nothing.
 */
package com.dratarex.app.belvavia.view.mine;

import app.ui.base.BaseActivity;

class SignDoctorDialogListener implements BaseActivity.DialogActionCallback {
  final SignDoctorActivity activity;

  SignDoctorDialogListener(SignDoctorActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPositive() {
  }

  @Override
  public void onNeutral() {
    activity.dismissCommonDialog();
    activity.finish();
  }

  @Override
  public void onNegative() {
  }
}
