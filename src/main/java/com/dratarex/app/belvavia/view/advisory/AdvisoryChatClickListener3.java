/*
 * Debounced click handler that passes its view to the advisory chat activity's onViewClicked,
 * where the view decides which action is taken.
 */
package com.dratarex.app.belvavia.view.advisory;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AdvisoryChatClickListener3 extends DebouncingOnClickListener {
    final AdvisoryChatActivity_ViewBinding binding;
    final AdvisoryChatActivity activity;

    AdvisoryChatClickListener3(final AdvisoryChatActivity_ViewBinding binding, final AdvisoryChatActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Repeat taps arriving before the superclass re-enables clicks never reach this method.
        activity.onViewClicked(view);
    }
}
