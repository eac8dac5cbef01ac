/*
 * Connects MemberInfoActivity's form fields to the inflated member-info layout and sends clicks
 * from eight views to separate listener objects, each built with this binding and the activity.
 * Back and the ID-card icon are only clicked, so they get no activity field, but every clickable
 * view is also held in a private field here. unbind may run only once: it nulls the twenty
 * activity fields, then detaches and forgets the eight listeners.
 */
package com.dratarex.app.belvavia.view.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratarex.app.belvavia.R;
import com.dratarex.app.belvavia.view.customeview.CustomLinearLayout;

public class MemberInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null marks the bindings as already released.
   */
  private MemberInfoActivity target;

  /**
   * Hold the eight clickable views only so that unbind can remove their listeners; nothing else
   * reads them.
   */
  private View viewTitleRight;
  private View viewRelation;
  private View viewMemberCode;
  private View viewGender;
  private View viewBirthday;
  private View viewPatientCard;
  private View viewBack;
  private View viewIdCard;

  public MemberInfoActivity_ViewBinding(final MemberInfoActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found once, cast into the activity field, stored
    // here, and then given its listener.
    View view;
    // findRequiredViewAsType throws with the quoted description if the id is absent or the view
    // has another type, so a layout mismatch shows up at bind time.
    target.tvCaption = Utils.findRequiredViewAsType(source, R.id.tv_caption, "field 'tvCaption'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onViewClicked'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    viewTitleRight = view;
    // Listener classes are numbered in binding order: 1 title-right, 2 relation, 3 member code, 4
    // gender, 5 birthday, 6 patient card, 7 back, 8 ID-card icon.
    view.setOnClickListener(new MemberInfoBtnListener1(this,target));
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_relation, "field 'llRelation' and method 'onViewClicked'");
    // llRelation and several later rows are cast to the app's CustomLinearLayout, so the layout
    // must use that class for those ids.
    target.llRelation = Utils.castView(view, R.id.ll_relation, "field 'llRelation'", CustomLinearLayout.class);
    viewRelation = view;
    view.setOnClickListener(new MemberInfoBtnListener2(this,target));
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_member_code, "field 'rlMemberCode' and method 'onViewClicked'");
    target.rlMemberCode = Utils.castView(view, R.id.rl_member_code, "field 'rlMemberCode'", RelativeLayout.class);
    viewMemberCode = view;
    view.setOnClickListener(new MemberInfoBtnListener3(this,target));
    // The ID-card radio buttons, their group and the name field are bound for reading only, and no
    // listener is attached to them here.
    target.rbIdCardNo = Utils.findRequiredViewAsType(source, R.id.rb_id_card_no, "field 'rbIdCardNo'", RadioButton.class);
    target.rbIdCardYes = Utils.findRequiredViewAsType(source, R.id.rb_id_card_yes, "field 'rbIdCardYes'", RadioButton.class);
    target.rgHaveIdCard = Utils.findRequiredViewAsType(source, R.id.rg_have_id_card, "field 'rgHaveIdCard'", RadioGroup.class);
    target.rlHaveIdCard = Utils.findRequiredViewAsType(source, R.id.rl_have_id_card, "field 'rlHaveIdCard'", RelativeLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_gender, "field 'llGender' and method 'onViewClicked'");
    target.llGender = Utils.castView(view, R.id.ll_gender, "field 'llGender'", CustomLinearLayout.class);
    viewGender = view;
    view.setOnClickListener(new MemberInfoBtnListener4(this,target));
    view = Utils.findRequiredView(source, R.id.ll_birthday, "field 'llBirthday' and method 'onViewClicked'");
    target.llBirthday = Utils.castView(view, R.id.ll_birthday, "field 'llBirthday'", CustomLinearLayout.class);
    viewBirthday = view;
    view.setOnClickListener(new MemberInfoBtnListener5(this,target));
    target.llGuardianName = Utils.findRequiredViewAsType(source, R.id.ll_guardian_name, "field 'llGuardianName'", CustomLinearLayout.class);
    target.llIdCard = Utils.findRequiredViewAsType(source, R.id.ll_id_card, "field 'llIdCard'", CustomLinearLayout.class);
    target.llGuardianIdCard = Utils.findRequiredViewAsType(source, R.id.ll_guardian_id_card, "field 'llGuardianIdCard'", CustomLinearLayout.class);
    target.llTelPhone = Utils.findRequiredViewAsType(source, R.id.ll_tel_phone, "field 'llTelPhone'", CustomLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_patient_card, "field 'llPatientCard' and method 'onViewClicked'");
    target.llPatientCard = Utils.castView(view, R.id.ll_patient_card, "field 'llPatientCard'", CustomLinearLayout.class);
    viewPatientCard = view;
    view.setOnClickListener(new MemberInfoBtnListener6(this,target));
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", CustomLinearLayout.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    // Back and the ID-card icon are looked up only to attach listeners, so the description names
    // just the method.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new MemberInfoBtnListener7(this,target));
    view = Utils.findRequiredView(source, R.id.iv_id_card, "method 'onViewClicked'");
    viewIdCard = view;
    view.setOnClickListener(new MemberInfoBtnListener8(this,target));
  }

  @Override
  public void unbind() {
    MemberInfoActivity target = this.target;
    // A second call fails here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity fields are nulled first, and the stored view references still let the listeners
    // be detached afterwards.
    target.tvCaption = null;
    target.tvTitleRight = null;
    target.llRoot = null;
    target.llRelation = null;
    target.ivArrow = null;
    target.rlMemberCode = null;
    target.rbIdCardNo = null;
    target.rbIdCardYes = null;
    target.rgHaveIdCard = null;
    target.rlHaveIdCard = null;
    target.etName = null;
    target.llGender = null;
    target.llBirthday = null;
    target.llGuardianName = null;
    target.llIdCard = null;
    target.llGuardianIdCard = null;
    target.llTelPhone = null;
    target.llPatientCard = null;
    target.llAddress = null;
    target.tvTips = null;

    // Removing each listener drops the view's hold on the listener object, which was built with
    // this binding and the activity, and then the reference itself is dropped.
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
    viewRelation.setOnClickListener(null);
    viewRelation = null;
    viewMemberCode.setOnClickListener(null);
    viewMemberCode = null;
    viewGender.setOnClickListener(null);
    viewGender = null;
    viewBirthday.setOnClickListener(null);
    viewBirthday = null;
    viewPatientCard.setOnClickListener(null);
    viewPatientCard = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewIdCard.setOnClickListener(null);
    viewIdCard = null;
  }
}
