/*
 * Sits between the Alipay order request and AliPayResultConsumer, turning the server's order
 * string into the Alipay SDK's result map by calling PayTask.payV2.
 */
package c.g.a.a.presenter.pay;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.dratarex.app.belvavia.bean.HttpResult;
import com.dratarex.app.belvavia.utils.LogUtils;
import com.dratarex.app.belvavia.view.pay.PayActivity;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.functions.Function;

class AliPayRequestMapper implements Function<HttpResult<String>, Map<String, String>> {
    final PayPresenter presenter;

    AliPayRequestMapper(PayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Map<String, String> apply(HttpResult<String> hospInfoHttpResult) throws Exception {
        LogUtils.logError("PayPresenter", "aliPayRequest  result:" + hospInfoHttpResult);
        // Because this mapper is placed before subscribeOn(Schedulers.io()), it runs on the IO
        // thread, so payV2 runs off the UI thread.
        if (hospInfoHttpResult.isSucceed() && !TextUtils.isEmpty(hospInfoHttpResult.getData())) {
            PayTask aliPay = new PayTask((Activity)presenter.view);
            Map<String, String> result = aliPay.payV2(hospInfoHttpResult.getData(), true);
            return result;
        } else {
            ((PayActivity) presenter.view).runOnUiThread(new ShowPayMessageRunnable(this,
                    hospInfoHttpResult));
            return new HashMap<>();
        }
    }
}
