/*
 * On confirm, seeks the player to the position that LectureDetailPlayerListener.setPlayPosition
 * last stored in the activity's pendingState.
 */
package com.dratarex.app.belvavia.view.lecture;

import app.ui.dialog.NoTitleAlertDialog;

class LectureDetailSeekListener implements NoTitleAlertDialog.NoTitleAlertDialogListener {
  final LectureDetailActivity activity;

  LectureDetailSeekListener(LectureDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onConfirm() {
    activity.VPPlayer.seekTo(activity.pendingState);
  }
}
