/*
 * Forwards clicks on the advisory-records text view to MineFragment.onViewClicked, with
 * ButterKnife's debouncing base class dropping rapid repeat clicks before doClick runs.
 */
package com.dratarex.app.belvavia.view.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AdvisoryRecordsClickListener extends DebouncingOnClickListener {
  final MineFragment_ViewBinding binding;

  final MineFragment fragment;

  AdvisoryRecordsClickListener(MineFragment_ViewBinding binding, MineFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.onViewClicked(view);
  }
}
