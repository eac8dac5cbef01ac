package com.dratarex.app.belvavia.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.marshalchen.ultimaterecyclerview.p;

import java.util.List;

/**
 * Shared base that holds items. e() reads items.size(), so items must be non-null.
 */
public abstract class BaseListAdapter<D, VH extends RecyclerView.ViewHolder> extends p<VH> {
    protected List<D> items;

    public BaseListAdapter(List<D> items) {
        this.items = items;
    }

    @Override
    public int e() {
        return items.size();
    }

    @Override
    public VH d(View view) {
        return null;
    }

    @Override
    public VH e(View view) {
        return null;
    }
}
