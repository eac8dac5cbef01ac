/*
 * Hands the gateway result (success flag, message and GateWayInfo) to WelcomeActivity on the main
 * thread, casting the presenter's view to reach onGetBaseInfo.
 */
package app.presenter2;

import com.dratarex.app.belvavia.bean.GateWayInfo;
import com.dratarex.app.belvavia.bean.HttpResult;
import com.dratarex.app.belvavia.view.home.WelcomeActivity;

import io.reactivex.functions.Consumer;

class WelcomeGateWayConsumer implements Consumer<HttpResult<GateWayInfo>> {
    final WelcomePresenter presenter;

    WelcomeGateWayConsumer(WelcomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(HttpResult<GateWayInfo> h) throws Exception {
        ((WelcomeActivity) presenter.view).onGetBaseInfo(h.isSucceed(), h.getMsg(), h.getData());
    }
}
