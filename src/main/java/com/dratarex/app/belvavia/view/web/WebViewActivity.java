/*
 * Hosts one H5 page in a JS-bridge WebView and answers the page's native requests. The static
 * start methods build an intent carrying the URL, a cookie sync flag, fromIndex and an optional
 * localStorage map; initWebView reads these and loads the page. The PageListener callbacks ask for
 * permissions and hand the results to the consumer classes. Those results, along with activity
 * results, location fixes and EventBus CommonEvents, are passed to the page through JsCaller calls
 * on the WebView. The fields payResultUrl and clearHistoryPending let WebViewActivityClient clear
 * the history once the right page finishes loading.
 */
package com.dratarex.app.belvavia.view.web;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import app.bridge.action.JsBridgeWebView;
import app.bridge.action.JsCallAndroid;
import app.bridge.action.JsCaller;
import app.config.HospitalUrlBuilder;
import app.ui.base.BaseActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.dratarex.app.belvavia.R;
import com.dratarex.app.belvavia.application.MyApplication;
import com.dratarex.app.belvavia.bean.CommonEvent;
import com.dratarex.app.belvavia.bean.H5ArgIdCardInfo;
import com.dratarex.app.belvavia.bean.UploadIdCardResult;
import com.dratarex.app.belvavia.contract.user.AvatarCropActivity;
import com.dratarex.app.belvavia.utils.ChatUtils;
import com.dratarex.app.belvavia.utils.LogUtils;
import com.dratarex.app.belvavia.utils.WebViewUtils;
import com.dratarex.app.belvavia.utils.location.LocationUtils;
import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * H5页面
 */
public class WebViewActivity extends BaseActivity implements BDLocationListener, JsCallAndroid.PageListener {

    /**
     * Container that the WebView is added to; ButterKnife binds it in onCreate before initWebView
     * needs it.
     */
    LinearLayout mRootLayout;

    /**
     * Page to load. TYPE_LOAD_URL and TYPE_LOAD_HOSP_PAGE events replace it before calling
     * loadCurrentUrl.
     */
    private String url;
    // H5页面的localStorage数据
    private Map<String, String> localStorageData;
    /**
     * Created in initWebView and set to null in onDestroy; it stays null if the intent had no URL,
     * so callers check it first.
     */
    JsBridgeWebView webView;
    /**
     * Set from a successful payment result; WebViewActivityClient clears the history when a page
     * with this exact URL finishes loading.
     */
    String payResultUrl = "";
    private WebViewUtils webConfig;
    /**
     * Taken from the intent, defaulting to 3 when the extra is absent, and passed to the
     * WebViewUtils builder.
     */
    private int fromIndex;

    /**
     * -1 means no hospital is known. Only a successful payment result sets it, and onKeyDown uses
     * it to enable the hospital-specific back handling.
     */
    private int hospitalId = -1;
    /**
     * Set by handleClearHistory; WebViewActivityClient clears the history and resets this flag
     * after the next page finishes.
     */
    boolean clearHistoryPending;
    /**
     * Created during field initialization, before onCreate runs, and handed to the WebView in
     * initWebView.
     */
    private WebViewClient webViewClient = new WebViewActivityClient(this);

    /**
     * Starts true and then holds the last CAMERA result seen by PhotoPermissionConsumer, which
     * decides whether the picker gets a camera directory.
     */
    boolean cameraPermitted = true;

    private void initWebView() {
        url = getIntent().getStringExtra("url");

        // With no URL there is nothing to show: the activity closes at once and the WebView is
        // never created.
        if (TextUtils.isEmpty(url)) {
            showShortToast(getString(R.string.address_error));
            finish();
            return;
        }

        LogUtils.logInfo("WebViewActivity", "url:" + url);

        fromIndex = getIntent().getIntExtra("fromIndex", 3);

        // Cookies for the URL are synced unless the caller passed false; a missing extra also
        // counts as true.
        if (getIntent().getBooleanExtra("isSyncCookie", true)) {
            WebViewUtils.setCookies(this, url);
        }
        // The WebView is built with the context from MyApplication.getInstance(), not this
        // activity, and then added to fill the root layout.
        webView = new JsBridgeWebView(MyApplication.getInstance());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mRootLayout.addView(webView, params);

        // Null when the starter passed no map, because startWithStorage only adds this extra for a
        // non-null map.
        localStorageData = (Map<String, String>) getIntent().getSerializableExtra("localStorageData");

        WebViewUtils.WebViewUtilsBuilder builder = new WebViewUtils.WebViewUtilsBuilder();
        builder.setWebView(webView);
        builder.setWebViewClient(webViewClient);
        builder.setLocalStorage(localStorageData);
        builder.setActivity(this, this, fromIndex);
        webConfig = builder.build();
        // The page loads only after the builder has configured the WebView with the client and the
        // localStorage data.
        webView.loadUrl(url);
    }

    @Override
    public void onMessage(String phone) {
        // Combined request: it yields a single result, and the subscription is added to
        // disposables.
        disposables.add(new RxPermissions(this)
                .requestEachCombined(Manifest.permission.CALL_PHONE)
                .subscribe(new CallPermissionConsumer(this, phone)));
    }

    @Override
    public void onBack() {
        // requestEach emits one result per permission, so PhotoPermissionConsumer runs once for
        // each of the three.
        disposables.add(new RxPermissions(this)
                .requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new PhotoPermissionConsumer(this)));
    }

    @Override
    public void onReset() {
        LogUtils.logError("WebViewActivity", "locate");
        // Combined request for both location permissions, so LocationPermissionConsumer gets a
        // single result.
        disposables.add(new RxPermissions(this)
                .requestEachCombined(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new LocationPermissionConsumer(this)));
    }

    @Override
    protected BDLocationListener getLocationListener() {
        // Returns this activity, so location results arrive in onReceiveLocation.
        return this;
    }

    private void retryLocate() {
        // The Handler is bound to the calling thread's looper; DelayedLocateTask runs on it 500 ms
        // later.
        new Handler().postDelayed(new DelayedLocateTask(this), 500);
    }

    private void sendIdCardInfo() {
        // Reports an ID card result built with false to the page; every 1008 outcome that brings
        // back no card data ends here.
        H5ArgIdCardInfo info = new H5ArgIdCardInfo(false);
        JsCaller.returnIdCardInfo(webView, info);
    }

    /**
     * 加载当前页面的URL
     */
    public void loadCurrentUrl() {
        if (webView != null) {
            LogUtils.logError("WebViewActivity", "loadUrl: " + url);
            // Cookies are synced again before each load, so a replaced url gets cookies for its
            // own address.
            WebViewUtils.setCookies(this, url);
            webView.loadUrl(url);
        }
    }


    /**
     * 刷新页面
     */
    public void reloadPage() {
        if (webView != null) {
            // Cookies are synced for the url field, but reload reloads whatever page the WebView
            // is currently showing.
            WebViewUtils.setCookies(this, url);
            webView.reload();
        }
    }

    /**
     * 启动内部网页展示Activity实例
     *
     * @param context 启动内部网页展示Activity实例的Context
     * @param url     链接地址
     */
    public static void start(Context context, String url, int fromIndex) {
        // Passes cookie sync as true to startWithCookieSync, which in turn calls startWithStorage
        // with no localStorage map.
        startWithCookieSync(context, url, true, fromIndex);
    }

    /**
     * @param context        启动内部网页展示Activity实例的Context
     * @param url            链接地址
     * @param isSyncCookies  是否同步cookies
     */
    public static void startWithCookieSync(Context context, String url, boolean isSyncCookies, int fromIndex) {
        startWithStorage(context, url, isSyncCookies, fromIndex, null);
    }

    /**
     * @param context        启动内部网页展示Activity实例的Context
     * @param url            链接地址
     * @param isSyncCookies  是否同步cookies
     */
    public static void startWithStorage(Context context, String url, boolean isSyncCookies, int fromIndex, Map<String, String> localStorage) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        if (null != localStorage) {
            // The map must also implement Serializable, such as a HashMap, or this cast throws
            // ClassCastException.
            intent.putExtra("localStorageData", (Serializable) localStorage);
        }
        intent.putExtra("isSyncCookie", isSyncCookies);
        intent.putExtra("fromIndex", fromIndex);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request codes 2, 1008 and 1009, every path reports something to the page: failure
        // paths send false or an empty result.
        switch (requestCode) {
            case 2: // 扫描二维码
                if (data == null) {
                    //没有返回数据
                    JsCaller.returnQrCodeInfo(webView, false, "");
                    return;
                }

                String qrCodeScanResult = data.getStringExtra("QRCODE_SCAN_RESULT_STRING");
                // An empty scan string counts as a failure, just like missing data.
                if (TextUtils.isEmpty(qrCodeScanResult)) {
                    JsCaller.returnQrCodeInfo(webView, false, "");
                    return;
                }
                JsCaller.returnQrCodeInfo(webView, true, qrCodeScanResult);
                break;
            case 1008: // 身份证信息
                // Any gap falls back to sendIdCardInfo. For example, RESULT_OK with a bundle that
                // lacks idCardInfo still reports false.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        UploadIdCardResult uploadIdCardResult =
                                (UploadIdCardResult) bundle.getSerializable("idCardInfo");
                        if (uploadIdCardResult != null) {
                            // 用户从添加Card返回，并且返回了身份证信息
                            H5ArgIdCardInfo cardInfo = new H5ArgIdCardInfo(uploadIdCardResult);
                            JsCaller.returnIdCardInfo(webView, cardInfo);
                        } else {
                            sendIdCardInfo();
                        }
                    } else {
                        sendIdCardInfo();
                    }
                } else {
                    sendIdCardInfo();
                }
                break;
            case 1009: // 身份证认证
                if (data == null) {
                    JsCaller.returnCertificateIdCardResult(webView, false);
                    return;
                }
                // Success needs both RESULT_OK and the extra set to true; a missing extra reads as
                // false.
                boolean certificateIdCardResult = data.getBooleanExtra("certificateIdCardResult", false);
                if (resultCode == Activity.RESULT_OK && certificateIdCardResult) {
                    JsCaller.returnCertificateIdCardResult(webView, true);
                } else {
                    JsCaller.returnCertificateIdCardResult(webView, false);
                }
                break;
            case 8102: // 支付
                // With no data or a destroyed WebView there is nothing to report or load.
                if (data == null || webView == null) {
                    return;
                }
                if (resultCode == Activity.RESULT_OK) {
                    // The result URL is stored both here and in webConfig before the http check,
                    // so it is kept even when nothing is loaded.
                    payResultUrl = data.getStringExtra("payResultUrl");
                    webConfig.currentUrl = payResultUrl;
                    // A missing hospitalId extra leaves -1, which turns off the hospital-specific
                    // back handling in onKeyDown.
                    hospitalId = data.getIntExtra("hospitalId", -1);
                    if (ChatUtils.isHttpUrl(payResultUrl)) {
                        webView.loadUrl(payResultUrl);
                    }
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    // On cancel, the cancel URL is loaded if it is an http URL; all other result
                    // codes are ignored.
                    String payCancelUrl = data.getStringExtra("payCancelUrl");
                    if (ChatUtils.isHttpUrl(payCancelUrl)) {
                        webView.loadUrl(payCancelUrl);
                    }
                }
                break;
            case 1901: // 选择本地图片
                if (resultCode == Activity.RESULT_OK && data != null) {
                    LogUtils.logInfo("WebViewActivity", "选择图片：" + BGAPhotoPickerActivity.getSelectedPhotos(data));
                    List<String> photos = BGAPhotoPickerActivity.getSelectedPhotos(data);
                    Intent intent = new Intent(WebViewActivity.this, AvatarCropActivity.class);
                    // The picker allows at most one photo, so only the first path is passed to the
                    // crop screen.
                    intent.putExtra("imagePath", photos.get(0));
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set and bound before initWebView adds the WebView to mRootLayout.
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);
        setStatusBarColorPrimary();
        initWebView();
    }

    @Override
    public void onDestroy() {
        dismissLoading();
        stopLocation();
        if (webView != null) {
            // Before super runs, the WebView is emptied, its history cleared, it is detached from
            // its parent and destroyed. Nulling the field makes the later null checks skip it.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here. When a hospital is known, the payment records page
        // clears history and tells the page to return to that hospital's home, and the exit page
        // closes the activity. Otherwise the WebView goes back if it can, and the activity
        // finishes if it cannot.
        if (keyCode == KeyEvent.KEYCODE_BACK) { // 表示按返回键
            try {
                if (webView == null) {
                    finish();
                } else if (webView.getUrl().startsWith(HospitalUrlBuilder.paymentRecordsUrl)
                        && hospitalId != -1) {
                    webView.clearHistory();
                    JsCaller.sendBackToHospHome(webView, hospitalId);
                } else if (webView.getUrl().startsWith(HospitalUrlBuilder.exitUrl)
                        && hospitalId != -1) {
                    finish();
                } else if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            } catch (Exception e) {
                // If any check throws, back navigation falls back to goBack or finish, and the
                // exception is reported to Bugly along with the payment records URL.
                if (webView != null) {
                    if (webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
                e.printStackTrace();
                CrashReport.postCatchedException(e);
                BuglyLog.e("WebViewActivity", "H5_PAYMENT_RECORDS:" + HospitalUrlBuilder.paymentRecordsUrl);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe
    public void onMessageEvent(CommonEvent event) {
        // 普通消息，不是 给WebViewActivity 的
        if (event.containsParam("receiver")) {
            // Events addressed to RECEIVER_FRAGMENT are ignored; events with no receiver param are
            // handled.
            if ((Integer) event.getParam("receiver") == CommonEvent.RECEIVER_FRAGMENT) {
                return;
            }
        }
        switch (event.getType()) {
            case CommonEvent.TYPE_UPLOAD_AVATAR_RESULT: // 上传头像结果
                // All three params must be present; otherwise the event is dropped without telling
                // the page.
                if (event.containsParam("resultSucceed")
                        && event.containsParam("resultData")
                        && event.containsParam("resultMsg")) {
                    boolean resultSucceed = (boolean) event.getParam("resultSucceed");
                    String resultStr = (String) event.getParam("resultData");
                    String resultMsg = (String) event.getParam("resultMsg");
                    JsCaller.returnUploadAvatarResult(webView, resultSucceed, resultMsg, resultStr);
                }
                break;
            case CommonEvent.TYPE_LOAD_URL: // 跳转到下一页
                if (event.containsParam("redirectUrl")) {
                    try {
                        // Any requested history clear is only flagged here and happens after the
                        // new page finishes.
                        handleClearHistory(event, false);
                        String redirectUrl = (String) event.getParam("redirectUrl");
                        // Redirect URLs that are not http are ignored, and url stays unchanged.
                        if (ChatUtils.isHttpUrl(redirectUrl)) {
                            url = redirectUrl;
                            loadCurrentUrl();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case CommonEvent.TYPE_RELOAD:
            case CommonEvent.TYPE_RELOAD_IMMEDIATELY:
                // 刷新页面
                handleClearHistory(event, false);
                reloadPage();
                break;
            case CommonEvent.TYPE_LOAD_HOSP_PAGE: // 切换医院
                if (event.containsParam("hospId")) {
                    handleClearHistory(event, false);
                    // The new url comes from HospitalUrlBuilder for the event's hospital id.
                    url = HospitalUrlBuilder.getHospitalUrl((Integer) event.getParam("hospId"));
                    loadCurrentUrl();
                }
                break;
            case 7: // 关闭页面
                finish();
                break;
        }
    }

    private void handleClearHistory(CommonEvent event, boolean clearNow) {
        // Acts only when the event carries clearHistory set to true. Every caller in this class
        // passes clearNow as false, so the clear always goes through clearHistoryPending and
        // WebViewActivityClient.
        if (event.containsParam("clearHistory")) {
            boolean clearHistory = (boolean) event.getParam("clearHistory");
            if (clearHistory) {
                if (clearNow) {
                    webView.clearHistory();
                } else {
                    clearHistoryPending = true;
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The WebView is null if no URL was given or after onDestroy.
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        LogUtils.logError("WebViewActivity", "onReceiveLocation");
        // Location is stopped on each fix. If the fix or its coordinates are missing, retryLocate
        // restarts location after 500 ms, and this repeats until coordinates arrive.
        if (bdLocation != null) {
            stopLocation();
            String areaCode = LocationUtils.getArea(bdLocation).getAreaCode();
            double[] result = LocationUtils.getLatLng(bdLocation);
            if (result != null) {
                JsCaller.returnLocation(webView, areaCode, result[0], result[1]);
            } else {
                retryLocate();
            }
        } else {
            retryLocate();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }
}
