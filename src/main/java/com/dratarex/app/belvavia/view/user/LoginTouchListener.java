/*
 * Touch listener for the login screen. When a finger goes down, it clears focus from both input
 * fields, shows the scroller layout and hides the soft keyboard.
 */
package com.dratarex.app.belvavia.view.user;

import android.view.MotionEvent;
import android.view.View;

import com.dratarex.app.belvavia.utils.KeyboardHelper;
import com.dratarex.app.belvavia.utils.LogUtils;

class LoginTouchListener implements View.OnTouchListener {

    final LoginActivity activity;

        LoginTouchListener(LoginActivity activity){
            this.activity = activity;
        }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {


            LogUtils.logInfo("login", "down");

            activity.etUsername.clearFocus();
            activity.etPassword.clearFocus();
            activity.mScrollerLayout.show();
            KeyboardHelper.hideKeyboard(activity, activity.mScrollerLayout);
        }

        // Returning true for every event consumes the whole gesture, including moves and ups.
        return true;
    }
}
