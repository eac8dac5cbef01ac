/*
 * Handles the title popup menu. Collecting shows the loading indicator and asks the presenter to
 * rate the current topic with the fixed arguments 5, 5 and 0.
 */
package com.dratarex.app.belvavia.view.lecture;

import app.belvavia.presenter.lecture.LectureDetailPresenter;
import com.dratarex.app.belvavia.view.customeview.TitlePopupWindow;

class LectureDetailRequestListener implements TitlePopupWindow.TitlePopupListener {
  final LectureDetailActivity activity;

  LectureDetailRequestListener(LectureDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCollect() {
    // currentTopic must be non-null here, because its id is read right after the loading indicator
    // shows.
    activity.showLoading();
    ((LectureDetailPresenter) activity.presenter).rateLecture(LectureDetailActivity.currentTopic.getTopicId(), 5, 5, 0);
  }

  @Override
  public void onShare() {

  }
}
