/*
 * Long-press listener that calls the owner's onItemLongClick and returns true, consuming the press
 * so no ordinary click follows.
 */
package com.marshalchen.ultimaterecyclerview.listeners;

import android.view.View;

/**
 * 长按监听
 */
class OwnerLongClickListener implements View.OnLongClickListener {
    final ItemOwner owner;

    OwnerLongClickListener(ItemOwner owner) {
        this.owner = owner;
    }

    @Override
    public boolean onLongClick(View view) {
        owner.onItemLongClick();
        return true;
    }
}
