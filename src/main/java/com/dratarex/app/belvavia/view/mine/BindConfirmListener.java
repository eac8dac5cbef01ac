/*
 * Handles the two buttons of the bind-card prompt for one member: the first opens that member's
 * patient card list, and both then close the member screen.
 */
package com.dratarex.app.belvavia.view.mine;

import com.dratarex.app.belvavia.view.user.ConfirmDialog;

class BindConfirmListener implements ConfirmDialog.ConfirmDialogCallback {

    final MemberInfoActivity activity;
    final int memberId;

    BindConfirmListener(MemberInfoActivity activity, int memberId) {
        this.activity = activity;
        this.memberId = memberId;
    }

    @Override
    public void onFirstClick() {
        activity.openPatientCardList(memberId);
        activity.finish();
    }

    @Override
    public void onSecondClick() {
        activity.finish();
    }
}
