/*
 * Logs the YunBean payment response and reports it to the pay screen as 1 when isSucceed() is true
 * and 0 otherwise, with the server message.
 */
package c.g.a.a.presenter.pay;

import com.dratarex.app.belvavia.bean.HttpResult;
import com.dratarex.app.belvavia.utils.LogUtils;
import com.dratarex.app.belvavia.view.pay.PayActivity;

import io.reactivex.functions.Consumer;

class YunBeanPayConsumer implements Consumer<HttpResult<Boolean>> {
    final PayPresenter presenter;

    YunBeanPayConsumer(PayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(HttpResult<Boolean> httpResult) throws Exception {
        // The whole response object is concatenated, so the log shows its toString form.
        LogUtils.logError("PayPresenter", "yunBeanPayRequest result:" + httpResult);
        ((PayActivity) presenter.view).onYunBeanPayResult(
                httpResult.isSucceed() ? 1 : 0, httpResult.getMsg());
    }
}
