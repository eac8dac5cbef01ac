package com.dratarex.app.belvavia.view.mine;

import com.dratarex.app.belvavia.bean.Member;

import core.kit.app.base.dialog.DialogHelper;

class SignDoctorMemberCallback implements DialogHelper.MemberSelectedCallback {
  final SignDoctorActivity activity;

  SignDoctorMemberCallback(SignDoctorActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onMemberSelected(Member member) {
    // The id is stored as signerId while tvMemberName shows only the name. member must not be
    // null.
    activity.signerId = member.getMemId();
    activity.tvMemberName.setText(member.getMemName());
  }
}
