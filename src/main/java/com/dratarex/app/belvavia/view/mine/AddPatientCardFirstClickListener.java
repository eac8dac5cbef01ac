/*
 * Sends debounced clicks to AddPatientCardActivity.onViewClicked and passes the clicked view
 * along, so the activity picks its action by the view's id rather than by which listener fired.
 */
package com.dratarex.app.belvavia.view.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddPatientCardFirstClickListener extends DebouncingOnClickListener {
  final AddPatientCardActivity_ViewBinding binding;

  final AddPatientCardActivity activity;

  AddPatientCardFirstClickListener(AddPatientCardActivity_ViewBinding binding,
      AddPatientCardActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onViewClicked(view);
  }
}
