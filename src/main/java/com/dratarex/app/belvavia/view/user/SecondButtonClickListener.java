/*
 * Handles the dialog's second button. It dismisses the dialog, then calls onSecondClick on the
 * callback if one was given.
 */
package com.dratarex.app.belvavia.view.user;

import android.view.View;

class SecondButtonClickListener implements android.view.View.OnClickListener {
    final ConfirmDialog dialog;
    final ConfirmDialog.ConfirmDialogCallback callback;

    SecondButtonClickListener(ConfirmDialog confirmDialog, ConfirmDialog.ConfirmDialogCallback confirmDialogCallback){
        this.dialog = confirmDialog;
        this.callback = confirmDialogCallback;
    }
    @Override
    public void onClick(View v) {
        // Dismissal comes before the callback, so the dialog closes even when no callback was
        // supplied.
        dialog.dismiss();
        ConfirmDialog.ConfirmDialogCallback callback = this.callback;
        if (callback != null){
            callback.onSecondClick();
        }
    }
}
