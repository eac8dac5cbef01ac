/*
 * Click listener that shows the loading state, then asks the activity's presenter to verify the
 * reset code from the stored telephone, the current image key and the trimmed dialog code.
 */
package com.dratarex.app.belvavia.view.user;

import android.view.View;

class FindPasswordSubmitListener implements android.view.View.OnClickListener {

    final FindPasswordActivity activity;

    FindPasswordSubmitListener(FindPasswordActivity activity){
        this.activity = activity;

    }


    @Override
    public void onClick(View v) {
        activity.showLoading();
        activity.presenter.verifyResetCode(activity.telephone, activity.imgValidator.getKey(), activity.validateImageDialog.getCode().trim());


    }
}
