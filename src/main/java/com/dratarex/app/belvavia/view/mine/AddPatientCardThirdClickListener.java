/*
 * Click relay that calls AddPatientCardActivity.onViewClicked with the tapped view. All handling
 * lives in the activity; this class only adds the base class's debounce.
 */
package com.dratarex.app.belvavia.view.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddPatientCardThirdClickListener extends DebouncingOnClickListener {
  final AddPatientCardActivity_ViewBinding binding;

  final AddPatientCardActivity activity;

  AddPatientCardThirdClickListener(AddPatientCardActivity_ViewBinding binding,
      AddPatientCardActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onViewClicked(view);
  }
}
