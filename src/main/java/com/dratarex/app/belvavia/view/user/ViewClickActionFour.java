/*
 * Click listener whose debouncing base calls doClick, which passes the clicked view to
 * RegisterActivity.onViewClicked so the activity can tell its buttons apart.
 */
package com.dratarex.app.belvavia.view.user;

import android.view.View;

class ViewClickActionFour extends butterknife.internal.DebouncingOnClickListener {
    final RegisterActivity_ViewBinding binding;
    final RegisterActivity activity;

    ViewClickActionFour(RegisterActivity_ViewBinding binding, RegisterActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p) {
        activity.onViewClicked(p);
    }
}
