/*
 * Fills the hospital row holder's logo ImageView and name TextView from its item view, and nulls
 * both again on unbind.
 */
package com.dratarex.app.belvavia.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dratarex.app.belvavia.R;

public class PatientCardListAdapter$PatientCardHospViewHolder_ViewBinding implements Unbinder {
  private PatientCardListAdapter.PatientCardHospViewHolder target;

  public PatientCardListAdapter$PatientCardHospViewHolder_ViewBinding(PatientCardListAdapter.PatientCardHospViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or the view has the wrong type.
    target.ivHospLogo = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_hosp_logo, "field 'ivHospLogo'", ImageView.class);


    target.tvHospName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_hosp_name, "field 'tvHospName'", TextView.class);

  }

  @Override
  public void unbind() {
    PatientCardListAdapter.PatientCardHospViewHolder target = this.target;
    // Only one unbind is allowed: target is nulled first, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHospLogo = null;

    target.tvHospName = null;
  }
}
