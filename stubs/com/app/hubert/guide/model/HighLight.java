package com.app.hubert.guide.model;

import android.view.View;

/**
 * Stand-in for the unserved NewbieGuide library: one view of the screen left clear in the guide's
 * dimmed overlay, in a shape, grown by padding pixels on each side (round is the corner radius of
 * ROUND_RECTANGLE), optionally with a RelativeGuide layout beside it.
 */
public class HighLight {

    public enum Shape {
        CIRCLE, RECTANGLE, OVAL, ROUND_RECTANGLE
    }

    private final View view;
    private final Shape shape;
    private final int round;
    private final int padding;
    private final RelativeGuide relativeGuide;

    HighLight(View view, Shape shape, int round, int padding, RelativeGuide relativeGuide) {
        this.view = view;
        this.shape = shape == null ? Shape.RECTANGLE : shape;
        this.round = round;
        this.padding = padding;
        this.relativeGuide = relativeGuide;
    }

    public View getView() {
        return view;
    }

    public Shape getShape() {
        return shape;
    }

    public int getRound() {
        return round;
    }

    public int getPadding() {
        return padding;
    }

    /** May be null. */
    public RelativeGuide getRelativeGuide() {
        return relativeGuide;
    }
}
