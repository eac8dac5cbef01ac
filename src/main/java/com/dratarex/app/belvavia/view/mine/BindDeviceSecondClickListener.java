/*
 * Passes the tapped view to BindDeviceActivity.onViewClicked after the debouncing base class
 * filters out rapid repeat clicks on that view.
 */
package com.dratarex.app.belvavia.view.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BindDeviceSecondClickListener extends DebouncingOnClickListener {
  final BindDeviceActivity_ViewBinding binding;

  final BindDeviceActivity activity;

  BindDeviceSecondClickListener(BindDeviceActivity_ViewBinding binding,
      BindDeviceActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onViewClicked(view);
  }
}
