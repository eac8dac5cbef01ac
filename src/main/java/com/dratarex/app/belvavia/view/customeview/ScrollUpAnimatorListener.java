/*
 * Tracks a ScrollerRelativeLayout's state during its scroll-up animation. The state reads
 * STATE_HIDDEN while the animator runs and STATE_SHIFTED once it ends.
 */
package com.dratarex.app.belvavia.view.customeview;

import android.animation.Animator;

import com.dratarex.app.belvavia.utils.LogUtils;

class ScrollUpAnimatorListener implements Animator.AnimatorListener {
    final ScrollerRelativeLayout layout;

    ScrollUpAnimatorListener(ScrollerRelativeLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        LogUtils.logWarn("LoginActivity", "startScrollUp");
        layout.state = ScrollerRelativeLayout.STATE_HIDDEN;
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    /**
     * An Android animator also sends onAnimationEnd after onAnimationCancel, so a cancelled
     * scroll-up still leaves the state at STATE_SHIFTED.
     */
    @Override
    public void onAnimationEnd(Animator animator) {
        layout.state = ScrollerRelativeLayout.STATE_SHIFTED;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }
};
