/*
 * Debounced click relay for AddPatientCardActivity: the tapped view goes straight to
 * onViewClicked(view), and the activity branches on that view to decide what the click means.
 */
package com.dratarex.app.belvavia.view.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddPatientCardFourthClickListener extends DebouncingOnClickListener {
  final AddPatientCardActivity_ViewBinding binding;

  final AddPatientCardActivity activity;

  AddPatientCardFourthClickListener(AddPatientCardActivity_ViewBinding binding,
      AddPatientCardActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onViewClicked(view);
  }
}
