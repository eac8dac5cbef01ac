/*
 * Calls the fragment's loadComments each time the recycler view asks for more items. Both the item
 * count and the last visible position are ignored.
 */
package com.dratarex.app.belvavia.view.lecture;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

class LectureCommentsRefreshListener implements UltimateRecyclerView.OnLoadMoreListener {
  final LectureCommentsFragment fragment;

  LectureCommentsRefreshListener(LectureCommentsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void loadMore(int itemsCount, int maxLastVisiblePosition) {
    fragment.loadComments();
  }
}
