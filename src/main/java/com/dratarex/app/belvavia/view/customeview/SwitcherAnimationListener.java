package com.dratarex.app.belvavia.view.customeview;

import android.view.animation.Animation;

/**
 * Called when the switcher's animation stops.
 */
class SwitcherAnimationListener implements Animation.AnimationListener {

    final FunctionSwitcher switcher;

    SwitcherAnimationListener(FunctionSwitcher switcher) {
        this.switcher = switcher;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // State goes back to 0 first, so the listener sees a settled switcher; onCollapsed is skipped
        // when no listener is set.
        switcher.state = 0;
        if (switcher.listener != null) {
            switcher.listener.onCollapsed();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
