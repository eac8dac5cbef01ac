/*
 * Handles an error in the WeChat order request by printing and logging it, then reporting code 0
 * with a fixed message to the pay screen, the same failure code WxPayResultCallback uses.
 */
package c.g.a.a.presenter.pay;

import com.dratarex.app.belvavia.utils.LogUtils;
import com.dratarex.app.belvavia.view.pay.PayActivity;

import io.reactivex.functions.Consumer;

class WxPayErrorConsumer implements Consumer<Throwable> {
    final PayPresenter presenter;

    WxPayErrorConsumer(PayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        LogUtils.logError("PayPresenter", "wxPayRequest error:" + throwable.getMessage());
        ((PayActivity) presenter.view).onWeChatPayResult(0, "支付发生错误");
    }
}
