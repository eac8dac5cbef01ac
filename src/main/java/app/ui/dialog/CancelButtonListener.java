/*
 * Click handler for the cancel button of ConfirmCancelDialog. It dismisses the dialog first, then
 * calls onCancel when a callback was given, so a null callback just closes it.
 */
package app.ui.dialog;

import android.view.View;

class CancelButtonListener implements View.OnClickListener {
    final ConfirmCancelDialog dialog;
    final ConfirmCancelDialog.ConfirmCancelDialogListener callback;

    CancelButtonListener(ConfirmCancelDialog confirmCancelDialog, ConfirmCancelDialog.ConfirmCancelDialogListener listener) {
        this.dialog = confirmCancelDialog;
        this.callback = listener;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        if (this.callback != null)
            this.callback.onCancel();
    }
}
