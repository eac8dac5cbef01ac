package com.marshalchen.ultimaterecyclerview.listeners;

/**
 * The item whose clicks OwnerClickListener and OwnerLongClickListener hand on.
 */
interface ItemOwner {
    void onItemClick();

    void onItemLongClick();
}
