/*
 * After each layout pass, stores the title bar's current height in RegisterActivity and has the
 * activity recompute its scroll distance.
 */
package com.dratarex.app.belvavia.view.user;

import android.view.ViewTreeObserver;

class TitleBarLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final RegisterActivity activity;

    TitleBarLayoutListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        activity.titleBarHeight = activity.titleBar.getHeight();
        activity.updateScrollDistance();
    }
}
