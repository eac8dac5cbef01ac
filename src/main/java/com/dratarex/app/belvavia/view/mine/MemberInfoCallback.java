/*
 * Fills the guardian ID-card and name fields of MemberInfoActivity from a fetched Member. On
 * failure or a null member nothing is written, so any text already in those fields stays.
 */
package com.dratarex.app.belvavia.view.mine;

import com.dratarex.app.belvavia.bean.Member;
import com.dratarex.app.belvavia.utils.UserManager;

class MemberInfoCallback implements UserManager.MemberCallback {

    final MemberInfoActivity activity;

    MemberInfoCallback(MemberInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success, Member member) {
        if (success && member != null) {
            activity.llGuardianIdCard.setEditText(member.getMemCard());
            activity.llGuardianName.setEditText(member.getMemName());
        }
    }
}
