package com.app.hubert.guide.model;

import android.view.View;

/**
 * Stand-in for the unserved NewbieGuide library: one view of the screen left clear in the guide's
 * dimmed overlay as a rounded rectangle (round is the corner radius), grown by padding pixels on
 * each side, optionally with a RelativeGuide layout beside it.
 */
public class HighLight {

    /** The shape of the clear area; the app uses only ROUND_RECTANGLE. */
    public enum Shape {
        ROUND_RECTANGLE
    }

    private final View view;
    private final int round;
    private final int padding;
    private final RelativeGuide relativeGuide;

    HighLight(View view, Shape shape, int round, int padding, RelativeGuide relativeGuide) {
        this.view = view;
        this.round = round;
        this.padding = padding;
        this.relativeGuide = relativeGuide;
    }

    public View getView() {
        return view;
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
