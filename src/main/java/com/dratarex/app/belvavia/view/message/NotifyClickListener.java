/*
 * Debounced click handler for the notify row; it passes the view to
 * `MessageFragment.onViewClicked`, which then opens the system message screen.
 */
package com.dratarex.app.belvavia.view.message;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NotifyClickListener extends DebouncingOnClickListener {
  final MessageFragment_ViewBinding binding;

  final MessageFragment fragment;


  NotifyClickListener(MessageFragment_ViewBinding binding, MessageFragment fragment) {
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
