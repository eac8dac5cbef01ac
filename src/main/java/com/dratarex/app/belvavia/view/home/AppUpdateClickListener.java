/*
 * Debounced click handler, created by the AppUpdateActivity binding, that calls the activity's
 * no-argument onViewClicked, so the clicked view is not passed on.
 */
package com.dratarex.app.belvavia.view.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AppUpdateClickListener extends DebouncingOnClickListener {
  final AppUpdateActivity_ViewBinding binding;

  final AppUpdateActivity activity;

  AppUpdateClickListener(AppUpdateActivity_ViewBinding binding, AppUpdateActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked();
  }
}
