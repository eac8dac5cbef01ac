/*
 * Click listener that forwards any click on its view to the owner's onItemClick, whichever view
 * was clicked.
 */
package com.marshalchen.ultimaterecyclerview.listeners;

import android.view.View;

class OwnerClickListener implements View.OnClickListener {
    final ItemOwner owner;

    OwnerClickListener(ItemOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.onItemClick();
    }
}
