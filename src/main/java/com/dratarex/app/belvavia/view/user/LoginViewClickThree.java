/*
 * Debounced click forwarder: the clicked view goes straight to LoginActivity.onViewClicked. The
 * binding is kept beside the activity.
 */
package com.dratarex.app.belvavia.view.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginViewClickThree extends DebouncingOnClickListener {
    final LoginActivity_ViewBinding binding;
    final LoginActivity activity;

    LoginViewClickThree(LoginActivity_ViewBinding binding, LoginActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.onViewClicked(p0);

    }
}
