/*
 * Handles any error in the Alipay chain, including exceptions thrown inside AliPayRequestMapper,
 * by reporting code 0 with a fixed message to the pay screen and then logging it.
 */
package c.g.a.a.presenter.pay;

import com.dratarex.app.belvavia.utils.LogUtils;
import com.dratarex.app.belvavia.view.pay.PayActivity;

import io.reactivex.functions.Consumer;

class AliPayErrorConsumer implements Consumer<Throwable> {
    final PayPresenter presenter;

    AliPayErrorConsumer(PayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        ((PayActivity) presenter.view).onAlipayResult(0, "支付发生错误");
        LogUtils.logError("PayPresenter", "aliPayRequest RxError:" + throwable.getMessage());
    }
}
