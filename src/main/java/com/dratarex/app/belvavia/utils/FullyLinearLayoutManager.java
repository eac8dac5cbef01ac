/*
 * A LinearLayoutManager that sizes its RecyclerView to its content when a dimension is not
 * EXACTLY. onMeasure measures each item through measureChild with an unspecified spec along the
 * scroll axis, sums their sizes, takes the cross size from the first item, adds padding and clamps
 * to the parent. The childSize array is shared between these steps and kept across measure passes;
 * initChildSize seeds it and setOrientation resets it. The margin-flag reflection looks up its
 * field once per class and is switched off for good if that fails.
 */
package com.dratarex.app.belvavia.utils;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.View.MeasureSpec;

import java.lang.reflect.Field;

/**
 * LinearLayoutManager实现类使其LayoutHeight为wrapContent(针对不带滚动的嵌套LinearLayoutManager)
 * 需注意不能使用MATCH_PARENT或某一特定值
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {
    /**
     * Cached for all instances after the first successful lookup.
     */
    private static Field cachedFlagField;
    /**
     * Static, so one failure disables the reflection for every instance for the rest of the
     * process.
     */
    private static boolean reflectionEnabled = true;


    /**
     * Measure specification used for layout.
     *
     * @return layout specification.
     */
    public static int unspecifiedSpec() {
        return MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
    }

    private static void disableReflection() {
        reflectionEnabled = false;
    }

    private static void forceIgnoreMargins(RecyclerView.LayoutParams lp) {
        if (!reflectionEnabled) {
            return;
        }

        try {
            Field field = cachedFlagField;
            if (field == null) {
                //noinspection JavaReflectionMemberAccess
                field = RecyclerView.LayoutParams.class.getDeclaredField("mInsetsDirty");
                field.setAccessible(true);
                cachedFlagField = field;
            }
            field.set(lp, true);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            disableReflection();
        }
    }

    /**
     * 不带滚动的嵌套LinearLayoutManager，使其LayoutHeight为wrapContent
     */
    public FullyLinearLayoutManager(Context context) {
        super(context);
    }

    /**
     * Holds the last measured item size as {width, height}; measureChild writes it and onMeasure
     * reads it after each call.
     */
    private final int[] childSize = new int[2];
    /**
     * Placeholder size along the scroll axis until a real item is measured.
     */
    private int defaultChildSize = 100;
    private int sizeMode = 0;

    private final Rect decorRect = new Rect();

    private final RecyclerView recyclerView = null;

    private boolean skipMeasure;


    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        final int widthMode = MeasureSpec.getMode(widthSpec);
        final int heightMode = MeasureSpec.getMode(heightSpec);
        final int parentWidth = MeasureSpec.getSize(widthSpec);
        final int parentHeight = MeasureSpec.getSize(heightSpec);

        final boolean hasWidthSpec = widthMode != MeasureSpec.UNSPECIFIED;
        final boolean hasHeightSpec = heightMode != MeasureSpec.UNSPECIFIED;
        final boolean exactWidthSpec = widthMode == MeasureSpec.EXACTLY;
        final boolean exactHeightSpec = heightMode == MeasureSpec.EXACTLY;
        final int unspecified = unspecifiedSpec();

        if (exactWidthSpec && exactHeightSpec) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }

        final boolean horizontal = getOrientation() == HORIZONTAL;
        initChildSize(parentWidth, parentHeight, horizontal);

        // Drops scrap and cached views before items are fetched one by one for measuring.
        recycler.clear();
        // count is the item count the layout State sees, and realCount is the adapter's current
        // count; positions at or beyond count are not measured.
        final int count = state.getItemCount();
        final int realCount = getItemCount();

        int width = 0;
        int height = 0;

        for (int i = 0; i < realCount; i++) {
            if (horizontal) {
                if (!skipMeasure) {
                    if (i < count) {
                        measureChild(recycler, i, unspecified, parentHeight, childSize);
                    } else {
                        onSkipItem(i);
                    }
                }
                width += childSize[0];
                if (i == 0) {
                    height = childSize[1];
                }
                // Once the summed width reaches a bounded parent width, the remaining items cannot
                // change the clamped result, so measuring stops.
                if (hasWidthSpec && width >= parentWidth) {
                    break;
                }
            } else {
                if (!skipMeasure) {
                    if (i < count) {
                        measureChild(recycler, i, parentWidth, unspecified, childSize);
                    } else {
                        onSkipItem(i);
                    }
                }
                height += childSize[1];
                if (i == 0) {
                    width = childSize[0];
                }
                // Example: vertical layout, AT_MOST 500, items 200 each. The height runs 200, 400,
                // 600 and the loop stops at the third item; 20 px of padding makes it 620, then
                // min(620, 500) gives 500.
                if (hasHeightSpec && height >= parentHeight) {
                    break;
                }
            }
        }

        if (exactWidthSpec) {
            width = parentWidth;
        } else {
            width = width + (getPaddingLeft() + getPaddingRight());
            if (hasWidthSpec) {
                width = Math.min(width, parentWidth);
            }
        }

        if (exactHeightSpec) {
            height = parentHeight;
        } else {
            height = height + (getPaddingTop() + getPaddingBottom());
            if (hasHeightSpec) {
                height = Math.min(height, parentHeight);
            }
        }
        setMeasuredDimension(width, height);

        if (recyclerView != null) {
            switch (sizeMode) {
                case 1: {
                    boolean inaccurate = false;
                    if (horizontal) {
                        if (hasWidthSpec && width >= parentWidth) {
                            inaccurate = true;
                        }
                    } else {
                        if (hasHeightSpec && height >= parentHeight) {
                            inaccurate = true;
                        }
                    }
                    android.support.v4.view.ViewCompat.setOverScrollMode(recyclerView, inaccurate ?
                            View.OVER_SCROLL_ALWAYS : View.OVER_SCROLL_NEVER);
                    break;
                }
            }
        }
    }

    @Override
    public void setOrientation(int orientation) {
        // childSize is still null if setOrientation runs from the superclass constructor, since
        // field initializers run after super(). A real orientation change zeros it so
        // initChildSize reseeds defaults for the new axis.
        if (childSize != null && getOrientation() != orientation) {
            childSize[0] = 0;
            childSize[1] = 0;
        }
        super.setOrientation(orientation);
    }

    private void initChildSize(int parentWidth, int parentHeight, boolean horizontal) {
        // Seeds only when no size is stored yet, so after the first pass the last measured item
        // size is reused as the starting value.
        if (childSize[0] != 0 || childSize[1] != 0) {
            return;
        }
        if (horizontal) {
            childSize[0] = defaultChildSize;
            childSize[1] = parentHeight;
        } else {
            childSize[0] = parentWidth;
            childSize[1] = defaultChildSize;
        }
    }

    private void measureChild(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec, int[] size) {
        View child;
        try {
            child = recycler.getViewForPosition(position);
        } catch (IndexOutOfBoundsException e) {
            // If the position has no view, size keeps its previous value, so this item counts with
            // the last measured size.
            return;
        }
        final RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();

        final int hPadding = getPaddingLeft() + getPaddingRight();
        final int vPadding = getPaddingTop() + getPaddingBottom();
        final int hMargin = lp.leftMargin + lp.rightMargin;
        final int vMargin = lp.topMargin + lp.bottomMargin;

        // Called before the decorations are computed and again before recycling, so the cached
        // insets are marked stale both times.
        forceIgnoreMargins(lp);
        calculateItemDecorationsForChild(child, decorRect);
        final int hDecoration = getRightDecorationWidth(child) + getLeftDecorationWidth(child);
        final int vDecoration = getTopDecorationHeight(child) + getBottomDecorationHeight(child);

        // The child specs subtract padding, margins and decorations from the given spec; with the
        // unspecified spec the child picks its own size along the scroll axis.
        final int childWidthSpec = RecyclerView.LayoutManager.getChildMeasureSpec(widthSpec,
                hPadding + hMargin + hDecoration, lp.width, canScrollHorizontally());
        final int childHeightSpec = RecyclerView.LayoutManager.getChildMeasureSpec(heightSpec,
                vPadding + vMargin + vDecoration, lp.height, canScrollVertically());

        child.measure(childWidthSpec, childHeightSpec);
        size[0] = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
        size[1] = getDecoratedMeasuredHeight(child) + lp.bottomMargin + lp.topMargin;

        forceIgnoreMargins(lp);
        // The measured view goes back to the recycler so the real layout pass can reuse it.
        recycler.recycleView(child);
    }

    private void onSkipItem(int position) {
    }
}
