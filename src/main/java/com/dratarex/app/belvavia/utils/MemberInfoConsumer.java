/*
 * Stores a successful member result on the UserManager or logs its error message, then passes the
 * success flag and data to an optional callback.
 */
package com.dratarex.app.belvavia.utils;

import com.dratarex.app.belvavia.bean.HttpResult;
import com.dratarex.app.belvavia.bean.Member;

import io.reactivex.functions.Consumer;

class MemberInfoConsumer implements Consumer<HttpResult<Member>> {
    final UserManager manager;
    final UserManager.MemberCallback callback;

    MemberInfoConsumer(UserManager manager, UserManager.MemberCallback callback){
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void accept(HttpResult<Member> result) throws Exception {
        // A success with null data is logged, not stored, yet the callback still receives true.
        if (result.isSucceed() && result.getData() != null) {
            manager.setMember(result.getData());
        } else {
            LogUtils.logError(result.getMsg());
        }
        // Runs on failure too, so the data passed may be null.
        if (callback != null) {
            callback.onResult(result.isSucceed(), result.getData());
        }
    }
}
