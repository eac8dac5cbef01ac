/*
 * On every global layout pass, stores the title bar's height in LoginActivity.visibleHeight and
 * has the activity recompute its scroll distance.
 */
package com.dratarex.app.belvavia.view.user;

import android.view.ViewTreeObserver;

class LoginTitleBarLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final LoginActivity activity;
    LoginTitleBarLayoutListener(LoginActivity activity){
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        activity.visibleHeight = activity.titleBar.getHeight();
        activity.updateScrollDistance();

    }
}
