/*
 * Error handler for the area-loading stream. It prints the stack trace and logs the message under
 * the LocationActivity tag, with no change to the screen.
 */
package com.dratarex.app.belvavia.view.home;

import com.dratarex.app.belvavia.utils.LogUtils;

import io.reactivex.functions.Consumer;

class LocationErrorConsumer implements Consumer<Throwable> {
    final LocationActivity locationActivity;

    LocationErrorConsumer(LocationActivity at) {
        locationActivity = at;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        LogUtils.logError("LocationActivity", "getArea error:" + throwable.getMessage());
    }
}
