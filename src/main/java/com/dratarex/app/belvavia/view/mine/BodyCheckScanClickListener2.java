/*
 * Forwards a debounced click on a second BodyCheckScanActivity view to the same onViewClicked
 * handler, passing the clicked view along.
 */
package com.dratarex.app.belvavia.view.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BodyCheckScanClickListener2 extends DebouncingOnClickListener {

    final BodyCheckScanActivity_ViewBinding binding;
    final BodyCheckScanActivity activity;

    BodyCheckScanClickListener2(BodyCheckScanActivity_ViewBinding binding,
            BodyCheckScanActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
