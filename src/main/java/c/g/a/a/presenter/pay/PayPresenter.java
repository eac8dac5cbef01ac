/*
 * Starts the payment requests for the pay screen: a payment-support lookup, account info, and
 * WeChat, YunBean and Alipay payment requests. Each method subscribes a paired result consumer and
 * error consumer that report back through the shared view, and stores the subscription in the
 * inherited disposables container. Only the Alipay chain adds a map step, in which
 * AliPayRequestMapper opens the Alipay SDK before the result reaches the main thread.
 */
package c.g.a.a.presenter.pay;

import app.contract.pay.PayContract;
import app.network.RetrofitProvider;
import app.network.api.PayApi;
import app.network.api.UserApi;
import app.presenter.BasePresenter;

import com.dratarex.app.belvavia.utils.LogUtils;
import com.dratarex.app.belvavia.view.pay.PayActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PayPresenter extends BasePresenter<PayActivity> implements PayContract {
    /**
     * Used by requestWxPay, requestYunBeanPay and requestAliPay; it is built from the secondary
     * Retrofit instance, unlike the support and account requests.
     */
    private PayApi payApi = RetrofitProvider.getSecondaryRetrofit().create(PayApi.class);

    public void queryPaySupport(int hospId, int clientType) {
        // This local PayApi comes from the primary Retrofit instance and shadows the field, so the
        // support lookup goes through a different Retrofit instance than the payment calls.
        PayApi payApi = RetrofitProvider.getPrimaryRetrofit().create(PayApi.class);
        // Schedulers.newThread() gives each subscription its own new thread rather than the IO
        // pool; the callbacks come back on the main thread.
        Disposable disposable = payApi.getPaySupport(hospId, clientType)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PaySupportConsumer(this), new PaySupportErrorConsumer(this));
        disposables.add(disposable);
    }

    public void requestWxPay(String ordertype, String transTitle, float transAmount, int payType,
                             String clientType, int hospid) {
        // The reply carries the WeChat prepay parameters that WxPayRequestConsumer passes to
        // WxPayManager.
        Disposable disposable = payApi.requestWxPay(ordertype, transTitle, transAmount, payType, clientType, hospid)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WxPayRequestConsumer(this), new WxPayErrorConsumer(this));
        disposables.add(disposable);
    }

    public void requestYunBeanPay(String ordertype, String transTitle, float transAmount,
                                  int payType, String clientType, int hospid) {
        Disposable disposable = payApi.requestPay(ordertype, transTitle, transAmount, payType, clientType, hospid)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YunBeanPayConsumer(this), new YunBeanPayErrorConsumer(this));
        disposables.add(disposable);
    }

    public void getAccountInfo() {
        Disposable disposable = RetrofitProvider.getPrimaryRetrofit().create(UserApi.class)
                .getUserAccount()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AccountInfoConsumer(this), new AccountInfoErrorConsumer(this));
        disposables.add(disposable);
    }

    public void requestAliPay(String ordertype, String transTitle, float transAmount, int payType,
                              String clientType, int hospid) {
        // Logs every order field at error level before the request is sent.
        LogUtils.logError("PayPresenter", "aliPayRequest, tradeNo:" + ordertype +
        ", subject:" + transTitle + ", price:" + transAmount + ", payType:" + payType +
        ", clientType:" + clientType + ", hospId:" + hospid);
        // Order matters: map is declared before subscribeOn(Schedulers.io()), so the payV2 call
        // inside AliPayRequestMapper runs on the IO thread, while observeOn moves only the
        // resulting map to the main thread.
        Disposable disposable = payApi.requestPayString(ordertype, transTitle, transAmount, payType, clientType, hospid)
                .map(new AliPayRequestMapper(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AliPayResultConsumer(this), new AliPayErrorConsumer(this));
        disposables.add(disposable);
    }

}
