/*
 * Base for UltimateViewAdapter lists whose rows come straight from the items list. Subclasses
 * provide the row holders and binding, while the header and footer hooks here return null or -1,
 * or do nothing.
 */
package com.dratarex.app.belvavia.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;

import java.util.List;

/**
 * Shared base that holds items. getAdapterItemCount() reads items.size(), so items must be non-null.
 */
public abstract class BaseListAdapter<D, VH extends RecyclerView.ViewHolder> extends UltimateViewAdapter<VH> {
    protected List<D> items;

    /**
     * The list is stored as given, not copied, so later changes the caller makes to it show up in
     * the count.
     */
    public BaseListAdapter(List<D> items) {
        this.items = items;
    }

    @Override
    public int getAdapterItemCount() {
        return items.size();
    }

    /**
     * Returning null from both holder factories means no custom header or footer holder is
     * supplied.
     */
    @Override
    public VH newFooterHolder(View view) {
        return null;
    }

    @Override
    public VH newHeaderHolder(View view) {
        return null;
    }

    @Override
    public long generateHeaderId(int position) {
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
    }
}
