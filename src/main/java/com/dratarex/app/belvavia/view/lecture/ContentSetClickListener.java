/*
 * Forwards debounced clicks to ContentSetActivity.onViewClicked. Unlike the lecture detail
 * handler, that method takes no argument, so the clicked view is dropped here.
 */
package com.dratarex.app.belvavia.view.lecture;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ContentSetClickListener extends DebouncingOnClickListener {
  final ContentSetActivity_ViewBinding binding;

  final ContentSetActivity activity;

  ContentSetClickListener(ContentSetActivity_ViewBinding binding, ContentSetActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked();
  }
}
