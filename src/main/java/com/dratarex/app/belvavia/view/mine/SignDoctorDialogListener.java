package com.dratarex.app.belvavia.view.mine;

import core.kit.app.base.dialog.DialogHelper;

class SignDoctorDialogListener implements DialogHelper.DialogActionCallback {
  final SignDoctorActivity activity;

  SignDoctorDialogListener(SignDoctorActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPositive() {
  }

  @Override
  public void onNeutral() {
    // The dialog is dismissed before finishing so that its window doesn't outlive the activity.
    activity.dismissCommonDialog();
    activity.finish();
  }

  @Override
  public void onNegative() {
  }
}
