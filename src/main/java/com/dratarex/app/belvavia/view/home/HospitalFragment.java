/*
 * Hosts a JavaScript-bridge WebView that shows hospital pages for the current area and connects
 * the page to native features. onCreateView binds the layout, registers with EventBus and builds
 * the WebView, and onDestroyView reverses each of those steps. The url field is shared by
 * initWebView, loadCurrentUrl, reloadWebView and the EventBus handlers, which replace it or reload
 * it. A TYPE_RELOAD event is stored and only applied on the next setUserVisibleHint(true).
 * Location fixes and activity results (scan, ID card, payment, certificate) are sent back into the
 * page through JsCaller.
 */
package com.dratarex.app.belvavia.view.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.dratarex.app.belvavia.R;
import com.dratarex.app.belvavia.application.MyApplication;
import com.dratarex.app.belvavia.bean.CommonEvent;
import com.dratarex.app.belvavia.bean.H5ArgIdCardInfo;
import com.dratarex.app.belvavia.bean.UploadIdCardResult;
import com.dratarex.app.belvavia.utils.ChatUtils;
import com.dratarex.app.belvavia.utils.LogUtils;
import com.dratarex.app.belvavia.utils.WebViewUtils;
import com.dratarex.app.belvavia.utils.location.LocationUtils;
import app.ui.base.BaseFragment;
import app.bridge.action.JsBridgeWebView;
import app.bridge.action.JsCallAndroid;
import app.bridge.action.JsCaller;
import app.config.HospitalUrlBuilder;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;
import java.util.Map;

public class HospitalFragment extends BaseFragment implements MainActivity.MainTabListener, JsCallAndroid.PageListener, BDLocationListener {
    /**
     * Built once in initWebView from the builder that wires the WebView, its clients, local
     * storage and host activity.
     */
    WebViewUtils webViewHelper;
    ConstraintLayout mRootLayout;
    /**
     * Created in initWebView and set to null in onDestroyView, so most methods check it for null
     * before use.
     */
    JsBridgeWebView webView;
    /**
     * Read only when the fragment becomes visible: if true at that point, the loading indicator is
     * shown again.
     */
    boolean bLoading;
    boolean isVisibleToUser;
    /**
     * Set by applyClearHistory when a clear-history request is deferred instead of applied to the
     * WebView at once.
     */
    boolean bClearHistoryOnLoad;

    private String defaultValue = "DefaultValue";

    /**
     * Starts as the area URL for MyApplication.currentArea, so currentArea must be set before this
     * fragment is constructed; arguments, setUrl and the EventBus handlers can replace it later.
     */
    String url = HospitalUrlBuilder.getAreaUrl(MyApplication.currentArea.getAreaCode(), MyApplication.currentArea.getAreaName());
    String payResultUrl = "";
    /**
     * -1 means no hospital is known; a successful payment result sets it, and handleBackPressed
     * only takes the payment-records and exit branches when it is not -1.
     */
    private int hospitalId = -1;

    /**
     * Last TYPE_RELOAD event, kept so its clearHistory flag can be applied when the fragment next
     * becomes visible.
     */
    private CommonEvent commonEvent;

    boolean ifNeedFresh = true;
    /**
     * Handed to the WebView builder as its local storage entries.
     */
    private Map<String, String> map = new HashMap<>();
    /**
     * Created at field initialisation with this fragment, before any view exists, and reused when
     * the WebView is built.
     */
    private WebViewClient webViewClient = new HospitalWebViewClient(this);

    @Override
    public void onDestroy() {
        super.onDestroy();
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Tears down in order: the page is blanked and its history cleared, then the WebView is
        // detached from its parent before destroy(), then the field is nulled so later callbacks
        // skip it.
        dismissLoading();
        stopLocation();
        if (webView != null) {
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        // Pairs with the register call in onCreateView, so events stop arriving once the view is
        // gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    protected BDLocationListener getLocationListener() {
        return this;
    }

    @Override
    public void onMessage(String message) {
        // Requests CALL_PHONE; HospitalCallPermissionHandler receives the grant result together
        // with the message. The subscription is kept in disposables.
        Disposable disposable = new com.tbruyelle.rxpermissions2.RxPermissions(this)
                .requestEachCombined("android.permission.CALL_PHONE").subscribe(new HospitalCallPermissionHandler(this, message));
        disposables.add(disposable);
    }

    @Override
    public void onBack() {

    }

    @Override
    public void onReset() {
        LogUtils.logError("HospitalFragment", "locate");
        // Starts a new location request; the fix arrives in onReceiveLocation, which passes it on
        // to the page.
        startLocation();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        LogUtils.logError("HospitalFragment", "isVisibleToUser:" + (isVisibleToUser == true) + ", bLoading:" + bLoading);
        if (isVisibleToUser) {

            // On becoming visible, a load still in progress gets its indicator back. If
            // ifNeedFresh is set, the pending event's clear-history flag is applied before the
            // reload, and any exception is printed instead of thrown.
            if (bLoading) {
                showLoading(true);
            }
            if (ifNeedFresh) {
                try {
                    if (commonEvent != null) {
                        handleClearHistory(commonEvent);
                    }
                    reloadWebView();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            dismissLoading();
        }
    }

    public void loadCurrentUrl() {
        if (webView != null) {
            LogUtils.logError("HospitalFragment", "" + "loadUrl: " + url);
            // Cookies for the target URL are set before loadUrl so that the request carries them.
            WebViewUtils.setCookies(getActivity(), url);
            webView.loadUrl(url);
        }
    }

    @Subscribe
    public void onMessageEvent(CommonEvent event) {
        // Events aimed at the activity are ignored, and events with no receiver are handled. The
        // receiver param must be an Integer, or the cast throws.
        if (event.containsParam("receiver") && (Integer) event.getParam("receiver") == CommonEvent.RECEIVER_ACTIVITY)
            return;
        switch (event.getType()) {
            // Deferred: only flags a refresh and stores the event; setUserVisibleHint(true)
            // performs the reload.
            case CommonEvent.TYPE_RELOAD:
                ifNeedFresh = true;
                commonEvent = event;
                break;
            case CommonEvent.TYPE_RELOAD_IMMEDIATELY:
                try {
                    LogUtils.logError("locate", "reload");
                    // Applies the clear-history flag and reloads at once, whether or not the
                    // fragment is visible.
                    handleClearHistory(event);
                    reloadWebView();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case CommonEvent.TYPE_LOAD_URL:
                // The clear-history flag is applied even when redirectUrl is not an http URL; in
                // that case url stays unchanged and nothing loads.
                // LocationActivity.confirmSelection posts this event with clearHistory true and
                // the new area URL.
                if (event.containsParam("redirectUrl")) {
                    String newUrl = (String) event.getParam("redirectUrl");
                    handleClearHistory(event);
                    if (ChatUtils.isHttpUrl(newUrl)) {
                        url = newUrl;
                        loadCurrentUrl();
                    }
                }
                break;
            case CommonEvent.TYPE_LOAD_HOSP_PAGE:
                // hospId must be an Integer; the URL is rebuilt from it and loaded in place of the
                // current one.
                if (event.containsParam("hospId")) {
                    handleClearHistory(event);
                    url = HospitalUrlBuilder.getHospitalUrl((Integer) event.getParam("hospId"));
                    loadCurrentUrl();
                }
                break;
            case CommonEvent.TYPE_RELOAD_ORIGIN_URL:
                // Rebuilds the area URL from MyApplication.currentArea, clears the history right
                // away and loads it; LocationActivity.changeArea posts this when the area code
                // changes.
                url = HospitalUrlBuilder.getAreaUrl(MyApplication.currentArea.getAreaCode(), MyApplication.currentArea.getAreaName());
                if (webView != null) {
                    webView.clearHistory();
                }
                loadCurrentUrl();
                break;
        }
    }

    private void handleClearHistory(CommonEvent event) {
        // Always takes the deferred path, so the WebView itself is not touched here.
        applyClearHistory(event, false);
    }

    // Clears the history right away, or only flags it to be cleared later
    private void applyClearHistory(CommonEvent event, boolean isImmediate) {
        // The clearHistory param must be a Boolean; when it is absent or false, nothing changes.
        if (event.containsParam("clearHistory")) {
            boolean bClear = (boolean) event.getParam("clearHistory");
            if (bClear) {
                if (isImmediate) {
                    webView.clearHistory();
                } else {
                    bClearHistoryOnLoad = true;
                }
            }
        }
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        LogUtils.logError("HospitalFragment", "onReceiveLocation");
        if (location != null) {
            stopLocation();
            String areaCode = LocationUtils.getArea(location).getAreaCode();
            double[] latlng = LocationUtils.getLatLng(location);
            if (latlng != null) {
                JsCaller.returnLocation(webView, areaCode, latlng[0], latlng[1]);
            } else {
                delayedReload();
            }
        } else {

            delayedReload();
        }
    }

    /**
     * 返回键处理逻辑
     */
    public boolean handleBackPressed() {
        if (webView == null) {
            return false;
        }
        if (TextUtils.isEmpty(webView.getUrl())) {
            webView.goBack();
        } else if (webView.getUrl().startsWith(HospitalUrlBuilder.paymentRecordsUrl) && hospitalId != -1) {
            webView.clearHistory();
            JsCaller.sendBackToHospHome(webView, hospitalId);
            return true;
        } else if (webView.getUrl().startsWith(HospitalUrlBuilder.exitUrl) && hospitalId != -1) {
            return false;
        } else if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }



    /**
     * The URL travels in the arguments under "url"; onCreateView uses it only when it is
     * non-empty.
     */
    public static HospitalFragment newInstance(String url) {
        Bundle args = new Bundle();
        args.putString("url", url);
        HospitalFragment fragment = new HospitalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only replaces the field; nothing is loaded until a later load or reload call.
     */
    public void setUrl(String url) {

        this.url = url;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            String passedUrl = args.getString("url");
            if (!TextUtils.isEmpty(passedUrl)) {
                url = passedUrl;
            }
        }

        // ButterKnife.bind fills mRootLayout, which initWebView needs, so it must run before
        // initWebView.
        View view = inflater.inflate(R.layout.fragment_hospital, null);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        initWebView();
        LogUtils.logError("temp", "" + hashCode());
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // A scan result is sent as success only when the string extra is non-empty; a null
            // intent or an empty result reports failure with "".
            case 2:
                if (data == null) {
                    JsCaller.returnQrCodeInfo(webView, false, "");
                } else {
                    String result = data.getStringExtra("QRCODE_SCAN_RESULT_STRING");
                    if (!TextUtils.isEmpty(result)) {
                        JsCaller.returnQrCodeInfo(webView, true, result);
                    } else {
                        JsCaller.returnQrCodeInfo(webView, false, "");
                    }
                }
                break;
            case 1008:
                // Any result but RESULT_OK, missing extras or a missing idCardInfo reports failure.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        UploadIdCardResult idCardResult = (UploadIdCardResult) bundle.getSerializable("idCardInfo");
                        if (idCardResult != null) {
                            // The returned UploadIdCardResult is wrapped in H5ArgIdCardInfo before
                            // it is sent to the page.
                            H5ArgIdCardInfo idCardInfo = new H5ArgIdCardInfo(idCardResult);
                            JsCaller.returnIdCardInfo(webView, idCardInfo);
                        } else {
                            sendIdCardFailure();
                        }
                    } else {
                        sendIdCardFailure();
                    }
                } else {
                    sendIdCardFailure();
                }
                break;
            case 8102:
                // Needs both an intent and a live WebView. RESULT_OK (-1) stores payResultUrl and
                // hospitalId (default -1), and loads the URL only if it is http. RESULT_CANCELED
                // (0) loads payCancelUrl under the same check. Other result codes are ignored.
                if (data != null && webView != null) {
                    if (resultCode == -1) {
                        payResultUrl = data.getStringExtra("payResultUrl");
                        hospitalId = data.getIntExtra("hospitalId", -1);
                        if (ChatUtils.isHttpUrl(payResultUrl)) {
                            webView.loadUrl(payResultUrl);
                        }
                    } else if (resultCode == 0) {
                        String resultUrl = data.getStringExtra("payCancelUrl");
                        if (ChatUtils.isHttpUrl(resultUrl)) {
                            webView.loadUrl(resultUrl);
                        }
                    }
                }
                break;
            case 1009:
                if (data == null) {
                    JsCaller.returnCertificateIdCardResult(webView, false);
                } else {
                    // Success is reported only when the result is RESULT_OK and the extra is true;
                    // a missing extra defaults to false.
                    boolean result = data.getBooleanExtra("certificateIdCardResult", false);
                    if(resultCode == Activity.RESULT_OK && result)
                        JsCaller.returnCertificateIdCardResult(webView, true);
                    else
                        JsCaller.returnCertificateIdCardResult(webView, false);
                }
                break;
        }
    }

    private void sendIdCardFailure() {
        H5ArgIdCardInfo idCardInfo = new H5ArgIdCardInfo(false);
        JsCaller.returnIdCardInfo(webView, idCardInfo);
    }

    private void initWebView() {
        LogUtils.logInfo("HospitalFragment", "url:" + url);

        // The WebView is built with the application instance as its context and fills the root
        // layout in both directions.
        webView = new JsBridgeWebView(MyApplication.getInstance());
        LinearLayout.LayoutParams webLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        mRootLayout.addView(webView, webLayoutParams);

        HospitalWebChromeClient webChromeClient = new HospitalWebChromeClient(this);
        WebViewUtils.WebViewUtilsBuilder builder = new WebViewUtils.WebViewUtilsBuilder();
        builder.setWebView(webView);
        builder.setWebViewClient(webViewClient);
        builder.setContextAndUrl(getActivity(), url);
        builder.setLocalStorage(map);
        builder.setActivity(getActivity(), this, 1);
        builder.setWebChromeClient(webChromeClient);
        webViewHelper = builder.build();

        // The first load happens here, after the builder has installed the clients and settings.
        webView.loadUrl(url);
    }

    /**
     * reload() reloads the page the WebView is showing, which can differ from url after in-page
     * navigation; cookies are still set for url.
     */
    void reloadWebView() {
        if (webView != null) {
            LogUtils.logError("HospitalFragment", "reload, url:" + url);
            WebViewUtils.setCookies(getActivity(), url);
            webView.reload();
        }
    }

    /**
     * The loading indicator is only shown while the fragment is resumed.
     */
    boolean shouldShowLoading() {
        return isResumed();
    }

    private void delayedReload() {
        // A Handler built with no Looper argument posts to the looper of the calling thread, here
        // after 500 ms.
        Handler handler = new Handler();
        handler.postDelayed(new HospitalReloadRunnable(this), 500);
    }

}
