/*
 * Click handler for the confirm button of ConfirmCancelDialog, which dismisses the dialog and then
 * calls onConfirm, skipping the call when no callback was given.
 */
package app.ui.dialog;

import android.view.View;

class ConfirmButtonListener implements View.OnClickListener {
    final ConfirmCancelDialog dialog;
    final ConfirmCancelDialog.ConfirmCancelDialogListener callback;

    ConfirmButtonListener(ConfirmCancelDialog dialog, ConfirmCancelDialog.ConfirmCancelDialogListener callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        if (callback != null)
            callback.onConfirm();
    }
}
