/*
 * Handles a gateway failure: it logs the error and posts it to the crash reporter wrapped in a new
 * Throwable with the original as cause. It then reports failure to WelcomeActivity with the
 * message "rxError" and null data.
 */
package app.presenter2;

import com.dratarex.app.belvavia.application.MyApplication;
import com.dratarex.app.belvavia.utils.LogUtils;
import com.dratarex.app.belvavia.view.home.WelcomeActivity;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.functions.Consumer;

class WelcomeGateWayErrorConsumer implements Consumer<Throwable> {
    final WelcomePresenter presenter;

    WelcomeGateWayErrorConsumer(WelcomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        LogUtils.logError("WelcomePresenter", "getBaseInfo RxError:" + throwable.getMessage());
        CrashReport.postCatchedException(new Throwable("getBaseInfo rxError", throwable));
        ((WelcomeActivity) presenter.view).onGetBaseInfo(false, "rxError", null);
        // Cleared after the view callback, so onGetBaseInfo still sees the previous
        // MyApplication.versionInfo value.
        MyApplication.versionInfo = null;

    }
}
