/*
 * Image view that acts as an on/off switch by rotating itself 45 degrees about its centre. It
 * holds a three-value state: expand runs only from closed and collapse only from opened, and each
 * first sets the animating state so that further calls are ignored until an animation listener
 * records the end state. toggle picks one of the two. The expand path's listener sets the state to
 * opened and calls onExpanded.
 */
package com.dratarex.app.belvavia.view.customeview;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

/**
 * @desc 功能开关
 */

public class FunctionSwitcher extends AppCompatImageView{

    private final int STATE_CLOSED = 0;
    private final int STATE_OPENED = 1;
    private final int STATE_ANIMATING = 2;

    int state = STATE_CLOSED;
    SwitchListener listener;//开关监听器

    public FunctionSwitcher(Context context) {
        super(context);
    }

    public FunctionSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FunctionSwitcher(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 关闭
     */
    public void collapse(){
        if (state != STATE_OPENED) return;
        state = STATE_ANIMATING;
        RotateAnimation animation = new RotateAnimation(
                45, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setAnimationListener(new SwitcherAnimationListener(this));
        animation.setDuration(400);
        animation.setFillAfter(true);
        startAnimation(animation);
    }

    public boolean isOpened(){
        return state == STATE_OPENED;
    }

    /**
     * 展开
     */
    public void expand(){
        if (state != STATE_CLOSED) return;
        state = STATE_ANIMATING;
        RotateAnimation animation = new RotateAnimation(
                0, 45, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(400);
        // Fill-after keeps the 45-degree end angle once the 400 ms rotation stops; without it the
        // icon would snap back to 0 while the state says opened.
        animation.setFillAfter(true);
        animation.setAnimationListener(new ExpandAnimationListener(this));
        startAnimation(animation);
    }

    /**
     * 打开/关闭
     */
    public void toggle(){
        // While the state is animating, this calls expand, which returns at once, so taps during a
        // rotation do nothing.
        if(state == STATE_OPENED) collapse();
        else expand();
    }

    public void setSwitchListener(SwitchListener listener){
        this.listener = listener;
    }

    public static interface SwitchListener {
        public void onExpanded();
        public void onCollapsed();
    }
}
