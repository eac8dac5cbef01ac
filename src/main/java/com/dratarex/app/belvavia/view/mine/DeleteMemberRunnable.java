/*
 * Asks for confirmation before deleting the selected family member by showing a two-button dialog
 * whose button presses are handled by MemberDeleteDialogListener.
 */
package com.dratarex.app.belvavia.view.mine;

import com.dratarex.app.belvavia.R;

class DeleteMemberRunnable implements Runnable {
  final MemberDialogClickListener owner;

  DeleteMemberRunnable(MemberDialogClickListener owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    // Does nothing when no member is selected; otherwise the prompt quotes that member's name.
    if (owner.activity.selectedMember != null) {
      owner.activity.showTwoButtonDialog(owner.activity.getString(R.string.delete_member),
          "是否删除成员“" + owner.activity.selectedMember.getMemName() + "”？",
          owner.activity.getString(R.string.confirm), owner.activity.getString(R.string.cancel),
          false, new MemberDeleteDialogListener(this));
    }
  }
}
