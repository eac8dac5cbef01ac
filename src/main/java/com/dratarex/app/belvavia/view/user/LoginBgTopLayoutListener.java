/*
 * On every global layout pass, copies the background image's current height into
 * LoginActivity.rootHeight and has the activity recompute its scroll distance.
 */
package com.dratarex.app.belvavia.view.user;

import android.view.ViewTreeObserver;

class LoginBgTopLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final LoginActivity activity;
    LoginBgTopLayoutListener(LoginActivity activity){
        this.activity = activity;
    }
    @Override
    public void onGlobalLayout() {
        activity.rootHeight = activity.bgTop.getHeight();
        activity.updateScrollDistance();
    }
}
