/*
 * Global layout listener that re-measures the view at exactly its current width and height after
 * each layout pass, so its measured size matches its laid-out size.
 */
package com.dratarex.vp.android.view;

import android.view.View;
import android.view.ViewTreeObserver;

class LayoutSizeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final VPView view;

    LayoutSizeListener(VPView view) {
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        this.view.measure(View.MeasureSpec.makeMeasureSpec(this.view.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(this.view.getHeight(), View.MeasureSpec.EXACTLY));
    }
}
