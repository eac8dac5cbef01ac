/*
 * A vertical linear layout manager for the home list that holds a reference to its adapter and
 * gives default layout params to children that lack their own.
 */
package com.dratarex.app.belvavia.view.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

class AdapterLayoutManager extends LinearLayoutManager {
    final HomeRecycleViewAdapter adapter;

    AdapterLayoutManager(HomeRecycleViewAdapter adapter, Context context) {
        super(context);
        this.adapter = adapter;
    }

    /**
     * Children get these params only when they have none, and they then span the list's width and
     * wrap their content height.
     */
    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
