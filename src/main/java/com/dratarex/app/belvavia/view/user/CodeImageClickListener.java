package com.dratarex.app.belvavia.view.user;

import android.view.View;

class CodeImageClickListener implements View.OnClickListener {
    final RegisterActivity activity;

    CodeImageClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    /**
     * Which view was clicked is ignored; every click runs reloadImageValidator.
     */
    @Override
    public void onClick(View v) {
        activity.reloadImageValidator();
    }
}
