/*
 * Debounced click listener that passes every click's view on to RegisterActivity.onViewClicked,
 * which picks its action from the view it receives.
 */
package com.dratarex.app.belvavia.view.user;

import android.view.View;

class ViewClickActionTwo extends butterknife.internal.DebouncingOnClickListener {
    final RegisterActivity_ViewBinding binding;
    final RegisterActivity activity;

    ViewClickActionTwo(RegisterActivity_ViewBinding binding, RegisterActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p) {
        activity.onViewClicked(p);
    }
}
