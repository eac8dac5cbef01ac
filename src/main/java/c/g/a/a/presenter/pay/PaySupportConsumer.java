/*
 * Passes the payment-support response unchanged to the pay screen as success flag, PaySupportInfo
 * data and server message, without checking the flag itself, so the view decides how to treat a
 * failure.
 */
package c.g.a.a.presenter.pay;

import com.dratarex.app.belvavia.bean.HttpResult;
import com.dratarex.app.belvavia.bean.PaySupportInfo;
import com.dratarex.app.belvavia.view.pay.PayActivity;

import io.reactivex.functions.Consumer;

class PaySupportConsumer implements Consumer<HttpResult<PaySupportInfo>> {
    final PayPresenter presenter;

    PaySupportConsumer(PayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(HttpResult<PaySupportInfo> paySupportInfoHttpResult) throws Exception {
        ((PayActivity) presenter.view).onPaySupportLoaded(
                paySupportInfoHttpResult.isSucceed(), paySupportInfoHttpResult.getData(),
                paySupportInfoHttpResult.getMsg());
    }
}
