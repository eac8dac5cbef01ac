/*
 * Handles the login prompt shown by LectureDetailPlayerListener.onLoginRequired. Confirming starts
 * LoginActivity for a result with request code 1001 through the owner's activity. Cancel runs
 * nothing.
 */
package com.dratarex.app.belvavia.view.lecture;

import android.content.Intent;

import app.ui.dialog.ConfirmCancelDialog;
import com.dratarex.app.belvavia.view.user.LoginActivity;

class LectureDetailLoginDialogListener implements ConfirmCancelDialog.ConfirmCancelDialogListener {
  final LectureDetailPlayerListener owner;

  LectureDetailLoginDialogListener(LectureDetailPlayerListener owner) {
    this.owner = owner;
  }

  @Override
  public void onConfirm() {
    Intent intent = new Intent(owner.activity, LoginActivity.class);
    owner.activity.startActivityForResult(intent, 1001);
  }

  @Override
  public void onCancel() {
  }
}
