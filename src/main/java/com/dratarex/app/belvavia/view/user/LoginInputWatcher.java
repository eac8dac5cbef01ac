/*
 * Text watcher that turns the login button on or off by text length and swaps its background to
 * match. Only afterTextChanged does any work.
 */
package com.dratarex.app.belvavia.view.user;

import android.text.Editable;
import android.text.TextWatcher;

import com.dratarex.app.belvavia.R;

class LoginInputWatcher implements TextWatcher {
    final LoginActivity activity;
    LoginInputWatcher(LoginActivity activity){
        this.activity = activity;
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // More than five characters enables the button. For example, "12345" leaves it grey and
        // disabled, while "123456" makes it active.
        if (s.toString().length() > 5) {
            activity.btnLogin.setBackground(activity.getResources().getDrawable(R.drawable.button_login_background));
            activity.btnLogin.setEnabled(true);
        } else {
            activity.btnLogin.setBackground(activity.getResources().getDrawable(R.drawable.bg_gray_corner10));
            activity.btnLogin.setEnabled(false);
        }
    }
}
