/*
 * On a YunBean payment error, prints the stack trace, reports code 0 with the exception message,
 * which may be null, to the pay screen, and then logs the message.
 */
package c.g.a.a.presenter.pay;

import com.dratarex.app.belvavia.utils.LogUtils;
import com.dratarex.app.belvavia.view.pay.PayActivity;

import io.reactivex.functions.Consumer;

class YunBeanPayErrorConsumer implements Consumer<Throwable> {
    final PayPresenter presenter;

    YunBeanPayErrorConsumer(PayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        ((PayActivity) presenter.view).onYunBeanPayResult(0, throwable.getMessage());
        LogUtils.logError("PayPresenter", "yunBeanPayRequest error:" + throwable.getMessage());
    }
}
