/*
 * StaggeredGridLayoutManager subclass that passes span count and orientation to the parent
 * unchanged.
 */
package com.dratarex.app.belvavia.view.home;

import android.content.Context;
import android.support.v7.widget.StaggeredGridLayoutManager;

public class HomeStaggerGrildLayoutManger extends StaggeredGridLayoutManager {

    private float gridWeight = 1.f;
    /**
     * HomeFragment creates it with two vertical spans.
     */
    public HomeStaggerGrildLayoutManger(Context context,int spanCount, int orientation) {
        super(spanCount, orientation);
    }

}
