package app.network.api;

import com.dratarex.app.belvavia.application.MyApplication;
import com.dratarex.app.belvavia.utils.LogUtils;
import com.dratarex.app.belvavia.utils.Md5Util;

import g.a.b.z;

import java.util.LinkedList;
import java.util.List;

public class WxPayManager {
    public interface WxPayCallback {
        void onSuccess();
        void onCancel();
        void onError(int error, String reason);
    }
    /**
     * The instance is created when the holder class is first initialised, which getInstance
     * triggers.
     */
    public static class SingletonHolder {
        static WxPayManager instance = new WxPayManager();
    }
    public static WxPayManager getInstance() {
        return SingletonHolder.instance;
    }

    private c.k.b.a.f.c_2 wxApi;
    c.k.b.a.e.b_2 payRequest;
    /**
     * Public and may be null until setCallback is called.
     */
    public WxPayCallback callback;

    private long currentTimeSeconds() {
        return System.currentTimeMillis() / 1000;
    }

    public WxPayCallback getCallback() {
        return callback;
    }

    private WxPayManager() {}

    /**
     * Each call replaces wxApi and payRequest, so only the latest request stays in the fields.
     */
    public void pay(String partnerId, String prepayId, String nonceStr, String wxAppId, String key) {
        LogUtils.logError("WxPay", "mch_id:" + partnerId +
                ", prepay_id:" + prepayId +
                ", nonceStr:" + nonceStr);

        wxApi = c.k.b.a.f.f_2.a(MyApplication.getInstance().getApplicationContext(),wxAppId);
        payRequest = new c.k.b.a.e.b_2();
        payRequest.c_4 = wxAppId;
        payRequest.d = partnerId;
        payRequest.e = prepayId;
        // Fixed package value. It is part of the signature, so any change also changes the sign.
        payRequest.h = "Sign=WXPay";
        payRequest.f = nonceStr;
        // Whole seconds: 1700000000123 ms becomes 1700000000.
        payRequest.g = String.valueOf(currentTimeSeconds());

        // The add order is the signing order, and it is kept ascending by key name.
        List<z> signParams = new LinkedList<>();
        signParams.add(new g.a.b.j.l("appid", payRequest.c_4));
        signParams.add(new g.a.b.j.l("noncestr", payRequest.f));

        signParams.add(new g.a.b.j.l("package", payRequest.h));
        signParams.add(new g.a.b.j.l("partnerid", payRequest.d));
        signParams.add(new g.a.b.j.l("prepayid", payRequest.e));
        signParams.add(new g.a.b.j.l("timestamp", payRequest.g));

        // Must come after every signed field is set, or the sign will not match the request.
        payRequest.i = buildSign(signParams, key);

        wxApi.a(wxAppId);
        wxApi.a(payRequest);

    }



    /**
     * Joins name=value& for each param, appends key=, then hashes with MD5 and uppercases. For
     * example: appid=A&...&timestamp=T&key=K.
     */
    private String buildSign(List<z> packageParams, String key) {
        StringBuilder sb = new StringBuilder();
        for (int i=0; i<packageParams.size(); i++) {
            sb.append(packageParams.get(i).getName());
            sb.append('=');
            sb.append(packageParams.get(i).getValue());
            sb.append('&');
        }
        sb.append("key=");
        sb.append(key);

        String appSign = Md5Util.md5(sb.toString()).toUpperCase();
        LogUtils.logError("WxPay", "appSign:" + appSign);
        return appSign;
    }


    public void setCallback(WxPayCallback callback) {
        this.callback = callback;
    }

}
