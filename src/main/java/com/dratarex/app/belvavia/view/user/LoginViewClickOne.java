/*
 * Forwards each debounced click on its view to LoginActivity.onViewClicked, passing the view so
 * the activity can tell it apart.
 */
package com.dratarex.app.belvavia.view.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginViewClickOne extends DebouncingOnClickListener {
    final LoginActivity_ViewBinding binding;
    final LoginActivity activity;

    LoginViewClickOne(LoginActivity_ViewBinding binding, LoginActivity activity){
        this.binding = binding;
        this.activity = activity;

    }

    @Override
    public void doClick(View p0) {
        activity.onViewClicked(p0);
    }
}
