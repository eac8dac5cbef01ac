/*
 * Passes taps on the see-doctor-records icon to MineFragment.onViewClicked with the clicked view,
 * and ButterKnife's debouncing base class suppresses quick repeated taps.
 */
package com.dratarex.app.belvavia.view.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SeeDoctorRecordsIconClickListener extends DebouncingOnClickListener {
  final MineFragment_ViewBinding binding;

  final MineFragment fragment;

  SeeDoctorRecordsIconClickListener(MineFragment_ViewBinding binding, MineFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.onViewClicked(view);
  }
}
