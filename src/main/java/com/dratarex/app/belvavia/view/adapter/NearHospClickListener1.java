/*
 * A debounced click listener for the nearby-hospital holder's bound views that passes each
 * accepted click to the holder.
 */
package com.dratarex.app.belvavia.view.adapter;

import android.view.View;

class NearHospClickListener1 extends butterknife.internal.DebouncingOnClickListener {
    final HomeRecycleViewAdapter$TypeNearHospHolder_ViewBinding binding;
    final HomeRecycleViewAdapter.TypeNearHospHolder holder;

    NearHospClickListener1(HomeRecycleViewAdapter$TypeNearHospHolder_ViewBinding binding, HomeRecycleViewAdapter.TypeNearHospHolder holder) {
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
