/*
 * After a successful user detail lookup, stores the info as MemberQrCodeActivity.userInfo and
 * calls loadAvatar. A failed lookup leaves everything unchanged.
 */
package com.dratarex.app.belvavia.view.mine;

import com.dratarex.app.belvavia.bean.UserDetailInfo;
import com.dratarex.app.belvavia.utils.UserManager;

class MemberQrCodeUserInfoCallback implements UserManager.UserDetailCallback {
    final MemberQrCodeActivity activity;

    MemberQrCodeUserInfoCallback(MemberQrCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success, UserDetailInfo info) {
        if (success) {
            activity.userInfo = info;
            // With a null token, every pending callback and message on the handler is removed, so
            // queued work such as a delayed runnable is cancelled before loading starts.
            activity.handler.removeCallbacksAndMessages(null);
            activity.loadAvatar();
        }
    }
}
