package com.app.hubert.guide.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.RelativeGuide;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the stand-in for the unserved NewbieGuide library: the overlay that shows a guide's
 * pages. It dims the screen except for the current page's highlights, shows the page's layout and
 * each highlight's RelativeGuide layout beside it, takes every touch, and on a tap goes on to the
 * next page; after the last it removes itself.
 */
class GuideLayout extends FrameLayout {

    private static final int DIM_COLOR = 0xB0000000;

    private final List<GuidePage> pages;
    private int pageIndex = -1;
    private final List<View> relativeViews = new ArrayList<View>();
    private final List<HighLight> relativeHighLights = new ArrayList<HighLight>();
    private final Paint dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path dimPath = new Path();
    private final List<RectF> lastRects = new ArrayList<RectF>();

    private final OnClickListener next = new OnClickListener() {
        @Override
        public void onClick(View v) {
            showPage(pageIndex + 1);
        }
    };

    /** Highlighted views may still move (first layout, scrolling): follow them. */
    private final ViewTreeObserver.OnPreDrawListener follow = new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public boolean onPreDraw() {
            List<RectF> rects = highLightRects();
            if (!rects.equals(lastRects)) {
                lastRects.clear();
                lastRects.addAll(rects);
                requestLayout();
                invalidate();
            }
            return true;
        }
    };

    GuideLayout(Context context, List<GuidePage> pages) {
        super(context);
        this.pages = pages;
        setWillNotDraw(false);
        setClickable(true);
        setOnClickListener(next);
        dimPaint.setColor(DIM_COLOR);
        dimPath.setFillType(Path.FillType.EVEN_ODD);
        showPage(0);
    }

    private void showPage(int index) {
        if (index >= pages.size()) {
            ViewGroup parent = (ViewGroup) getParent();
            if (parent != null) {
                parent.removeView(this);
            }
            return;
        }
        pageIndex = index;
        removeAllViews();
        relativeViews.clear();
        relativeHighLights.clear();
        GuidePage page = pages.get(index);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        if (page.getLayoutRes() != 0) {
            addView(inflater.inflate(page.getLayoutRes(), this, false));
        }
        for (HighLight highLight : page.getHighLights()) {
            RelativeGuide guide = highLight.getRelativeGuide();
            if (guide != null && guide.getLayout() != 0) {
                View view = inflater.inflate(guide.getLayout(), this, false);
                addView(view);
                relativeViews.add(view);
                relativeHighLights.add(highLight);
            }
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnPreDrawListener(follow);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnPreDrawListener(follow);
        super.onDetachedFromWindow();
    }

    /** Where a highlight is, in this overlay's coordinates, grown by its padding. */
    private RectF rectOf(HighLight highLight) {
        View view = highLight.getView();
        if (view == null) {
            return new RectF();
        }
        int[] overlay = new int[2];
        int[] target = new int[2];
        getLocationInWindow(overlay);
        view.getLocationInWindow(target);
        float left = target[0] - overlay[0] - highLight.getPadding();
        float top = target[1] - overlay[1] - highLight.getPadding();
        return new RectF(left, top, left + view.getWidth() + 2 * highLight.getPadding(),
                top + view.getHeight() + 2 * highLight.getPadding());
    }

    private List<RectF> highLightRects() {
        List<RectF> rects = new ArrayList<RectF>();
        if (pageIndex >= 0 && pageIndex < pages.size()) {
            for (HighLight highLight : pages.get(pageIndex).getHighLights()) {
                rects.add(rectOf(highLight));
            }
        }
        return rects;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = right - left;
        for (int i = 0; i < relativeViews.size(); i++) {
            View view = relativeViews.get(i);
            HighLight highLight = relativeHighLights.get(i);
            RelativeGuide guide = highLight.getRelativeGuide();
            RectF rect = rectOf(highLight);
            int w = view.getMeasuredWidth();
            int h = view.getMeasuredHeight();
            int x;
            int y;
            switch (guide.getGravity()) {
                case Gravity.TOP:
                    x = (int) rect.left;
                    y = (int) rect.top - guide.getPadding() - h;
                    break;
                case Gravity.BOTTOM:
                    x = (int) rect.left;
                    y = (int) rect.bottom + guide.getPadding();
                    break;
                case Gravity.LEFT:
                case Gravity.START:
                    x = (int) rect.left - guide.getPadding() - w;
                    y = (int) rect.top;
                    break;
                default:
                    x = (int) rect.right + guide.getPadding();
                    y = (int) rect.top;
                    break;
            }
            x = Math.max(0, Math.min(x, width - w));
            view.layout(x, y, x + w, y + h);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        dimPath.reset();
        dimPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (pageIndex >= 0 && pageIndex < pages.size()) {
            for (HighLight highLight : pages.get(pageIndex).getHighLights()) {
                dimPath.addRoundRect(rectOf(highLight), highLight.getRound(), highLight.getRound(), Path.Direction.CW);
            }
        }
        canvas.drawPath(dimPath, dimPaint);
    }
}
