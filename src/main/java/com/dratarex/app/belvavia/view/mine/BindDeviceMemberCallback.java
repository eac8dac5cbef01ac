/*
 * Stores the selected member's id in BindDeviceActivity.memberId and shows that member's name in
 * tvSigner, so the stored id and the name on screen always change together.
 */
package com.dratarex.app.belvavia.view.mine;

import com.dratarex.app.belvavia.bean.Member;

import app.ui.base.BaseActivity;

class BindDeviceMemberCallback implements BaseActivity.MemberSelectedCallback {
  final BindDeviceActivity activity;

  BindDeviceMemberCallback(BindDeviceActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onMemberSelected(Member member) {
    activity.memberId = member.getMemId();
    activity.tvSigner.setText(member.getMemName());
  }
}
