/*
 * Listener for the PDF viewer's previous button: the debouncing base filters rapid repeat clicks,
 * and doClick passes the view to PDFViewerActivity.onViewClicked, which switches on its id.
 */
package com.dratarex.app.belvavia.view.common;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PreviousButtonListener extends DebouncingOnClickListener {
    final PDFViewerActivity_ViewBinding binding;

    final PDFViewerActivity activity;

    PreviousButtonListener(PDFViewerActivity_ViewBinding binding, PDFViewerActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }

}
