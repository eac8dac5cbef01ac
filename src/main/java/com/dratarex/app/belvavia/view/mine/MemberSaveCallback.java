/*
 * Sends the member held by `MemberInfoActivity` to that activity's presenter.
 */
package com.dratarex.app.belvavia.view.mine;

import android.text.TextUtils;

import com.dratarex.app.belvavia.utils.LogUtils;
import com.dratarex.app.belvavia.view.user.ConfirmDialog;

/**
 * Confirm handler for saving a member: the first button sends member with the given userId to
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
    // A null or empty guardian name becomes "", so the presenter is never given null for it.
    String guardianName = TextUtils.isEmpty(activity.member.getGuardianName()) ? "" : activity.member.getGuardianName();
    // Every field is logged before it is sent, in the order shown; the presenter calls pass sex
    // before tel.
    LogUtils.logError("MemberInfoActivity", "isModify:" + activity.isModify + ", memId:" + activity.member.getMemId() + ", memName:" + activity.member.getMemName() + ", memRelation:" + activity.member.getMemRelation() + ", userId:" + userId + ", memCard:" + activity.member.getMemCard() + ", memTel:" + activity.member.getMemTel() + ", memSex:" + activity.member.getMemSex() + ", birthday:" + activity.member.getBirthdayNew() + ", address:" + activity.member.getAddress() + ", guardianName:" + guardianName);

    // When `isModify` is true, `createMember` is called; otherwise `updateMemberInfo` is called.
    // Both receive the same ten arguments in the same order.
    if (activity.isModify) {
      activity.presenter.createMember(activity.member.getMemId(), activity.member.getMemName(), activity.member.getMemRelation(), userId, activity.member.getMemCard(), activity.member.getMemSex(), activity.member.getMemTel(), activity.member.getBirthdayNew(), activity.member.getAddress(), guardianName);
    } else {
      activity.presenter.updateMemberInfo(activity.member.getMemId(), activity.member.getMemName(), activity.member.getMemRelation(), userId, activity.member.getMemCard(), activity.member.getMemSex(), activity.member.getMemTel(), activity.member.getBirthdayNew(), activity.member.getAddress(), guardianName);
    }
  }

  /**
   * The second button sends nothing and leaves the member unchanged.
   */
  @Override
  public void onSecondClick() {

  }
}
