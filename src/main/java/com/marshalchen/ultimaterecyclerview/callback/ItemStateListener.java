package com.marshalchen.ultimaterecyclerview.callback;

/**
 * Holders used with ItemTouchCallback must implement this, as it casts them without checking.
 */
public interface ItemStateListener {
    /**
     * Called after a move or swipe has finished and the item has returned to rest.
     */
    void onItemClear();

    /**
     * Called when an item starts being moved or swiped.
     */
    void onItemSelected();
}
