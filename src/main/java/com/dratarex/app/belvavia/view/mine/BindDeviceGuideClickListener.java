/*
 * Calls BindDeviceGuideActivity.onViewClicked for each debounced click. The handler takes no view,
 * so it cannot tell apart any views that share this listener.
 */
package com.dratarex.app.belvavia.view.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BindDeviceGuideClickListener extends DebouncingOnClickListener {
  final BindDeviceGuideActivity_ViewBinding binding;

  final BindDeviceGuideActivity activity;

  BindDeviceGuideClickListener(BindDeviceGuideActivity_ViewBinding binding,
      BindDeviceGuideActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onViewClicked();
  }
}
