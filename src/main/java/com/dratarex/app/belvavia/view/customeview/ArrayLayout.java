/*
 * Rebuilds this LinearLayout's children from a list. setItems stores the list and adapter, then
 * calls populate, which removes every child and asks the adapter for one new view per item. Each
 * view gets a click listener that carries its item and position, plus a bottom margin of
 * dividerHeight. getPosition and prepareView are hooks a subclass can override to remap positions
 * or touch up each view before it is added.
 */
package com.dratarex.app.belvavia.view.customeview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class ArrayLayout<T> extends LinearLayout {

    /**
     * Gap in pixels left below each child as its bottom margin; defaults to 1.
     */
    private int dividerHeight = 1;

    public ArrayLayout(Context context) {
        this(context, null);
    }

    public ArrayLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("NewApi")
    public ArrayLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface ItemAdapter<T> {
        /**
         * Create a View to display the data at the specified position
         */
        public View getView(View convertView, List<T> items, int postion);

        /**
         * Handles item click events
         */
        public void onItemClick(T t, int position, View view);
    }

    public ItemAdapter<T> adapter;
    public List<T> items = new ArrayList<>();

    /**
     * The adapter must be non-null whenever items is non-empty. convertView is always passed as
     * null, so every call builds fresh views.
     */
    public void populate() {
        removeAllViews();

        if (items.size() > 0) {
            // One LayoutParams instance is passed to every child: full width, wrapped height and
            // the same bottom margin.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            for (int i = 0; i < items.size(); i++) {
                View v = adapter.getView(null, items, i);
                final T t = items.get(i);
                // Identity mapping here, so item 2 reports position 2 to the click listener unless
                // a subclass overrides getPosition.
                final int position = getPosition(i);

                prepareView(v);

                v.setOnClickListener(new ArrayLayoutClickListener(this, t, position));
                params.bottomMargin = dividerHeight;
                addView(v, params);
            }
        }
    }

    /**
     * Takes effect only at the next populate; existing children keep their old margin.
     */
    public void setDividerHeight(int dividerHeight) {
        this.dividerHeight = dividerHeight;
    }

    public void setItems(List<T> items, ItemAdapter<T> adapter) {
        this.items = items;
        this.adapter = adapter;
        populate();
    }

    public int getPosition(int orignalPosition) {
        return orignalPosition;
    }

    public View prepareView(View v) {
        return v;
    }
}
