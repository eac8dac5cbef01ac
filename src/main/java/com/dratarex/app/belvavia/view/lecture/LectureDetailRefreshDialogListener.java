/*
 * Handles a ConfirmCancelDialog on the lecture detail screen. Confirming calls the activity's
 * followLecture, and cancel runs nothing.
 */
package com.dratarex.app.belvavia.view.lecture;

import app.ui.dialog.ConfirmCancelDialog;

class LectureDetailRefreshDialogListener implements ConfirmCancelDialog.ConfirmCancelDialogListener {
  final LectureDetailActivity activity;

  LectureDetailRefreshDialogListener(LectureDetailActivity activity) {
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
