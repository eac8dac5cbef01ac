/*
 * Debounced click listener that forwards each click it lets through to MineFragment.onViewClicked.
 */
package com.dratarex.app.belvavia.view.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MineFragmentClickListener1 extends DebouncingOnClickListener {
  final MineFragment_ViewBinding binding;
  final MineFragment fragment;

  MineFragmentClickListener1(MineFragment_ViewBinding binding, MineFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View p) {
    fragment.onViewClicked(p);
  }
}
