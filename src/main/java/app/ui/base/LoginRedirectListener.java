/*
 * Handles the buttons of the dialog shown when the account is logged in elsewhere. The first
 * button opens LoginActivity.
 */
package app.ui.base;

import android.content.Intent;

import com.dratarex.app.belvavia.view.user.ConfirmDialog;
import com.dratarex.app.belvavia.view.user.LoginActivity;

class LoginRedirectListener implements ConfirmDialog.ConfirmDialogCallback {
    final BaseActivity activity;

    LoginRedirectListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFirstClick() {
        // Starts the login screen without finishing the current one.
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    @Override
    public void onSecondClick() {

    }
}
