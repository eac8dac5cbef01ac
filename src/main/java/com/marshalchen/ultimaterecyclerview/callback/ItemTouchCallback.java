package com.marshalchen.ultimaterecyclerview.callback;

import android.annotation.TargetApi;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.a.h;
import android.view.View;

/**
 * Forwards moves and dismissals to ItemTouchActions and fades items while in action state 1.
 */
public class ItemTouchCallback extends h.a_2 {

    private final ItemTouchActions callback;

    public ItemTouchCallback(ItemTouchActions callback) {
        this.callback = callback;
    }

    @TargetApi(11)
    @Override
    public void a(Canvas c, RecyclerView recyclerView,
                                    RecyclerView.w viewHolder, float dX, float dY,
                                    int actionState, boolean isCurrentlyActive) {

        super.a(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        // Fade the item out while it is swiped
        if (actionState == 1) {
            final View view = viewHolder.b;
            // With width 400 and dX 100, alpha is 0.75; a swipe of the full width reaches 0.
            final float alpha = 1 - Math.abs(dX) / view.getWidth();
            view.setAlpha(alpha);
        }

    }

    @Override
    public boolean b(RecyclerView recyclerView,
                                        RecyclerView.w source,
                                        RecyclerView.w target) {
        // Moves are refused unless both holders return the same j() value.
        if (source.j() != target.j()) {
            return false;
        }

        callback.onItemMove(source.h(), target.h());
        // Returning true tells the caller the move was applied.
        return true;
    }

    @Override
    public int c(RecyclerView recyclerView, RecyclerView.w viewHolder) {
        final int dragFlags = 3;
        final int swipeFlags = 48;
        return h.a_2.d(dragFlags, swipeFlags);
    }

    @Override
    public void b(RecyclerView.w viewHolder, int direction) {
        callback.onItemDismiss(viewHolder.h());
    }

    @Override
    public void a(RecyclerView.w viewHolder, int actionState) {
        if (actionState != 0) {
            // Any non-zero state casts the holder; a holder not implementing ItemStateListener
            // throws ClassCastException.
            ItemStateListener itemViewHolder = (ItemStateListener) viewHolder;
            itemViewHolder.onItemSelected();
        }
        // Super runs after the holder is notified.
        super.a(viewHolder, actionState);
    }

    @TargetApi(11)
    @Override
    public void a(RecyclerView recyclerView, RecyclerView.w viewHolder) {
        super.a(recyclerView, viewHolder);
        // Restores full opacity after any fade applied during a swipe.
        viewHolder.b.setAlpha(1.0f);
        ItemStateListener itemViewHolder = (ItemStateListener) viewHolder;
        itemViewHolder.onItemClear();
    }

}
