/*
 * RelativeLayout that slides up and back by animating translationY between 0 and minus the
 * distance set with setScrollDistance. hide only starts from the visible state and show only from
 * the shifted state. The animator listeners passed in receive this layout, and neither method
 * changes the state itself.
 */
package com.dratarex.app.belvavia.view.customeview;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

/**
 * @desc 可上下滑动隐藏的需要参考的RelativeLayout
 */

public class ScrollerRelativeLayout extends RelativeLayout {

    public static int STATE_VISIBLE = 0;
    public static int STATE_HIDDEN = 1;
    public static int STATE_SHIFTED = 2;

    /**
     * Defaults to 0, so until setScrollDistance is called both animations run from 0 to 0 and
     * nothing moves.
     */
    private float scrollDistance;
    int state = STATE_VISIBLE;

    public ScrollerRelativeLayout(Context context) {
        super(context);
    }

    public ScrollerRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollerRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void animateTranslationY(float from, float to,
                                     Animator.AnimatorListener listener) {
        ObjectAnimator animation = ObjectAnimator.ofFloat(this, "translationY",
                new float[]{from, to});
        animation.setInterpolator(new LinearInterpolator());
        animation.addListener(listener);
        // A 10 ms duration makes the slide almost instant; the linear interpolator keeps its speed
        // even.
        animation.setDuration(10);
        animation.start();
    }

    public void hide() {
        // only hide when it's visible
        if (state != STATE_VISIBLE)
            return;
        animateTranslationY(0, -scrollDistance,
                new ScrollUpAnimatorListener(this));
    }

    public void setScrollDistance(float distance) {
        this.scrollDistance = distance;
    }

    public void show() {
        // only show when it's shifted
        if (state != STATE_SHIFTED)
            return;

        animateTranslationY(-scrollDistance, 0, new ScrollDownAnimatorListener(
                this));
    }
}
