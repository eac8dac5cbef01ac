/*
 * Carries a failed Alipay order response to the UI thread, where it reports code 0 with the server
 * message; it reaches the view through the mapper's presenter field.
 */
package c.g.a.a.presenter.pay;

import com.dratarex.app.belvavia.bean.HttpResult;
import com.dratarex.app.belvavia.view.pay.PayActivity;

class ShowPayMessageRunnable implements Runnable {
    final AliPayRequestMapper mapper;
    final HttpResult result;

    ShowPayMessageRunnable(AliPayRequestMapper mapper, HttpResult result) {
        this.mapper = mapper;
        this.result = result;
    }

    @Override
    public void run() {
        ((PayActivity) mapper.presenter.view).onAlipayResult(0, result.getMsg());
    }
}
