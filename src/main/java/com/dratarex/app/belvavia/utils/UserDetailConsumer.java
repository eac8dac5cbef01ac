/*
 * Handles the user-detail response from UserManager.fetchUserDetailInfo. A succeeded result with
 * data is stored in the manager's package-private userDetail field and reported as success.
 * Anything else logs the server message and reports failure with null. The callback may be null,
 * as fetchUserDetail passes.
 */
package com.dratarex.app.belvavia.utils;

import com.dratarex.app.belvavia.bean.HttpResult;
import com.dratarex.app.belvavia.bean.UserDetailInfo;

import io.reactivex.functions.Consumer;

class UserDetailConsumer implements Consumer<HttpResult<UserDetailInfo>> {
    final UserManager manager;
    final UserManager.UserDetailCallback callback;

    UserDetailConsumer(UserManager manager, UserManager.UserDetailCallback callback){
        this.manager = manager;
        this.callback = callback;
    }
    @Override
    public void accept(HttpResult<UserDetailInfo> userDetailInfoHttpResult) throws Exception {
        if (userDetailInfoHttpResult.isSucceed() && userDetailInfoHttpResult.getData() != null) {
            manager.userDetail = userDetailInfoHttpResult.getData();
            if (callback != null) {
                callback.onResult(true, manager.userDetail);
            }
        } else {
            LogUtils.logError(userDetailInfoHttpResult.getMsg());
            if (callback != null) {
                callback.onResult(false, null);
            }
        }
    }
}
