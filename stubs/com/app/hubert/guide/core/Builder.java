package com.app.hubert.guide.core;

import android.app.Activity;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the unserved NewbieGuide library: collects a guide's pages and shows them over the
 * activity's content, one after the other, each gone on a tap. A guide with a label is shown once:
 * the label is remembered in the shared preferences "NewbieGuide" when it is shown.
 */
public class Builder {

    static final String PREFERENCES = "NewbieGuide";

    private final Fragment fragment;
    private final List<GuidePage> pages = new ArrayList<GuidePage>();
    private String label;

    public Builder(Fragment fragment) {
        this.fragment = fragment;
    }

    public Builder setLabel(String label) {
        this.label = label;
        return this;
    }

    public Builder addGuidePage(GuidePage page) {
        pages.add(page);
        return this;
    }

    /** Shows the guide over the fragment's activity unless its label was shown before. */
    public void show() {
        Activity activity = fragment.getActivity();
        SharedPreferences shown = activity.getSharedPreferences(PREFERENCES, Activity.MODE_PRIVATE);
        if (label != null && shown.getBoolean(label, false)) {
            return;
        }
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        GuideLayout overlay = new GuideLayout(activity, pages);
        content.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (label != null) {
            shown.edit().putBoolean(label, true).apply();
        }
    }
}
