/*
 * Fills the add-card holder's rlAddCard field from its item view and clears it on unbind.
 */
package com.dratarex.app.belvavia.view.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.dratarex.app.belvavia.R;

public class PatientCardListAdapter$AddPatientCardViewHolder_ViewBinding implements Unbinder {
  private PatientCardListAdapter.AddPatientCardViewHolder target;

  public PatientCardListAdapter$AddPatientCardViewHolder_ViewBinding(PatientCardListAdapter.AddPatientCardViewHolder target,
      View source) {
    this.target = target;

    // Throws if source has no R.id.rl_add_card view or that view is not a RelativeLayout.
    target.rlAddCard = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rl_add_card, "field 'rlAddCard'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PatientCardListAdapter.AddPatientCardViewHolder target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlAddCard = null;
  }
}
