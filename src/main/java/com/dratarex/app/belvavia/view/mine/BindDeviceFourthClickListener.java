/*
 * Debounced click relay for BindDeviceActivity: the tapped view is passed to onViewClicked(view),
 * which decides the action from that view.
 */
package com.dratarex.app.belvavia.view.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BindDeviceFourthClickListener extends DebouncingOnClickListener {
  final BindDeviceActivity_ViewBinding binding;

  final BindDeviceActivity activity;

  BindDeviceFourthClickListener(BindDeviceActivity_ViewBinding binding,
      BindDeviceActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onViewClicked(view);
  }
}
