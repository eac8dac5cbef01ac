/*
 * Debounced click handler for the my-doctor row; it passes the view to
 * `MessageFragment.onViewClicked`, which takes no action for this id.
 */
package com.dratarex.app.belvavia.view.message;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyDoctorClickListener extends DebouncingOnClickListener {
  final MessageFragment_ViewBinding binding;

  final MessageFragment fragment;


  MyDoctorClickListener(MessageFragment_ViewBinding binding, MessageFragment fragment) {
    super();
    this.binding = binding;
    this.fragment = fragment;
  }

  /**
   * Called by the debouncing base class only for clicks it lets through.
   */
  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
