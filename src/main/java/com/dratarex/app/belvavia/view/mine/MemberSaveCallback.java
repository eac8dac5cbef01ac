package com.dratarex.app.belvavia.view.mine;

import android.text.TextUtils;

import com.dratarex.app.belvavia.utils.LogUtils;
import com.dratarex.app.belvavia.view.user.ConfirmDialog;

/**
 * Confirm handler for saving a member: the first button sends memberInfo with the given userId to
 * the presenter, and the second does nothing.
 */
class MemberSaveCallback implements ConfirmDialog.ConfirmDialogCallback {
  final MemberInfoActivity activity;

  final int userId;


  MemberSaveCallback(MemberInfoActivity activity, int userId) {
    this.activity = activity;
    this.userId = userId;
  }

  @Override
  public void onFirstClick() {
    // A null or empty guardian name is always sent as an empty string.
    String guardianName = TextUtils.isEmpty(activity.memberInfo.getGuardianName()) ? "" : activity.memberInfo.getGuardianName();
    LogUtils.logError("MemberInfoActivity", "isModify:" + activity.isModify + ", memId:" + activity.memberInfo.getMemId() + ", memName:" + activity.memberInfo.getMemName() + ", memRelation:" + activity.memberInfo.getMemRelation() + ", userId:" + userId + ", memCard:" + activity.memberInfo.getMemCard() + ", memTel:" + activity.memberInfo.getMemTel() + ", memSex:" + activity.memberInfo.getMemSex() + ", birthday:" + activity.memberInfo.getBirthdayNew() + ", address:" + activity.memberInfo.getAddress() + ", guardianName:" + guardianName);

    // isModify picks between the two presenter calls; both take the same ten arguments in the same
    // order.
    if (activity.isModify) {
      activity.presenter.createMember(activity.memberInfo.getMemId(), activity.memberInfo.getMemName(), activity.memberInfo.getMemRelation(), userId, activity.memberInfo.getMemCard(), activity.memberInfo.getMemSex(), activity.memberInfo.getMemTel(), activity.memberInfo.getBirthdayNew(), activity.memberInfo.getAddress(), guardianName);
    } else {
      activity.presenter.updateMemberInfo(activity.memberInfo.getMemId(), activity.memberInfo.getMemName(), activity.memberInfo.getMemRelation(), userId, activity.memberInfo.getMemCard(), activity.memberInfo.getMemSex(), activity.memberInfo.getMemTel(), activity.memberInfo.getBirthdayNew(), activity.memberInfo.getAddress(), guardianName);
    }
  }

  @Override
  public void onSecondClick() {

  }
}
