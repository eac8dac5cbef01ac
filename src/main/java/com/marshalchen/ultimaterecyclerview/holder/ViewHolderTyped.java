package com.marshalchen.ultimaterecyclerview.holder;

import android.support.v7.widget.RecyclerView;

/**
 * @param <VH> the ViewHolder class
 */
public interface ViewHolderTyped<VH extends RecyclerView.ViewHolder> {

}
