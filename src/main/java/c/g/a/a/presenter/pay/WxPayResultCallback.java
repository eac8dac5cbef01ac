/*
 * Translates WxPayManager outcomes into the pay screen's codes: 1 for success, 2 for cancel and 0
 * for error, with the error text passed through.
 */
package c.g.a.a.presenter.pay;

import app.network.api.WxPayManager;

import com.dratarex.app.belvavia.utils.LogUtils;
import com.dratarex.app.belvavia.view.pay.PayActivity;

class WxPayResultCallback implements WxPayManager.WxPayCallback {
    final WxPayRequestConsumer consumer;

    WxPayResultCallback(WxPayRequestConsumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public void onError(int i, String s) {
        // The numeric error code is only logged; the view receives just the text.
        LogUtils.logError("PayPresenter", "微信支付失败，错误码：" + i + ", 错误提示：" + s);
        ((PayActivity) consumer.presenter.view).onWeChatPayResult(0, s);
    }

    @Override
    public void onSuccess() {
        ((PayActivity) consumer.presenter.view).onWeChatPayResult(1, "");
    }

    @Override
    public void onCancel() {
        ((PayActivity) consumer.presenter.view).onWeChatPayResult(2, "：您已取消");
    }
}
