package com.dratarex.app.belvavia.view.user;

import android.view.View;

class ActionClickListener implements View.OnClickListener {
    final RegisterActivity activity;

    ActionClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    /**
     * Which view was clicked is ignored; every click runs clearImageValidator.
     */
    @Override
    public void onClick(View v) {
        activity.clearImageValidator();
    }
}
