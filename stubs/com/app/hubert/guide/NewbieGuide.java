package com.app.hubert.guide;

import android.support.v4.app.Fragment;

import com.app.hubert.guide.core.Builder;

/**
 * Stand-in for the unserved NewbieGuide library: the entry point. NewbieGuide.with(fragment) starts
 * a Builder for a first-use guide over the fragment's activity.
 */
public class NewbieGuide {

    private NewbieGuide() {
    }

    public static Builder with(Fragment fragment) {
        return new Builder(fragment);
    }
}
