/*
 * Click handler that calls BaseActivity.exit(), attached to the iv_back view.
 */
package app.ui.base;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final BaseActivity activity;

    FinishClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.exit();
    }
}
