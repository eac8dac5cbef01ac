/*
 * A debounced click listener for a category holder's bound views that hands each accepted click to
 * the holder.
 */
package com.dratarex.app.belvavia.view.adapter;

import android.view.View;

class CateHolderClickListener3 extends butterknife.internal.DebouncingOnClickListener {
    final HomeRecycleViewAdapter$TypeCateHolder_ViewBinding binding;
    final HomeRecycleViewAdapter.TypeCateHolder holder;

    CateHolderClickListener3(HomeRecycleViewAdapter$TypeCateHolder_ViewBinding binding, HomeRecycleViewAdapter.TypeCateHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    /**
     * ButterKnife's debouncing base class drops repeat taps before this runs, and the holder picks
     * its action from the clicked view.
     */
    @Override
    public void doClick(View view) {
        holder.onViewClicked(view);
    }
}
