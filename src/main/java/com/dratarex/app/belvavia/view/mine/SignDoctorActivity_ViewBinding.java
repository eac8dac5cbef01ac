/*
 * Binds SignDoctorActivity's fields to views in its layout and wires click listeners onto four
 * views, then undoes all of it in unbind. The constructor looks up each required view by id, and
 * ButterKnife's Utils throws if one is missing or has the wrong type. Views that take clicks are
 * also kept here so unbind can detach their listeners. Unbinding works once, and a second call
 * throws because target is already cleared.
 */
package com.dratarex.app.belvavia.view.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratarex.app.belvavia.R;
import com.dratarex.app.belvavia.view.customeview.CustomLinearLayout;

public class SignDoctorActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value marks the binding as already
     * cleared.
     */
    private SignDoctorActivity target;

    /**
     * These views hold listeners built with this binding and the activity, and they are kept so
     * unbind can clear those listeners.
     */
    private View viewConfirmTime;
    private View viewChronic;
    private View viewGenerateQr;
    private View viewSwitchMember;

    public SignDoctorActivity_ViewBinding(final SignDoctorActivity target, View source) {
        this.target = target;

        View view;
        target.tvCaption = Utils.findRequiredViewAsType(source, R.id.tv_caption, "field 'tvCaption'", TextView.class);
        target.tvMemberName = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tvMemberName'", TextView.class);
        // Clickable views are first fetched as plain View, so the same reference can get a
        // listener, and then cast to their field type.
        view = Utils.findRequiredView(source, R.id.ll_confirm_time, "field 'llConfirmTime' and method 'onViewClicked'");
        target.llConfirmTime = Utils.castView(view, R.id.ll_confirm_time, "field 'llConfirmTime'", CustomLinearLayout.class);
        viewConfirmTime = view;
        view.setOnClickListener(new SignDoctorViewClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.ll_chronic, "field 'llChronic' and method 'onViewClicked'");
        target.llChronic = Utils.castView(view, R.id.ll_chronic, "field 'llChronic'", CustomLinearLayout.class);
        viewChronic = view;
        view.setOnClickListener(new SignDoctorViewClickListener2(this, target));
        target.etMedicineRecord = Utils.findRequiredViewAsType(source, R.id.et_medicine_record, "field 'etMedicineRecord'", EditText.class);
        target.llDoctorName = Utils.findRequiredViewAsType(source, R.id.ll_doctor_name, "field 'llDoctorName'", CustomLinearLayout.class);
        target.llHospitalName = Utils.findRequiredViewAsType(source, R.id.ll_hospital_name, "field 'llHospitalName'", CustomLinearLayout.class);
        target.llTelPhone = Utils.findRequiredViewAsType(source, R.id.ll_tel_phone, "field 'llTelPhone'", CustomLinearLayout.class);
        target.llDoctorInfo = Utils.findRequiredViewAsType(source, R.id.ll_doctor_info, "field 'llDoctorInfo'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_generate_qr, "field 'btnGenerateQr' and method 'onViewClicked'");
        target.btnGenerateQr = Utils.castView(view, R.id.btn_generate_qr, "field 'btnGenerateQr'", Button.class);
        viewGenerateQr = view;
        view.setOnClickListener(new SignDoctorViewClickListener3(this, target));
        // ll_switch_member has a click handler but no activity field, so viewSwitchMember is the
        // only reference to it.
        view = Utils.findRequiredView(source, R.id.ll_switch_member, "method 'onViewClicked'");
        viewSwitchMember = view;
        view.setOnClickListener(new SignDoctorViewClickListener4(this, target));
    }

    @Override
    public void unbind() {
        // Clearing this.target before anything else makes any repeat call fail at the check above
        // instead of clearing twice.
        SignDoctorActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCaption = null;
        target.tvMemberName = null;
        target.llConfirmTime = null;
        target.llChronic = null;
        target.etMedicineRecord = null;
        target.llDoctorName = null;
        target.llHospitalName = null;
        target.llTelPhone = null;
        target.llDoctorInfo = null;
        target.btnGenerateQr = null;

        // Removing the listeners breaks the chain from the views back to this binding and the
        // activity.
        viewConfirmTime.setOnClickListener(null);
        viewConfirmTime = null;
        viewChronic.setOnClickListener(null);
        viewChronic = null;
        viewGenerateQr.setOnClickListener(null);
        viewGenerateQr = null;
        viewSwitchMember.setOnClickListener(null);
        viewSwitchMember = null;
    }
}
