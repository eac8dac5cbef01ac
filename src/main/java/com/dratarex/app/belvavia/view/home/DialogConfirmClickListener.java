/*
 * Confirm-button handler for UpdateDialog that dismisses the dialog and then calls onUpdate; the
 * null check lets callers pass no listener at all.
 */
package com.dratarex.app.belvavia.view.home;

import android.view.View;

class DialogConfirmClickListener implements View.OnClickListener {
  final UpdateDialog dialog;

  final UpdateDialog.UpdateListener listener;

  DialogConfirmClickListener(UpdateDialog dialog, UpdateDialog.UpdateListener listener) {
    this.dialog = dialog;
    this.listener = listener;
  }

  @Override
  public void onClick(View v) {
    dialog.dismiss();
    if (listener != null) {
      listener.onUpdate();
    }
  }
}
