/*
 * Stores the selected member's id in SignDoctorActivity.signerId and shows the member's name in
 * tvMemberName, so the stored id and the name on screen stay in step.
 */
package com.dratarex.app.belvavia.view.mine;

import com.dratarex.app.belvavia.bean.Member;

import app.ui.base.BaseActivity;

class SignDoctorMemberCallback implements BaseActivity.MemberSelectedCallback {
  final SignDoctorActivity activity;

  SignDoctorMemberCallback(SignDoctorActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onMemberSelected(Member member) {
    activity.signerId = member.getMemId();
    activity.tvMemberName.setText(member.getMemName());
  }
}
