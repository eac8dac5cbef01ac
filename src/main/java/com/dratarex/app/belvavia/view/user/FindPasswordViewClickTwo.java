/*
 * Debounced click listener that passes the clicked view to FindPasswordActivity.onViewClicked, so
 * one handler can serve several bound views.
 */
package com.dratarex.app.belvavia.view.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FindPasswordViewClickTwo extends DebouncingOnClickListener {
    final FindPasswordActivity_ViewBinding binding;
    final FindPasswordActivity activity;

    FindPasswordViewClickTwo(FindPasswordActivity_ViewBinding observer, FindPasswordActivity activity) {
        super();
        this.binding = observer;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.onViewClicked(p0);
    }
}
