/*
 * Forwards each click that passes the debounce to MineFragment.onViewClicked with the clicked
 * view.
 */
package com.dratarex.app.belvavia.view.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MineFragmentClickListener3 extends DebouncingOnClickListener {
  final MineFragment_ViewBinding binding;
  final MineFragment fragment;

  MineFragmentClickListener3(MineFragment_ViewBinding binding, MineFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View p) {
    fragment.onViewClicked(p);
  }
}
