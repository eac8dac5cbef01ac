/*
 * Close-button handler for UpdateDialog that dismisses the dialog first and then calls onClose; a
 * null listener is allowed and only skips the callback.
 */
package com.dratarex.app.belvavia.view.home;

import android.view.View;

class DialogCloseClickListener implements View.OnClickListener {
  final UpdateDialog dialog;

  final UpdateDialog.UpdateListener listener;

  DialogCloseClickListener(UpdateDialog dialog, UpdateDialog.UpdateListener listener) {
    this.dialog = dialog;
    this.listener = listener;
  }

  @Override
  public void onClick(View v) {
    dialog.dismiss();
    if (listener != null) {
      listener.onClose();
    }
  }
}
