package com.dratarex.vp.android.view;

import android.view.ViewTreeObserver;

class LayoutSizeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final VPView view;

    LayoutSizeListener(VPView view) {
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        // After every global layout pass, the current width and height are reported as the
        // measured size.
        this.view.setMeasuredDimension(this.view.getWidth(), this.view.getHeight());
    }
}
