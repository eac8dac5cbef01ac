/*
 * Click handler built on ButterKnife's DebouncingOnClickListener that hands its view to the
 * pic-text advisory activity's onViewClicked for dispatch.
 */
package com.dratarex.app.belvavia.view.advisory;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PicTextClickListener2 extends DebouncingOnClickListener {
    final PicTextAdvisoryActivity_ViewBinding binding;
    final PicTextAdvisoryActivity activity;

    PicTextClickListener2(final PicTextAdvisoryActivity_ViewBinding binding, final PicTextAdvisoryActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Repeat taps arriving before the superclass re-enables clicks never reach this method.
        activity.onViewClicked(view);
    }
}
