/*
 * Debounced click listener: doClick hands the clicked view to RegisterActivity.onViewClicked,
 * which decides what to do based on which view it is.
 */
package com.dratarex.app.belvavia.view.user;

import android.view.View;

class ViewClickActionOne extends butterknife.internal.DebouncingOnClickListener {
    final RegisterActivity_ViewBinding binding;
    final RegisterActivity activity;

    ViewClickActionOne(RegisterActivity_ViewBinding binding, RegisterActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p) {
        activity.onViewClicked(p);
    }
}
