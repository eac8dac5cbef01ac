/*
 * A debounced click listener for the quick guide holder that passes each accepted click to that
 * holder.
 */
package com.dratarex.app.belvavia.view.adapter;

import android.view.View;

class QuickGuideClickListener extends butterknife.internal.DebouncingOnClickListener {
    final HomeRecycleViewAdapter$TypeQuickGuideHolder_ViewBinding binding;
    final HomeRecycleViewAdapter.TypeQuickGuideHolder holder;

    QuickGuideClickListener(HomeRecycleViewAdapter$TypeQuickGuideHolder_ViewBinding binding, HomeRecycleViewAdapter.TypeQuickGuideHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    /**
     * ButterKnife's base class filters rapid repeat taps. The holder's onViewClicked picks the
     * action from the clicked view.
     */
    @Override
    public void doClick(View view) {
        holder.onViewClicked(view);
    }
}
