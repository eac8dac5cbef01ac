package com.yinglan.alphatabs;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the unserved AlphaTabsIndicator library (the app used a modified copy): a row of
 * AlphaTabView children (declared inside it in the layout), tied to a ViewPager. A tap on a tab
 * first asks the ClickChecker, if one is set, and only when it allows shows that tab's page; the
 * tab of the pager's current page is drawn selected.
 */
public class AlphaTabsIndicator extends LinearLayout {

    /** Asked before a tapped tab selects its page. */
    public interface ClickChecker {
        boolean canClick(int position);
    }

    private ViewPager viewPager;
    private ClickChecker clickChecker;

    public AlphaTabsIndicator(Context context) {
        super(context);
    }

    public AlphaTabsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlphaTabsIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Ties the tabs to pager: the current page's tab is selected, a tab tap shows its page. */
    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        List<AlphaTabView> tabs = tabs();
        for (int i = 0; i < tabs.size(); i++) {
            final int position = i;
            tabs.get(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View tab) {
                    if (clickChecker == null || clickChecker.canClick(position)) {
                        viewPager.setCurrentItem(position, false);
                    }
                }
            });
        }
        select(pager.getCurrentItem());
    }

    public void setClickChecker(ClickChecker clickChecker) {
        this.clickChecker = clickChecker;
    }

    public AlphaTabView getTabView(int position) {
        return tabs().get(position);
    }

    /** The tab of the pager's current page (the first tab until a pager is set). */
    public AlphaTabView getCurrentItemView() {
        return getTabView(viewPager != null ? viewPager.getCurrentItem() : 0);
    }

    private void select(int position) {
        List<AlphaTabView> tabs = tabs();
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).showSelected(i == position);
        }
    }

    private List<AlphaTabView> tabs() {
        List<AlphaTabView> tabs = new ArrayList<AlphaTabView>();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof AlphaTabView) {
                tabs.add((AlphaTabView) child);
            }
        }
        return tabs;
    }
}
