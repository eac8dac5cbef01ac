/*
 * Click handler for the single button of NoTitleAlertDialog. It dismisses the dialog, then calls
 * onConfirm when a callback was given.
 */
package app.ui.dialog;

import android.view.View;

class NoTitleAlertClickListener implements View.OnClickListener {
    final NoTitleAlertDialog dialog;
    final NoTitleAlertDialog.NoTitleAlertDialogListener callback;

    NoTitleAlertClickListener(NoTitleAlertDialog alertDialog, NoTitleAlertDialog.NoTitleAlertDialogListener listener) {
        dialog = alertDialog;
        callback = listener;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (callback != null)
            callback.onConfirm();
    }
}
