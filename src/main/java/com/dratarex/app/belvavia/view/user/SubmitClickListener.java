/*
 * On click, has the presenter send a code for the activity's phone number, with the image
 * validator's key and the trimmed text typed into the image dialog.
 */
package com.dratarex.app.belvavia.view.user;

import android.view.View;


class SubmitClickListener implements View.OnClickListener {
    final RegisterActivity activity;

    SubmitClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.presenter.sendValiCode(activity.phoneNumber, activity.imgValidator.getKey(), activity.imgValidateDialog.getCode().trim());
    }
}
