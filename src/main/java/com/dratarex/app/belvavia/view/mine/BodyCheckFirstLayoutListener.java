/*
 * Waits for the first layout pass of ivBody, records its measured height in bodyHeight and then
 * calls startScanAnimation, because the height is only known after layout.
 */
package com.dratarex.app.belvavia.view.mine;

import android.view.ViewTreeObserver;

class BodyCheckFirstLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  final BodyCheckActivity activity;

  BodyCheckFirstLayoutListener(BodyCheckActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onGlobalLayout() {
    // It removes itself first, so later layout passes neither measure again nor restart the
    // animation.
    activity.ivBody.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    activity.bodyHeight = activity.ivBody.getMeasuredHeight();
    activity.startScanAnimation();
  }
}
