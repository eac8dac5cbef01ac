package com.yinglan.alphatabs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the unserved AlphaTabsIndicator library (the app used a modified copy): one tab of
 * an AlphaTabsIndicator, showing its label (android:text in the layout) in grey unless selected,
 * with a red badge for a count.
 */
public class AlphaTabView extends FrameLayout {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    private static final int SELECTED_COLOR = 0xFF45C01A;
    private static final int NORMAL_COLOR = 0xFF999999;

    private final TextView labelView;
    private final TextView badgeView;
    private int badgeNumber;

    public AlphaTabView(Context context) {
        this(context, null);
    }

    public AlphaTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlphaTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        labelView = new TextView(context);
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        labelView.setGravity(Gravity.CENTER);
        if (attrs != null) {
            labelView.setText(attrs.getAttributeValue(ANDROID_NS, "text"));
        }
        addView(labelView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        badgeView = new TextView(context);
        badgeView.setTextColor(Color.WHITE);
        badgeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        badgeView.setGravity(Gravity.CENTER);
        badgeView.setMinWidth(dp(16));
        badgeView.setPadding(dp(4), 0, dp(4), 0);
        GradientDrawable badgeBackground = new GradientDrawable();
        badgeBackground.setColor(Color.RED);
        badgeBackground.setCornerRadius(dp(8));
        badgeView.setBackground(badgeBackground);
        badgeView.setVisibility(GONE);
        LayoutParams badgeParams = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(16), Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        badgeParams.leftMargin = dp(24);
        badgeParams.topMargin = dp(2);
        addView(badgeView, badgeParams);

        showSelected(false);
    }

    /** Shows number in the badge (above 99 as "99+"); zero or less hides the badge. */
    public void showNumber(int number) {
        badgeNumber = Math.max(0, number);
        if (badgeNumber == 0) {
            badgeView.setVisibility(GONE);
        } else {
            badgeView.setText(badgeNumber > 99 ? "99+" : String.valueOf(badgeNumber));
            badgeView.setVisibility(VISIBLE);
        }
    }

    /** Hides the badge; the count is then zero. */
    public void removeShow() {
        showNumber(0);
    }

    /** The count the badge shows (zero when hidden). */
    public int getBadgeNumber() {
        return badgeNumber;
    }

    /** Called by AlphaTabsIndicator: draws the tab as the selected one or not. */
    void showSelected(boolean selected) {
        setSelected(selected);
        labelView.setTextColor(selected ? SELECTED_COLOR : NORMAL_COLOR);
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
