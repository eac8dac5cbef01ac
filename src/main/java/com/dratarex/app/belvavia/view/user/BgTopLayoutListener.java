/*
 * After each layout pass, stores the current height of RegisterActivity's bgTop view and has the
 * activity recompute its scroll distance.
 */
package com.dratarex.app.belvavia.view.user;

import android.view.ViewTreeObserver;

class BgTopLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final RegisterActivity activity;

    BgTopLayoutListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        activity.bgTopHeight = activity.bgTop.getHeight();
        activity.updateScrollDistance();
    }
}
