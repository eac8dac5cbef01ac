/*
 * Handles the account-info response from UserManager.fetchAccountInfo. A succeeded result with
 * data is stored in the manager's package-private accountInfo field and passed to the callback as
 * success. Anything else logs the server message and reports failure with null.
 */
package com.dratarex.app.belvavia.utils;

import com.dratarex.app.belvavia.bean.AccountInfo;
import com.dratarex.app.belvavia.bean.HttpResult;

import io.reactivex.functions.Consumer;

class AccountInfoConsumer implements Consumer<HttpResult<AccountInfo>> {
    final UserManager manager;
    final UserManager.AccountInfoCallback callback;

    AccountInfoConsumer(UserManager manager, UserManager.AccountInfoCallback callback){
        this.manager = manager;
        this.callback = callback;
    }
    @Override
    public void accept(HttpResult<AccountInfo> result) throws Exception {
        // A succeeded result with a null payload counts as failure, so accountInfo is not
        // overwritten with null.
        if (result.isSucceed() && result.getData() != null) {
            manager.accountInfo = result.getData();
            if (callback != null) {
                callback.onResult(true, manager.accountInfo);
            }
        } else {
            LogUtils.logError(result.getMsg());
            if (callback != null) {
                callback.onResult(false, null);
            }
        }
    }
}
