package com.dratarex.app.belvavia.qrcode.view;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

/*
 * Forwards newly found possible result points to the viewfinder.
 */
public final class ViewfinderPointListener implements ResultPointCallback {
    private final ViewfinderView viewfinder;

    public ViewfinderPointListener(ViewfinderView viewfinder) {
        this.viewfinder = viewfinder;
    }

    @Override
    public void foundPossibleResultPoint(ResultPoint point) {
        viewfinder.addPossiblePoint(point);
    }
}
