/*
 * Binds MineFragment's layout by hand in ButterKnife style. The constructor looks up each required
 * view, stores four typed views on the fragment, and attaches one debounced click listener per
 * clickable view, each holding this binding and the fragment. Every clickable view is also kept in
 * a field of its own so that unbind can detach its listener. The binding lives from construction
 * until a single unbind call, which clears the fragment's fields and every stored view and
 * listener.
 */
package com.dratarex.app.belvavia.view.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratarex.app.belvavia.R;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null to mark the bindings as cleared, so
     * a second unbind throws.
     */
    private MineFragment target;

    /**
     * Each clickable view is kept only so unbind can remove its listener; unbind drops these
     * references again.
     */
    private View headImageView;
    private View selfMemberNameView;
    private View familyMembersIconView;
    private View familyMembersView;
    private View paymentRecordsIconView;
    private View seeDoctorRecordsIconView;
    private View seeDoctorRecordsView;
    private View advisoryRecordsIconView;
    private View advisoryRecordsView;
    private View healthCenterView;
    private View myNoticeView;
    private View settingsView;
    private View checkInView;
    private View paymentRecordsView;
    private View checkupReportView;
    private View medicalRecordsView;
    private View familyDoctorView;
    private View helpFeedbackView;
    private View personalCenterArrowView;
    private View personalCenterView;
    private View logoutView;

    /**
     * findRequiredView throws if an id is missing from source, so the layout must contain every id
     * below, and the description string goes into that exception's message.
     */
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        View view;
        // The head image and the member name are each looked up once, then cast and stored as
        // typed fields on the fragment, and also given a click listener.
        view = Utils.findRequiredView(source, R.id.iv_head_image, "field 'ivHeadImage' and method 'onViewClicked'");
        target.ivHeadImage = Utils.castView(view, R.id.iv_head_image, "field 'ivHeadImage'", ImageView.class);
        headImageView = view;
        view.setOnClickListener(new MineFragmentClickOne(this, target));
        view = Utils.findRequiredView(source, R.id.self_member_name, "field 'tvSelfMemberName' and method 'onViewClicked'");
        target.tvSelfMemberName = Utils.castView(view, R.id.self_member_name, "field 'tvSelfMemberName'", TextView.class);
        selfMemberNameView = view;
        view.setOnClickListener(new SelfMemberNameClickListener(this, target));
        // The bean and score text views only display values: they get a typed lookup, no listener
        // and no field here, so unbind only has to null them on the fragment.
        target.tvMyYunBean = Utils.findRequiredViewAsType(source, R.id.tv_my_yun_bean, "field 'tvMyYunBean'", TextView.class);
        target.tvMyScore = Utils.findRequiredViewAsType(source, R.id.tv_my_score, "field 'tvMyScore'", TextView.class);
        // From here on, views are bound only for clicks and the fragment gets no field; listener
        // classes defined alongside, such as FamilyMembersIconClickListener, pass the view to
        // onViewClicked, so the fragment tells them apart by the view it receives.
        view = Utils.findRequiredView(source, R.id.iv_family_members, "method 'onViewClicked'");
        familyMembersIconView = view;
        view.setOnClickListener(new FamilyMembersIconClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_family_members, "method 'onViewClicked'");
        familyMembersView = view;
        view.setOnClickListener(new FamilyMembersClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.iv_payment_records, "method 'onViewClicked'");
        paymentRecordsIconView = view;
        view.setOnClickListener(new PaymentRecordsIconClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.iv_see_doctor_records, "method 'onViewClicked'");
        seeDoctorRecordsIconView = view;
        view.setOnClickListener(new SeeDoctorRecordsIconClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_see_doctor_records, "method 'onViewClicked'");
        seeDoctorRecordsView = view;
        view.setOnClickListener(new SeeDoctorRecordsClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.iv_advisory_records, "method 'onViewClicked'");
        advisoryRecordsIconView = view;
        view.setOnClickListener(new AdvisoryRecordsIconClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_advisory_records, "method 'onViewClicked'");
        advisoryRecordsView = view;
        view.setOnClickListener(new AdvisoryRecordsClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btn_health_center, "method 'onViewClicked'");
        healthCenterView = view;
        view.setOnClickListener(new MineFragmentClickTwo(this, target));
        view = Utils.findRequiredView(source, R.id.btn_my_notice, "method 'onViewClicked'");
        myNoticeView = view;
        view.setOnClickListener(new MineFragmentClickThree(this, target));
        view = Utils.findRequiredView(source, R.id.btn_settings, "method 'onViewClicked'");
        settingsView = view;
        view.setOnClickListener(new MineFragmentClickFour(this, target));
        view = Utils.findRequiredView(source, R.id.tv_check_in, "method 'onViewClicked'");
        checkInView = view;
        view.setOnClickListener(new MineFragmentClickFive(this, target));
        // The payment-records text gets a listener separate from the payment-records icon above,
        // so the icon and the text are two click targets.
        view = Utils.findRequiredView(source, R.id.tv_payment_records, "method 'onViewClicked'");
        paymentRecordsView = view;
        view.setOnClickListener(new MineFragmentClickSix(this, target));
        view = Utils.findRequiredView(source, R.id.btn_checkup_report, "method 'onViewClicked'");
        checkupReportView = view;
        view.setOnClickListener(new MineFragmentClickSeven(this, target));
        view = Utils.findRequiredView(source, R.id.btn_medical_records, "method 'onViewClicked'");
        medicalRecordsView = view;
        view.setOnClickListener(new MineFragmentClickListener1(this, target));
        view = Utils.findRequiredView(source, R.id.btn_family_doctor, "method 'onViewClicked'");
        familyDoctorView = view;
        view.setOnClickListener(new MineFragmentClickListener2(this, target));
        view = Utils.findRequiredView(source, R.id.btn_help_feedback, "method 'onViewClicked'");
        helpFeedbackView = view;
        view.setOnClickListener(new MineFragmentClickListener3(this, target));
        // The arrow and the personal-center row are separate views with separate listeners, and
        // both must exist in the layout.
        view = Utils.findRequiredView(source, R.id.iv_personal_center_arrow, "method 'onViewClicked'");
        personalCenterArrowView = view;
        view.setOnClickListener(new MineFragmentClickListener4(this, target));
        view = Utils.findRequiredView(source, R.id.personal_center, "method 'onViewClicked'");
        personalCenterView = view;
        view.setOnClickListener(new MineFragmentClickListener5(this, target));
        view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onViewClicked'");
        logoutView = view;
        view.setOnClickListener(new LogoutClickListener(this, target));
    }

    /**
     * Clears the fragment's four typed fields first, then detaches and forgets every stored
     * listener view, after which the binding holds no reference to the fragment or its views.
     */
    @Override
    public void unbind() {
        // Copying target into a local before nulling the field lets the rest of the method keep
        // using it while the field already marks the binding as cleared.
        MineFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHeadImage = null;
        target.tvSelfMemberName = null;
        target.tvMyYunBean = null;
        target.tvMyScore = null;

        // Removing each listener breaks the chain from view to listener to fragment, because every
        // listener holds the fragment; a view kept alive elsewhere would otherwise keep the
        // fragment alive too.
        headImageView.setOnClickListener(null);
        headImageView = null;
        selfMemberNameView.setOnClickListener(null);
        selfMemberNameView = null;
        familyMembersIconView.setOnClickListener(null);
        familyMembersIconView = null;
        familyMembersView.setOnClickListener(null);
        familyMembersView = null;
        paymentRecordsIconView.setOnClickListener(null);
        paymentRecordsIconView = null;
        seeDoctorRecordsIconView.setOnClickListener(null);
        seeDoctorRecordsIconView = null;
        seeDoctorRecordsView.setOnClickListener(null);
        seeDoctorRecordsView = null;
        advisoryRecordsIconView.setOnClickListener(null);
        advisoryRecordsIconView = null;
        advisoryRecordsView.setOnClickListener(null);
        advisoryRecordsView = null;
        healthCenterView.setOnClickListener(null);
        healthCenterView = null;
        myNoticeView.setOnClickListener(null);
        myNoticeView = null;
        settingsView.setOnClickListener(null);
        settingsView = null;
        checkInView.setOnClickListener(null);
        checkInView = null;
        paymentRecordsView.setOnClickListener(null);
        paymentRecordsView = null;
        checkupReportView.setOnClickListener(null);
        checkupReportView = null;
        medicalRecordsView.setOnClickListener(null);
        medicalRecordsView = null;
        familyDoctorView.setOnClickListener(null);
        familyDoctorView = null;
        helpFeedbackView.setOnClickListener(null);
        helpFeedbackView = null;
        personalCenterArrowView.setOnClickListener(null);
        personalCenterArrowView = null;
        personalCenterView.setOnClickListener(null);
        personalCenterView = null;
        logoutView.setOnClickListener(null);
        logoutView = null;
    }
}
