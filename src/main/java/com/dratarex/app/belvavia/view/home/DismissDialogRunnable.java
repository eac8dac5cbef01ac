/*
 * Wraps UpdateDialog.dismiss in a Runnable so the dismissal can be scheduled or posted.
 */
package com.dratarex.app.belvavia.view.home;

class DismissDialogRunnable implements Runnable {
  final UpdateDialog dialog;

  DismissDialogRunnable(UpdateDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void run() {
    dialog.dismiss();
  }
}
