/*
 * Handles the result of an account-info lookup for the chat screen. A successful, non-null result
 * becomes the user's own avatar; anything else falls back to the male avatar icon.
 */
package com.dratarex.app.belvavia.view.advisory;

import com.dratarex.app.belvavia.R;
import com.dratarex.app.belvavia.bean.AccountInfo;
import com.dratarex.app.belvavia.bean.AdvisoryChatBean;
import com.dratarex.app.belvavia.utils.UserManager;

class AdvisoryAccountCallback implements UserManager.AccountInfoCallback {
    final AdvisoryChatActivity activity;

    AdvisoryAccountCallback(final AdvisoryChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success, AccountInfo accountInfo) {
        if (success && accountInfo != null) {
            activity.applySelfAvatar(accountInfo);
        } else {
            AdvisoryChatBean.selfAvatarPlaceHolder = R.mipmap.icon_male_avatar;
        }
        // Runs on both branches, so chat rows redraw with either the new avatar or the shared
        // static placeholder.
        activity.chatAdapter.notifyDataSetChanged();
    }
}
