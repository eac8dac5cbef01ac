/*
 * Forwards a click on one item view to the adapter held by the layout, passing the item and
 * position captured when this listener was built.
 */
package com.dratarex.app.belvavia.view.customeview;

import android.view.View;

class ArrayLayoutClickListener implements View.OnClickListener {

    final ArrayLayout layout;
    final Object item;
    final int position;

    ArrayLayoutClickListener(ArrayLayout layout, Object item, int position){
        this.layout = layout;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        layout.adapter.onItemClick(item, position, v);
    }
}
