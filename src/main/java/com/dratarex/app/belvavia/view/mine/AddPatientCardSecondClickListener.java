/*
 * Forwards a click on one bound view of AddPatientCardActivity to onViewClicked(view), after the
 * debouncing base class has dropped taps that repeat too quickly.
 */
package com.dratarex.app.belvavia.view.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddPatientCardSecondClickListener extends DebouncingOnClickListener {
  final AddPatientCardActivity_ViewBinding binding;

  final AddPatientCardActivity activity;

  AddPatientCardSecondClickListener(AddPatientCardActivity_ViewBinding binding,
      AddPatientCardActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onViewClicked(view);
  }
}
