/*
 * Click handler built on ButterKnife's DebouncingOnClickListener that hands the clicked view to
 * the advisory chat activity's onViewClicked, which picks the action by view.
 */
package com.dratarex.app.belvavia.view.advisory;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AdvisoryChatClickListener extends DebouncingOnClickListener {
    final AdvisoryChatActivity_ViewBinding binding;
    final AdvisoryChatActivity activity;

    AdvisoryChatClickListener(final AdvisoryChatActivity_ViewBinding binding, final AdvisoryChatActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The superclass runs doClick only while clicks are enabled, so repeat taps before it
        // re-enables them are ignored.
        activity.onViewClicked(view);
    }
}
