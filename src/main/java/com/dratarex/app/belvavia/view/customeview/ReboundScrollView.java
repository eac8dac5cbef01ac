/*
 * ScrollView that lets its first child be pulled past the top or bottom edge and springs it back
 * on release. onFinishInflate takes the first child, and onLayout records the child's resting
 * bounds. While a drag continues past an edge, dispatchTouchEvent moves the child with layout
 * calls, then returns it to the recorded bounds on release. Every event is still passed on to
 * ScrollView, so normal scrolling keeps working.
 */
package com.dratarex.app.belvavia.view.customeview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

/**
 * @desc 弹起滚动ScrollView
 */

public class ReboundScrollView extends ScrollView {

    private View contentView;
    private float downY;
    private Rect originalRect = new Rect();
    private boolean atTop=false, atBottom=false;
    private boolean moved = false;

    public ReboundScrollView(Context context) {
        super(context);
    }

    public ReboundScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 根据 ScrollView 的子View的 height 和 ScrollView 的 scrollY 判断是否滚动到顶部
     */
    private boolean isAtTop(){
        // True at scroll position 0, or when the child ends above the bottom of the visible area.
        return getScrollY() == 0 || contentView.getHeight() < getHeight() + getScrollY();
    }

    /**
     * 根据 ScrollView 的子View的height 和 ScrollView 的 scrollY+height 判断是否滚动到底部
     */
    private boolean isAtBottom(){
        // With a 2000-pixel child, an 800-pixel view and scrollY 1200, 2000 <= 2000 holds, so the
        // view counts as at the bottom.
        return contentView.getHeight() <= getHeight() + getScrollY();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if(contentView == null){
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getAction()) {
            //手指摁下的时候，记录下当前位置。
            case MotionEvent.ACTION_DOWN: {
                atTop = isAtTop();
                atBottom = isAtBottom();
                downY = ev.getY();
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                // The edge flags come from the last DOWN or from the last MOVE made away from an
                // edge. The else branch re-reads them and resets downY, so a drag that reaches an
                // edge mid-gesture measures its pull from that point.
                if(atTop || atBottom) {
                    // 手指移动时，移动contentView
                    final float preY = downY;
                    float nowY=ev.getY();
                    /**
                     * deltaY为负，就是往上移动
                     */
                    int deltaY = (int) (nowY - preY);
                    //真正滚动的逻辑
                    boolean needMove = (atTop && deltaY>0)
                            || (atBottom && deltaY<0)
                            || (atBottom && atTop);//这里是atTop && atBottom的情况，当整体都没有滑动出屏幕
                    if (needMove) {
                        // The child follows at half the finger distance: a drag from y 300 to 400
                        // gives deltaY 100 and shifts the child 50 pixels down from its resting
                        // bounds.
                        int offset = (int) (deltaY * 0.5F);
                        //移动contentView
                        contentView.layout(originalRect.left, originalRect.top + offset, originalRect.right, originalRect.bottom + offset);
                        moved = true;
                    }
                }else{
                    //重新记录起始位置和状态
                    atTop =isAtTop();
                    atBottom= isAtBottom();
                    downY = ev.getY();
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                if(moved) {
                    //回弹动画
                    TranslateAnimation anim = new TranslateAnimation(0, 0, contentView.getTop(), originalRect.top);
                    anim.setDuration(300);
                    contentView.startAnimation(anim);
                    contentView.layout(originalRect.left, originalRect.top, originalRect.right, originalRect.bottom);
                    atTop = false;
                    atBottom = false;
                    moved = false;
                }
                break;
            }
            default:
                break;
        }

        return super.dispatchTouchEvent(ev);
    }

    @SuppressLint("MissingSuperCall")
    @Override
    protected void onFinishInflate() {
        if(getChildCount() > 0)
            contentView = getChildAt(0);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (contentView == null) return;
        // 布局完成后记录contentView的正常位置
        originalRect.set(contentView.getLeft(), contentView.getTop(), contentView.getRight(), contentView.getBottom());
    }
}
