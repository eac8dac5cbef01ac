/*
 * Behaves like LectureDetailRefreshDialogListener: confirming calls the activity's followLecture,
 * and cancelling the dialog runs nothing.
 */
package com.dratarex.app.belvavia.view.lecture;

import app.ui.dialog.ConfirmCancelDialog;

class LectureDetailRefreshDialogListenerC implements ConfirmCancelDialog.ConfirmCancelDialogListener {
  final LectureDetailActivity activity;

  LectureDetailRefreshDialogListenerC(LectureDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onConfirm() {
	  activity.followLecture();
  }

  @Override
  public void onCancel() {
  }
}
