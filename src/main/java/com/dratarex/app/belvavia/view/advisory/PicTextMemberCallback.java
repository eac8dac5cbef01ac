/*
 * Passes the member chosen through BaseActivity's selection callback straight to the pic-text
 * advisory activity's showMember for display.
 */
package com.dratarex.app.belvavia.view.advisory;

import app.ui.base.BaseActivity;
import com.dratarex.app.belvavia.bean.Member;

class PicTextMemberCallback implements BaseActivity.MemberSelectedCallback {
    final PicTextAdvisoryActivity activity;

    PicTextMemberCallback(final PicTextAdvisoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMemberSelected(Member target) {
        activity.showMember(target);
    }
}
