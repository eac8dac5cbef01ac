/*
 * Sends native results to the page. Each public method serializes an argument object to JSON with
 * Gson and calls the named JavaScript handler through callJs. callJs logs the call and passes a
 * null callback to callJsWithCallback, so none of these calls read a reply from the page. The
 * handler name strings must match the names the page registers.
 */
package app.bridge.action;

import com.dratarex.app.belvavia.bean.H5ArgHospId;
import com.dratarex.app.belvavia.bean.H5ArgIdCardInfo;
import com.dratarex.app.belvavia.bean.H5ArgLocation;
import com.dratarex.app.belvavia.bean.H5ArgQrCodeInfo;
import com.dratarex.app.belvavia.bean.H5ArgSucceed;
import com.dratarex.app.belvavia.bean.H5ArgUploadAvatarResult;
import com.dratarex.app.belvavia.utils.LogUtils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;

public class JsCaller {

    private static void callJs(BridgeWebView webView, String method, String params){
        LogUtils.logError("callJs, method:" + method+", args:"+params);
        callJsWithCallback(webView,method,params,null);
    }

    /**
     * The only method that touches the web view. cb is null for every call made from this class.
     */
    private static void callJsWithCallback(BridgeWebView webView, String method, String args,CallBackFunction cb){
        webView.callHandler(method, args, cb);
    }
    /**
     * 发送医院信息给H5
     * @param hospId
     */
    public static void sendBackToHospHome(BridgeWebView webview, int hospId){
        // For example, hospId 12 is wrapped in an H5ArgHospId, serialized, and sent to the page's
        // backToHospHome handler.
        H5ArgHospId params = new H5ArgHospId(hospId);
        callJs(webview,"backToHospHome",new Gson().toJson(params));
    }

    /**
     * 返回定位信息给H5
     * @param address
     * @param latitude
     * @param longitude
     */
    public static void returnLocation(BridgeWebView webview,String address, double latitude, double longitude){
        H5ArgLocation params = new H5ArgLocation(address, latitude, longitude);
        callJs(webview,"returnLocation",new Gson().toJson(params));
    }

    /**
     *  返回二维码信息
     * @param succeed
     * @param content
     */
    public static void returnQrCodeInfo(BridgeWebView webview,boolean succeed, String content){
        H5ArgQrCodeInfo params = new H5ArgQrCodeInfo(succeed,content);
        callJs(webview,"returnQrCodeInfo",new Gson().toJson(params));
    }

    /**
     *  返回身份证信息
     * @param params
     */
    public static void returnIdCardInfo(BridgeWebView webview,H5ArgIdCardInfo params){
        // The caller builds the H5ArgIdCardInfo, so its fields are serialized exactly as given.
        callJs(webview,"returnIdCardInfo",new Gson().toJson(params));
    }

    /**
     *  返回绑定操作结果信息
     * @param succeed
     */
    public static void returnCertificateIdCardResult(BridgeWebView webview,boolean succeed){
        H5ArgSucceed params = new H5ArgSucceed(succeed);
        callJs(webview,"returnCertificateIdCardResult",new Gson().toJson(params));
    }

    /**
     *  返回上传图片结果信息
     * @param succeed
     * @param memberId
     */
    public static void returnUploadAvatarResult(BridgeWebView webview,boolean succeed,String memberId,String imgUrl){
        // A null memberId or imgUrl is left out of the JSON, since Gson omits null fields by
        // default.
        H5ArgUploadAvatarResult params = new H5ArgUploadAvatarResult(succeed,memberId,imgUrl);
        callJs(webview,"returnUploadAvatarResult",new Gson().toJson(params));
    }
}
