/*
 * Runnable that sets UpdateDialog's network error text to GONE, so that showing the error can be
 * undone by scheduling this later.
 */
package com.dratarex.app.belvavia.view.home;

import android.view.View;

class HideDialogViewRunnable implements Runnable {
  final UpdateDialog dialog;

  HideDialogViewRunnable(UpdateDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void run() {
    dialog.networkErrorText.setVisibility(View.GONE);
  }
}
