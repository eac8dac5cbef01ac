/*
 * Singleton that starts a WeChat app payment. pay fills a PayReq with the given prepay data and a
 * timestamp in seconds, then signs six of its fields through buildSign: MD5 over name=value pairs
 * followed by the key, uppercased. It then registers the app id and sends the request through a
 * newly created IWXAPI. The callback is only stored and returned here, and this class never
 * invokes it.
 */
package app.network.api;

import com.dratarex.app.belvavia.application.MyApplication;
import com.dratarex.app.belvavia.utils.LogUtils;
import com.dratarex.app.belvavia.utils.Md5Util;

import org.apache.http.NameValuePair;

import java.util.LinkedList;
import java.util.List;

/**
 * Every caller shares the one instance from getInstance, so its fields hold whatever the latest
 * pay or setCallback call left.
 */
public class WxPayManager {
    /**
     * This class stores the callback but never calls it.
     */
    public interface WxPayCallback {
        void onSuccess();
        void onCancel();
        void onError(int error, String reason);
    }
    /**
     * instance is built when this holder class is first initialised, which the JVM does once, on
     * first access through getInstance.
     */
    public static class SingletonHolder {
        static WxPayManager instance = new WxPayManager();
    }
    public static WxPayManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Replaced by a new instance on every pay call.
     */
    private com.tencent.mm.opensdk.openapi.IWXAPI wxApi;
    /**
     * Rebuilt on every pay call, so it holds the latest request.
     */
    com.tencent.mm.opensdk.modelpay.PayReq payRequest;
    public WxPayCallback callback;

    /**
     * Integer division drops the milliseconds, so 1234567890123 becomes 1234567890.
     */
    private long currentTimeSeconds() {
        return System.currentTimeMillis() / 1000;
    }

    public WxPayCallback getCallback() {
        return callback;
    }

    private WxPayManager() {}

    /**
     * The steps must stay in this order: every PayReq field is set first, the sign is computed
     * over those values, and registerApp runs before sendReq. key is used only in the sign and is
     * never placed on the request.
     */
    public void pay(String partnerId, String prepayId, String nonceStr, String wxAppId, String key) {
        LogUtils.logError("WxPay", "mch_id:" + partnerId +
                ", prepay_id:" + prepayId +
                ", nonceStr:" + nonceStr);

        // Uses the application context, so the API object does not hold any shorter-lived context.
        wxApi = com.tencent.mm.opensdk.openapi.WXAPIFactory.createWXAPI(MyApplication.getInstance().getApplicationContext(),wxAppId);
        payRequest = new com.tencent.mm.opensdk.modelpay.PayReq();
        payRequest.appId = wxAppId;
        payRequest.partnerId = partnerId;
        payRequest.prepayId = prepayId;
        // This fixed value is also one of the signed fields.
        payRequest.packageValue = "Sign=WXPay";
        payRequest.nonceStr = nonceStr;
        payRequest.timeStamp = String.valueOf(currentTimeSeconds());

        // buildSign keeps list order and does not sort. The six names are added in alphabetical
        // order, so any new field has to go in its sorted position to keep that order.
        List<NameValuePair> signParams = new LinkedList<>();
        signParams.add(new org.apache.http.message.BasicNameValuePair("appid", payRequest.appId));
        signParams.add(new org.apache.http.message.BasicNameValuePair("noncestr", payRequest.nonceStr));

        signParams.add(new org.apache.http.message.BasicNameValuePair("package", payRequest.packageValue));
        signParams.add(new org.apache.http.message.BasicNameValuePair("partnerid", payRequest.partnerId));
        signParams.add(new org.apache.http.message.BasicNameValuePair("prepayid", payRequest.prepayId));
        signParams.add(new org.apache.http.message.BasicNameValuePair("timestamp", payRequest.timeStamp));

        // Must run after timeStamp is set, because the timestamp is part of the signed string.
        payRequest.sign = buildSign(signParams, key);

        wxApi.registerApp(wxAppId);
        wxApi.sendReq(payRequest);

    }



    /**
     * Joins name=value& for each param, appends key=, then hashes with MD5 and uppercases. For
     * example: appid=A&...&timestamp=T&key=K.
     */
    private String buildSign(List<NameValuePair> packageParams, String key) {
        // Every pair is followed by '&', so the key entry comes right after the last separator
        // with no extra join logic.
        StringBuilder sb = new StringBuilder();
        for (int i=0; i<packageParams.size(); i++) {
            sb.append(packageParams.get(i).getName());
            sb.append('=');
            sb.append(packageParams.get(i).getValue());
            sb.append('&');
        }
        sb.append("key=");
        sb.append(key);

        // Whatever case Md5Util.md5 returns, the final sign is uppercase.
        String appSign = Md5Util.md5(sb.toString()).toUpperCase();
        LogUtils.logError("WxPay", "appSign:" + appSign);
        return appSign;
    }


    /**
     * Replaces any earlier callback on the shared instance.
     */
    public void setCallback(WxPayCallback callback) {
        this.callback = callback;
    }

}
