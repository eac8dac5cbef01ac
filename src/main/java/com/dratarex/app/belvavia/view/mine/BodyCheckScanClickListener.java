/*
 * Forwards a debounced click on a BodyCheckScanActivity view to its onViewClicked, which tells
 * views apart by their id.
 */
package com.dratarex.app.belvavia.view.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BodyCheckScanClickListener extends DebouncingOnClickListener {

    final BodyCheckScanActivity_ViewBinding binding;
    final BodyCheckScanActivity activity;

    BodyCheckScanClickListener(BodyCheckScanActivity_ViewBinding binding,
            BodyCheckScanActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
