package com.yinglan.alphatabs;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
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
    private int currentItem;

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            select(position);
        }
    };

    public AlphaTabsIndicator(Context context) {
        this(context, null);
    }

    public AlphaTabsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        watchTabs();
    }

    public AlphaTabsIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        watchTabs();
    }

    /** Each AlphaTabView added (by the layout or later) gets the tab click. */
    private void watchTabs() {
        setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                if (child instanceof AlphaTabView) {
                    child.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View tab) {
                            onTabClicked(tabs().indexOf(tab));
                        }
                    });
                    select(currentItem);
                }
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
    }

    /** Ties the tabs to pager: the current page's tab is selected, a tab tap shows its page. */
    public void setViewPager(ViewPager pager) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        viewPager = pager;
        if (pager != null) {
            pager.addOnPageChangeListener(pageListener);
            select(pager.getCurrentItem());
        }
    }

    public void setClickChecker(ClickChecker clickChecker) {
        this.clickChecker = clickChecker;
    }

    /** The position-th tab, or null when there is none. */
    public AlphaTabView getTabView(int position) {
        List<AlphaTabView> tabs = tabs();
        return position >= 0 && position < tabs.size() ? tabs.get(position) : null;
    }

    /** The tab of the current page (of the pager's current item once a pager is set). */
    public AlphaTabView getCurrentItemView() {
        return getTabView(viewPager != null ? viewPager.getCurrentItem() : currentItem);
    }

    private void onTabClicked(int position) {
        if (position < 0) {
            return;
        }
        if (clickChecker != null && !clickChecker.canClick(position)) {
            return;
        }
        if (viewPager != null) {
            viewPager.setCurrentItem(position, false);
        } else {
            select(position);
        }
    }

    private void select(int position) {
        currentItem = position;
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
