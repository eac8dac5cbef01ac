/*
 * Fills `AddPatientCardActivity`'s caption, hospital name and card number fields. It also attaches
 * debounced listeners to four controls, the scan icon, the scan text, the get-automatically action
 * and the bind button, and each listener forwards to `onViewClicked`. `unbind` clears the fields
 * and removes all four listeners.
 */
package com.dratarex.app.belvavia.view.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratarex.app.belvavia.R;

public class AddPatientCardActivity_ViewBinding implements Unbinder {
  private AddPatientCardActivity target;

  private View scanIconView;

  private View getAutomaticallyView;

  private View scanTextView;

  private View bindView;

  public AddPatientCardActivity_ViewBinding(final AddPatientCardActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or has the wrong type, with the string naming the
    // field or method.
    target.tvCaption = Utils.findRequiredViewAsType(source, R.id.tv_caption, "field 'tvCaption'", TextView.class);
    target.tvHospName = Utils.findRequiredViewAsType(source, R.id.tv_hosp_name, "field 'tvHospName'", TextView.class);
    target.etCardNo = Utils.findRequiredViewAsType(source, R.id.et_card_no, "field 'etCardNo'", EditText.class);
    // The view references are kept so that unbind can detach the listener from each control.
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onViewClicked'");
    scanIconView = view;
    // Each listener class holds the binding and the activity; the activity tells the controls
    // apart by view id.
    view.setOnClickListener(new AddPatientCardFirstClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_get_automatically, "method 'onViewClicked'");
    getAutomaticallyView = view;
    view.setOnClickListener(new AddPatientCardSecondClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_scan, "method 'onViewClicked'");
    scanTextView = view;
    view.setOnClickListener(new AddPatientCardThirdClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_bind, "method 'onViewClicked'");
    bindView = view;
    view.setOnClickListener(new AddPatientCardFourthClickListener(this, target));
  }

  @Override
  public void unbind() {
    AddPatientCardActivity target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCaption = null;
    target.tvHospName = null;
    target.etCardNo = null;

    // Removing the listeners drops the views' references to the activity.
    scanIconView.setOnClickListener(null);
    scanIconView = null;
    getAutomaticallyView.setOnClickListener(null);
    getAutomaticallyView = null;
    scanTextView.setOnClickListener(null);
    scanTextView = null;
    bindView.setOnClickListener(null);
    bindView = null;
  }
}
