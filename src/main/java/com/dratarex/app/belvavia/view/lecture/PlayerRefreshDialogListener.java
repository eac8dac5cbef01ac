/*
 * Handles the trial-ended dialog from LectureDetailPlayerListener.onTryLookEnd. Confirming calls
 * the owning activity's followLecture, and cancel runs nothing.
 */
package com.dratarex.app.belvavia.view.lecture;

import app.ui.dialog.ConfirmCancelDialog;

class PlayerRefreshDialogListener implements ConfirmCancelDialog.ConfirmCancelDialogListener {
  final LectureDetailPlayerListener owner;

  PlayerRefreshDialogListener(LectureDetailPlayerListener owner) {
    this.owner = owner;
  }

  @Override
  public void onConfirm() {
    owner.activity.followLecture();
  }

  @Override
  public void onCancel() {
  }
}
