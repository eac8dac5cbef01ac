/*
 * Forwards each click to PayActivity.onViewClicked with the clicked view. ButterKnife's debouncing
 * base class drops taps that arrive too quickly after an earlier one.
 */
package com.dratarex.app.belvavia.view.pay;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayViewClickListenerSecond extends DebouncingOnClickListener {
    final PayActivity_ViewBinding binding;
    final PayActivity activity;

  PayViewClickListenerSecond(PayActivity_ViewBinding activity_ViewBinding, PayActivity payActivity) {
        binding = activity_ViewBinding;
        activity = payActivity;
    }

    @Override
    public void doClick(View view) {
        // Only the activity is used here. The binding reference is kept alongside it but never
        // read in this class.
        activity.onViewClicked(view);
    }
}
