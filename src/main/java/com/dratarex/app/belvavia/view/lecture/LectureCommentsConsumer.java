/*
 * Handles one page of topic comments from an RxJava response. On success with a non-empty list, it
 * appends the list to the fragment's comments and refreshes the adapter.
 */
package com.dratarex.app.belvavia.view.lecture;

import com.dratarex.app.belvavia.bean.HttpResult;
import com.dratarex.app.belvavia.bean.TopicComments;

import io.reactivex.functions.Consumer;

import java.util.List;

class LectureCommentsConsumer implements Consumer<HttpResult<List<TopicComments>>> {
  final LectureCommentsFragment fragment;

  LectureCommentsConsumer(LectureCommentsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void accept(HttpResult<List<TopicComments>> result) throws Exception {
    // A failed, null or empty page changes nothing, so load-more stays enabled for another try;
    // after a good page, only isLast turns it off.
    if (result.isSucceed() && result.getData() != null && !result.getData().isEmpty()) {
      fragment.comments.addAll(result.getData());
      fragment.commentsAdapter.notifyDataSetChanged();
      if (result.isLast()) {
        fragment.recyclerView.disableLoadmore();
      }
    }
  }
}
