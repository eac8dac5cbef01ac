/*
 * Handles the buttons of the delete-member confirmation dialog: confirm and cancel both close the
 * dialog, and only confirm goes on to the presenter.
 */
package com.dratarex.app.belvavia.view.mine;

import app.ui.base.BaseActivity;

class MemberDeleteDialogListener implements BaseActivity.DialogActionCallback {
  final DeleteMemberRunnable owner;

  MemberDeleteDialogListener(DeleteMemberRunnable owner){
    this.owner = owner;
  }

  @Override
  public void onPositive() {
    owner.owner.activity.dismissCommonDialog();

    // Reads selectedMember again at confirm time and passes its id to the presenter's
    // loadMemberList.
    owner.owner.activity.presenter.loadMemberList(owner.owner.activity.selectedMember.getMemId());
  }

  @Override
  public void onNegative() {
    owner.owner.activity.dismissCommonDialog();
  }

  @Override
  public void onNeutral() {
  }
}
