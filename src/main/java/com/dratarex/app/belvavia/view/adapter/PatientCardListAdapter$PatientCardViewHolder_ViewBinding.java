/*
 * Fills the four views of a patient card row holder (the root layout, default mark, card number
 * and balance) and nulls them again on unbind.
 */
package com.dratarex.app.belvavia.view.adapter;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dratarex.app.belvavia.R;

public class PatientCardListAdapter$PatientCardViewHolder_ViewBinding implements Unbinder {
  private PatientCardListAdapter.PatientCardViewHolder target;

  public PatientCardListAdapter$PatientCardViewHolder_ViewBinding(PatientCardListAdapter.PatientCardViewHolder target,
      View source) {
    this.target = target;

    // Lookups run in field order, and the first missing or mistyped view throws, leaving the later
    // fields unset.
    target.clItemRoot = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.cl_item_root, "field 'clItemRoot'", ConstraintLayout.class);


    target.ivIsDefault = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_is_default, "field 'ivIsDefault'", ImageView.class);


    target.tvCardNo = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_card_no, "field 'tvCardNo'", TextView.class);


    target.tvBalance = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);

  }

  @Override
  public void unbind() {
    PatientCardListAdapter.PatientCardViewHolder target = this.target;
    // Guards against a second unbind. Target is cleared before the fields, so a repeat call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the holder drop its view references after unbinding.
    target.clItemRoot = null;

    target.ivIsDefault = null;

    target.tvCardNo = null;

    target.tvBalance = null;
  }
}
