/*
 * Calls PatientCardListActivity.onViewClicked for each debounced click. No view is passed, so
 * every view wired to this listener triggers the same activity action.
 */
package com.dratarex.app.belvavia.view.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PatientCardListClickListener extends DebouncingOnClickListener {
  final PatientCardListActivity_ViewBinding binding;

  final PatientCardListActivity activity;

  PatientCardListClickListener(PatientCardListActivity_ViewBinding binding,
      PatientCardListActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onViewClicked();
  }
}
