/*
 * Listens to a no-title alert dialog on the lecture detail screen; its confirm callback runs no
 * action.
 */
package com.dratarex.app.belvavia.view.lecture;

import app.ui.dialog.NoTitleAlertDialog;

class LectureDetailEmptyListener implements NoTitleAlertDialog.NoTitleAlertDialogListener {
  final LectureDetailActivity activity;

  LectureDetailEmptyListener(LectureDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onConfirm() {

  }
}
