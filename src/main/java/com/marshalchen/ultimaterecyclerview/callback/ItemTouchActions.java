/*
 * Adapter-side hooks that ItemTouchCallback calls to move an item or dismiss a swiped one.
 */
package com.marshalchen.ultimaterecyclerview.callback;

/**
 * 支持拖动删除等动作，必须要加此类方法实现
 */
public interface ItemTouchActions {
    void onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
