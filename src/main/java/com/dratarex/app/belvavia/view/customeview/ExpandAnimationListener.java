/*
 * Ends an expand animation of a FunctionSwitcher: when the rotation finishes it marks the switcher
 * opened (state 1) and calls its switch listener's onExpanded, if a listener is set.
 */
package com.dratarex.app.belvavia.view.customeview;

import android.view.animation.Animation;

class ExpandAnimationListener implements Animation.AnimationListener {

    final FunctionSwitcher switcher;

    ExpandAnimationListener(FunctionSwitcher fs){
        switcher = fs;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        switcher.state = 1;
        if(switcher.listener != null) switcher.listener.onExpanded();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
