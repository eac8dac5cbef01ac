/*
 * Configures the member list's item-touch helper so that neither a swipe nor a long press starts a
 * gesture, meaning list items cannot be swiped away or dragged by long press through this
 * callback.
 */
package com.dratarex.app.belvavia.view.mine;

/**
 * isItemViewSwipeEnabled() and isLongPressDragEnabled() both return false unconditionally. The
 * constructor only stores its arguments.
 */
class MemberListTouchCallback extends com.marshalchen.ultimaterecyclerview.itemTouchHelper.SimpleItemTouchHelperCallback {

    final MemberListActivity activity;

    MemberListTouchCallback(MemberListActivity activity, com.marshalchen.ultimaterecyclerview.itemTouchHelper.ItemTouchHelperAdapter itemTouchActions) {
        super(itemTouchActions);
        this.activity = activity;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }
}
