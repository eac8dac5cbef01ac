/*
 * Handles the two buttons of a confirm dialog shown from RegisterActivity: the first button opens
 * LoginActivity and the second opens FindPasswordActivity, and either choice finishes the
 * registration screen.
 */
package com.dratarex.app.belvavia.view.user;

import android.content.Intent;

class AccountChoiceHandler implements ConfirmDialog.ConfirmDialogCallback {

    final RegisterActivity activity;

    AccountChoiceHandler(RegisterActivity activity) {
        this.activity = activity;
    }
    /**
     * 登录
     */
    @Override
    public void onFirstClick() {
        Intent intent = new Intent(activity, LoginActivity.class);
        // The login screen gets a ShowBackKey extra set to true; the password screen gets no
        // extra.
        activity.putBooleanExtra(intent, "ShowBackKey", true);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * 找回密码
     */
    @Override
    public void onSecondClick() {
        Intent intent = new Intent(activity, FindPasswordActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
