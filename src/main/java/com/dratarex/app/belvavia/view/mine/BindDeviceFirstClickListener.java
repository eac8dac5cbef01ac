/*
 * Forwards debounced clicks to BindDeviceActivity.onViewClicked together with the clicked view, so
 * the activity's single handler can tell its bound views apart.
 */
package com.dratarex.app.belvavia.view.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BindDeviceFirstClickListener extends DebouncingOnClickListener {
  final BindDeviceActivity_ViewBinding binding;

  final BindDeviceActivity activity;

  BindDeviceFirstClickListener(BindDeviceActivity_ViewBinding binding, BindDeviceActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onViewClicked(view);
  }
}
