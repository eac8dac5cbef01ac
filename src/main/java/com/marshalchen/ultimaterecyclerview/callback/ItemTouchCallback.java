/*
 * Connects RecyclerView's ItemTouchHelper to an ItemTouchActions receiver. A drag between holders
 * of the same view type becomes an onItemMove call, and a swipe becomes an onItemDismiss call.
 * During a swipe the item fades as it moves sideways. Each holder is told when it is selected and
 * when it is cleared, and its opacity is restored when it is cleared. Every holder this callback
 * handles must implement ItemStateListener, because selection and clearing cast it.
 */
package com.marshalchen.ultimaterecyclerview.callback;

import android.annotation.TargetApi;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

public class ItemTouchCallback extends ItemTouchHelper.Callback {

    private final ItemTouchActions callback;

    public ItemTouchCallback(ItemTouchActions callback) {
        this.callback = callback;
    }

    @TargetApi(11)
    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView,
                                    RecyclerView.ViewHolder viewHolder, float dX, float dY,
                                    int actionState, boolean isCurrentlyActive) {

        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        // Fade the item out while it is swiped
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            final View view = viewHolder.itemView;
            // Opacity falls linearly with horizontal offset: on a 400 px wide item, a dX of -100
            // gives 0.75, and a full-width swipe reaches 0.
            final float alpha = 1 - Math.abs(dX) / view.getWidth();
            view.setAlpha(alpha);
        }

    }

    @Override
    public boolean onMove(RecyclerView recyclerView,
                                        RecyclerView.ViewHolder source,
                                        RecyclerView.ViewHolder target) {
        // Moves are refused unless both holders return the same getItemViewType() value.
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }

        callback.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // In ItemTouchHelper's direction constants, drag flags 3 are UP|DOWN (1|2) and swipe flags
        // 48 are START|END (16|32).
        final int dragFlags = 3;
        final int swipeFlags = 48;
        return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        callback.onItemDismiss(viewHolder.getAdapterPosition());
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            ItemStateListener itemViewHolder = (ItemStateListener) viewHolder;
            itemViewHolder.onItemSelected();
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @TargetApi(11)
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Undoes the swipe fade from onChildDraw so a recycled view is not left translucent.
        viewHolder.itemView.setAlpha(1.0f);
        ItemStateListener itemViewHolder = (ItemStateListener) viewHolder;
        itemViewHolder.onItemClear();
    }

}
