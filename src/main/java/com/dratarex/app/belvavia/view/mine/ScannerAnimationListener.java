/*
 * Restarts upAnimation on the scanner image each time an animation ends, so the scan line loops
 * without end. The loop stops once the activity's ivScanner field is null. Start and repeat events
 * do nothing.
 */
package com.dratarex.app.belvavia.view.mine;

import android.view.animation.Animation;
import android.widget.ImageView;

class ScannerAnimationListener implements Animation.AnimationListener {

    final BodyCheckActivity activity;

    ScannerAnimationListener(BodyCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // 循环动画
        ImageView ivScanner = activity.ivScanner;
        if (ivScanner != null) ivScanner.startAnimation(activity.upAnimation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // empty
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // empty
    }
}
