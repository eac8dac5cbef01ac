package com.app.hubert.guide.model;

/**
 * Stand-in for the unserved NewbieGuide library: a layout shown beside a highlight. gravity
 * (android.view.Gravity LEFT, TOP, RIGHT or BOTTOM) says on which side of the highlight, padding
 * the gap in pixels between them.
 */
public class RelativeGuide {
    final int layout;
    final int gravity;
    final int padding;

    public RelativeGuide(int layout, int gravity, int padding) {
        this.layout = layout;
        this.gravity = gravity;
        this.padding = padding;
    }

    public int getLayout() {
        return layout;
    }

    public int getGravity() {
        return gravity;
    }

    public int getPadding() {
        return padding;
    }
}
