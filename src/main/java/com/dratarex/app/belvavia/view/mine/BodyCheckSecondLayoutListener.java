/*
 * Waits for ivScanner to be laid out, stores its measured height in scannerHeight and calls
 * startScanAnimation. This mirrors the ivBody listener, and either one may run first.
 */
package com.dratarex.app.belvavia.view.mine;

import android.view.ViewTreeObserver;

class BodyCheckSecondLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  final BodyCheckActivity activity;

  BodyCheckSecondLayoutListener(BodyCheckActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onGlobalLayout() {
    activity.ivScanner.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    activity.scannerHeight = activity.ivScanner.getMeasuredHeight();
    activity.startScanAnimation();
  }
}
