/*
 * RxJava error handler for UserManager.fetchMemberInfo: it prints the stack trace, reports failure
 * with a null member to the callback if one is set, then logs the message with the "rxError:"
 * prefix.
 */
package com.dratarex.app.belvavia.utils;

import io.reactivex.functions.Consumer;

class ErrorConsumer implements Consumer<Throwable> {
    final UserManager manager;
    final UserManager.MemberCallback callback;

    ErrorConsumer(UserManager manager, UserManager.MemberCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        if (callback != null) {
            callback.onResult(false, null);
        }
        LogUtils.logError("rxError:" + throwable.getMessage());
    }
}
