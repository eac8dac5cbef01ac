/*
 * Forwards a debounced click to BoundDeviceDetailActivity.onViewClicked. No view is passed, so
 * that handler takes no argument.
 */
package com.dratarex.app.belvavia.view.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BoundDeviceDetailClickListener extends DebouncingOnClickListener {

    final BoundDeviceDetailActivity_ViewBinding binding;
    final BoundDeviceDetailActivity activity;

    BoundDeviceDetailClickListener(BoundDeviceDetailActivity_ViewBinding binding, BoundDeviceDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked();
    }
}
