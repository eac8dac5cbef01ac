/*
 * Forwards debounced clicks on the introduction tab text to LectureDetailActivity.onViewClicked.
 * The view argument lets the shared handler tell this tab from the comments tab.
 */
package com.dratarex.app.belvavia.view.lecture;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IntroductionClickListener extends DebouncingOnClickListener {
  final LectureDetailActivity_ViewBinding binding;

  final LectureDetailActivity activity;

  IntroductionClickListener(LectureDetailActivity_ViewBinding binding, LectureDetailActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
