/*
 * Click relay for BindDeviceActivity that hands the clicked view to onViewClicked(view); the
 * activity branches on the view to choose its action.
 */
package com.dratarex.app.belvavia.view.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BindDeviceThirdClickListener extends DebouncingOnClickListener {
  final BindDeviceActivity_ViewBinding binding;

  final BindDeviceActivity activity;

  BindDeviceThirdClickListener(BindDeviceActivity_ViewBinding binding, BindDeviceActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onViewClicked(view);
  }
}
