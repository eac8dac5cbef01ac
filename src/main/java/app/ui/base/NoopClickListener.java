/*
 * Click handler that does nothing, attached by BaseActivity to view_home_back.
 */
package app.ui.base;

import android.view.View;

class NoopClickListener implements View.OnClickListener {
    final BaseActivity activity;

    NoopClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

    }
}
