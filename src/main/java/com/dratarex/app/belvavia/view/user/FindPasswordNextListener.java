/*
 * Click listener that only asks FindPasswordActivity to clear its validate image, using the
 * activity it was built with.
 */
package com.dratarex.app.belvavia.view.user;

import android.view.View;

class FindPasswordNextListener implements android.view.View.OnClickListener {

    final FindPasswordActivity activity;

    FindPasswordNextListener(FindPasswordActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.clearValidateImage();
    }

}
