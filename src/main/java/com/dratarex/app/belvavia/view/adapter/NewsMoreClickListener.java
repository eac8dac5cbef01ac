/*
 * A debounced click listener for the news "more" holder that passes each accepted click to that
 * holder.
 */
package com.dratarex.app.belvavia.view.adapter;

import android.view.View;

class NewsMoreClickListener extends butterknife.internal.DebouncingOnClickListener {
    final HomeRecycleViewAdapter$TypeNewsMoreHolder_ViewBinding binding;
    final HomeRecycleViewAdapter.TypeNewsMoreHolder holder;

    NewsMoreClickListener(HomeRecycleViewAdapter$TypeNewsMoreHolder_ViewBinding binding, HomeRecycleViewAdapter.TypeNewsMoreHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    /**
     * ButterKnife's base class drops quick repeat taps. The holder chooses its action from the
     * clicked view.
     */
    @Override
    public void doClick(View view) {
        holder.onViewClicked(view);
    }
}
