package com.app.hubert.guide.model;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the unserved NewbieGuide library: one page of a guide: the highlights left clear in
 * the dimmed overlay and a layout covering the overlay. A tap on the overlay goes on to the next
 * page.
 */
public class GuidePage {

    private final List<HighLight> highLights = new ArrayList<HighLight>();
    private int layoutRes;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage addHighLight(View view, HighLight.Shape shape, int round, int padding, RelativeGuide relativeGuide) {
        highLights.add(new HighLight(view, shape, round, padding, relativeGuide));
        return this;
    }

    public GuidePage setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    public List<HighLight> getHighLights() {
        return highLights;
    }

    /** 0 when the page has no layout of its own. */
    public int getLayoutRes() {
        return layoutRes;
    }
}
