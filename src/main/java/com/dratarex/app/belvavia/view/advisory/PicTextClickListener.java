/*
 * Debounced click handler that forwards the clicked view to the pic-text advisory activity's
 * onViewClicked, where the view decides which action is taken.
 */
package com.dratarex.app.belvavia.view.advisory;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PicTextClickListener extends DebouncingOnClickListener {
    final PicTextAdvisoryActivity_ViewBinding binding;
    final PicTextAdvisoryActivity activity;

    PicTextClickListener(final PicTextAdvisoryActivity_ViewBinding binding, final PicTextAdvisoryActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The superclass drops repeat taps until clicks are re-enabled, so the activity sees one
        // call per accepted click.
        activity.onViewClicked(view);
    }
}
