/*
 * Receives the WeChat order response and, on success, starts payment through the WxPayManager
 * singleton; on failure it reports code 0 with the server message. The outcome of the payment
 * itself arrives later through WxPayResultCallback.
 */
package c.g.a.a.presenter.pay;

import app.config.AppConfig;
import app.network.api.WxPayManager;

import com.dratarex.app.belvavia.bean.HttpResult;
import com.dratarex.app.belvavia.bean.WxPayResponseParams;
import com.dratarex.app.belvavia.utils.LogUtils;
import com.dratarex.app.belvavia.view.pay.PayActivity;

import io.reactivex.functions.Consumer;

class WxPayRequestConsumer implements Consumer<HttpResult<WxPayResponseParams>> {
    final PayPresenter presenter;

    WxPayRequestConsumer(PayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(HttpResult<WxPayResponseParams> wxPayResponseParamsHttpResult) throws
            Exception {
        LogUtils.logError("PayPresenter", "wxPayRequest result:" + wxPayResponseParamsHttpResult.getData());
        if (wxPayResponseParamsHttpResult.isSucceed()) {
            WxPayResponseParams params = wxPayResponseParamsHttpResult.getData();
            // Store the app id returned by the server
            AppConfig.wxAppId = params.getAppid();
            // The callback is registered before pay so that the singleton's result reaches this
            // presenter's view.
            WxPayManager.getInstance().setCallback(new WxPayResultCallback(this));
            WxPayManager.getInstance().pay(params.getMch_id(), params.getPrepay_id(),
                params.getNonce_str(), params.getAppid(), params.getKey());
        } else {
            ((PayActivity) presenter.view).onWeChatPayResult(0, wxPayResponseParamsHttpResult.getMsg());
        }
    }
}
