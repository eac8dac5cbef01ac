/*
 * Listener for the ID-card scanner's back icon: the debouncing base filters rapid repeat clicks,
 * and doClick passes the view to QrCodeIdCardActivity.onViewClicked, which drops delayed uploads
 * and cancels.
 */
package com.dratarex.app.belvavia.view.common;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QrCodeBackListener extends DebouncingOnClickListener {
    final QrCodeIdCardActivity_ViewBinding binding;

    final QrCodeIdCardActivity activity;

    QrCodeBackListener(QrCodeIdCardActivity_ViewBinding binding, QrCodeIdCardActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }

}
