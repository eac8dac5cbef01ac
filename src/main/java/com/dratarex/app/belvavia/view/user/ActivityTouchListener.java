/*
 * On each touch-down, clears focus from RegisterActivity's phone, password and code inputs, calls
 * show on its scroller layout and hides the soft keyboard.
 */
package com.dratarex.app.belvavia.view.user;

import android.view.MotionEvent;
import android.view.View;

import com.dratarex.app.belvavia.utils.KeyboardHelper;
import com.dratarex.app.belvavia.utils.LogUtils;

class ActivityTouchListener implements View.OnTouchListener {
    final RegisterActivity activity;

    ActivityTouchListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            LogUtils.logInfo("login", "down");
            activity.etTel.clearFocus();
            activity.etPassword.clearFocus();
            activity.etCode.clearFocus();
            activity.mScrollerLayout.show();
            KeyboardHelper.hideKeyboard(activity, activity.mScrollerLayout);
        }
        // Returning true consumes every touch event, including moves and ups, so the touched view
        // never handles them itself.
        return true;
    }
}
