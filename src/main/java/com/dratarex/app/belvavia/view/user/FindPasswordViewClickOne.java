/*
 * Debounced click listener that forwards each accepted click to FindPasswordActivity.onViewClicked
 * with the clicked view. It keeps the binding next to the activity.
 */
package com.dratarex.app.belvavia.view.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FindPasswordViewClickOne extends DebouncingOnClickListener {
    final FindPasswordActivity_ViewBinding binding;
    final FindPasswordActivity activity;

    FindPasswordViewClickOne(FindPasswordActivity_ViewBinding findPasswordActivityViewBinding, FindPasswordActivity activity){
        this.binding = findPasswordActivityViewBinding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.onViewClicked(p0);
    }
}
