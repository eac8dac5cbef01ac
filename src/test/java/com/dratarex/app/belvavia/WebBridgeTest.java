package com.dratarex.app.belvavia;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.dratarex.app.belvavia.application.MyApplication;
import com.dratarex.app.belvavia.bean.CommonEvent;
import com.dratarex.app.belvavia.bean.UploadIdCardResult;
import com.dratarex.app.belvavia.qrcode.BasicQrCodeActivity;
import com.dratarex.app.belvavia.view.advisory.AdvisoryChatActivity;
import com.dratarex.app.belvavia.view.advisory.PicTextAdvisoryActivity;
import com.dratarex.app.belvavia.view.common.PDFViewerActivity;
import com.dratarex.app.belvavia.view.common.QrCodeIdCardActivity;
import com.dratarex.app.belvavia.view.home.MainActivity;
import com.dratarex.app.belvavia.view.lecture.LectureDetailActivity;
import com.dratarex.app.belvavia.view.mine.BindDeviceActivity;
import com.dratarex.app.belvavia.view.mine.BodyCheckScanActivity;
import com.dratarex.app.belvavia.view.mine.BoundDeviceDetailActivity;
import com.dratarex.app.belvavia.view.mine.MemberInfoActivity;
import com.dratarex.app.belvavia.view.mine.SignDoctorActivity;
import com.dratarex.app.belvavia.view.pay.PayActivity;
import com.dratarex.app.belvavia.view.user.LoginActivity;
import com.dratarex.app.belvavia.view.web.WebViewActivity;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.config.HospitalUrlBuilder;
import backend.BackendState;

import static com.dratarex.app.belvavia.AppHost.find;
import static com.dratarex.app.belvavia.AppHost.handBack;
import static com.dratarex.app.belvavia.AppHost.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The web container (WebViewActivity) and its JS bridge. */
@RunWith(RobolectricTestRunner.class)
public class WebBridgeTest {
    private AppHost host;

    @After
    public void close() {
        AppHost.closeAll();
    }

    @Test
    public void registerEntryLoadsItsAddressWithTokenCookieAndLocalStorage() throws Exception {
        host = AppHost.startLoggedIn();
        host.top().findViewById(R.id.cl_appointment).performClick();
        host.run(100);
        WebView web = web();
        String url = HospitalUrlBuilder.getRegisterUrl(MyApplication.currentArea.getAreaCode(), MyApplication.currentArea.getAreaName());
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        String token = AppHost.prefs().getString("token", null);
        assertTrue(CookieManager.getInstance().getCookie(url).contains("Authorization=" + token));

        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().startsWith("window.localStorage.setItem("));
    }

    @Test
    public void emptyAddressFinishesTheScreenAndLoadsNothing() {
        AppHost.state().adverts.get(0).url = "";
        final List<Integer> webViewsBuilt = new ArrayList<>();
        host = AppHost.startLoggedIn();
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new LifecycleCallbacks() {
            @Override
            public void onActivityPostCreated(Activity activity, Bundle state) {
                webViewsBuilt.add(((ViewGroup) activity.findViewById(R.id.root_layout)).getChildCount());
            }
        });
        ViewGroup banner = host.top().findViewById(R.id.banner);
        until(host, () -> banner.getChildAt(0) instanceof ViewGroup && ((ViewGroup) banner.getChildAt(0)).getChildCount() > 0);
        ((ViewGroup) banner.getChildAt(0)).getChildAt(0).performClick();
        host.run(100);
        assertTrue(host.top() instanceof MainActivity);
        assertEquals(Collections.singletonList(0), webViewsBuilt);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.address_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backWalksTheHistoryThenPaymentRecordsGoHomeAndExitCloses() {
        WebView web = openSearchPage();
        visit(web, HospitalUrlBuilder.searchUrl, HospitalUrlBuilder.HOME_PAGE_URL);
        back();
        assertEquals(HospitalUrlBuilder.searchUrl, web.getUrl());

        page("payFromH5", payment());
        handBack(host, Activity.RESULT_OK, new Intent().putExtra("payResultUrl", HospitalUrlBuilder.paymentRecordsUrl + "?succeed=1")
                .putExtra("hospitalId", 101));
        assertEquals(HospitalUrlBuilder.paymentRecordsUrl + "?succeed=1", web.getUrl());
        back();
        assertEquals("{\"hospId\":101}", sent("backToHospHome"));
        assertTrue(host.top() instanceof WebViewActivity);

        page("redirectUrl", "{\"redirectUrl\":\"" + HospitalUrlBuilder.exitUrl + "\"}");
        visit(web, HospitalUrlBuilder.searchUrl, HospitalUrlBuilder.exitUrl);
        back();
        assertTrue(host.top() instanceof MainActivity);
    }

    @Test
    public void screenResultsGoBackToThePage() {
        WebView web = openSearchPage();
        page("scanQrCode", "{\"title\":\"扫码\"}");
        handBack(host, Activity.RESULT_OK, new Intent().putExtra("QRCODE_SCAN_RESULT_STRING", "doctor:301"));
        assertEquals("{\"qrInfo\":\"doctor:301\",\"succeed\":true}", sent("returnQrCodeInfo"));

        page("scanIdCard", null);
        UploadIdCardResult card = new Gson().fromJson("{\"Name\":\"张三\",\"IDCard\":\"530102199001011234\"}", UploadIdCardResult.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("idCardInfo", card);
        handBack(host, Activity.RESULT_OK, new Intent().putExtras(bundle));
        assertEquals("{\"succeed\":true,\"name\":\"张三\",\"IDCard\":\"530102199001011234\"}", sent("returnIdCardInfo"));
        page("scanIdCard", null);
        handBack(host, Activity.RESULT_CANCELED, null);
        assertEquals("{\"succeed\":false}", sent("returnIdCardInfo"));

        page("certificateIdCard", null);
        handBack(host, Activity.RESULT_OK, new Intent().putExtra("certificateIdCardResult", true));
        assertEquals("{\"succeed\":true}", sent("returnCertificateIdCardResult"));

        page("payFromH5", payment());
        handBack(host, Activity.RESULT_CANCELED, new Intent().putExtra("payCancelUrl", HospitalUrlBuilder.HOME_PAGE_URL));
        assertEquals(HospitalUrlBuilder.HOME_PAGE_URL, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void commonEventsReloadLoadOrCloseThePage() {
        WebView web = openSearchPage();
        EventBus.getDefault().post(CommonEvent.newReloadEvent(true));
        EventBus.getDefault().post(CommonEvent.newReloadImmediatelyEvent(false, 1));
        host.run(0);
        assertEquals(2, shadowOf(web).getReloadInvocations());

        CommonEvent hosp = new CommonEvent(2);
        hosp.addParams("hospId", 102);
        hosp.addParams("receiver", 2);
        EventBus.getDefault().post(hosp);
        assertEquals(HospitalUrlBuilder.searchUrl, shadowOf(web).getLastLoadedUrl());
        hosp.addParams("receiver", 1);
        EventBus.getDefault().post(hosp);
        assertEquals(HospitalUrlBuilder.getHospitalUrl(102), shadowOf(web).getLastLoadedUrl());

        EventBus.getDefault().post(new CommonEvent(7));
        host.run(0);
        assertTrue(host.top() instanceof MainActivity);
    }

    @Test
    public void pageAsksToDialAndLocate() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        WebView web = openSearchPage();
        page("callUp", "{\"phoneNum\":\"0871-12345678\"}");
        Intent call = host.outside.get(host.outside.size() - 1);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0871-12345678", call.getDataString());

        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(25.04);
        fix.setLongitude(102.71);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).simulateLocation(fix);
        page("getLocationAsync", null);
        until(host, () -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).contains("returnLocation"));
        JSONObject located = new JSONObject(sent("returnLocation"));
        assertEquals(MyApplication.currentArea.getAreaCode(), located.getString("areaCode"));
        assertEquals(25.04, located.getDouble("lat"), 1e-6);
    }

    @Test
    public void eachBridgeHandlerOpensItsScreenOrDoesItsWork() {
        WebView web = openSearchPage();
        String device = "{\"brandId\":1,\"name\":\"血压计\",\"matchImage\":\"m.png\",\"matchDesc\":\"长按\"}";
        String bound = "{\"bindId\":7,\"memberName\":\"张三\",\"bindNo\":\"BP-1\",\"deviceName\":\"血压计\"}";
        String redirect = HospitalUrlBuilder.HOME_PAGE_URL;
        opens("goPicTextAdvisoryPage", "{\"doctorId\":301}", PicTextAdvisoryActivity.class, "doctorId=301");
        opens("goAdvisoryChatPage", "{\"questionId\":1}", AdvisoryChatActivity.class, "questionId=1");
        opens("payFromH5", payment(), PayActivity.class, "payNum=20.5", "tradeNo=T1", "hospitalId=101", "subject=挂号费",
                "bizType=2", "payResultUrl=" + redirect, "payCancelUrl=" + HospitalUrlBuilder.exitUrl);
        opens("scanQrCode", "{\"title\":\"扫码\"}", BasicQrCodeActivity.class, "caption=扫码");
        opens("scanIdCard", null, QrCodeIdCardActivity.class, "request_function=1008");
        opens("certificateIdCard", null, QrCodeIdCardActivity.class, "request_function=1009");
        opens("goLectureDetailPage", "{\"topicId\":401}", LectureDetailActivity.class, "topicId=401");
        opens("goSignDoctorPage", null, SignDoctorActivity.class);
        opens("goMemberInfoPage", "{\"isModify\":true,\"memberId\":2002,\"needReload\":true}", MemberInfoActivity.class,
                "isFromH5=true", "isModify=true", "memberId=2002", "needReload=true");
        opens("goBoundDeviceDetailPage", bound, BoundDeviceDetailActivity.class, "boundDeviceInfo=" + bound);
        opens("goBindDevicePage", device, BindDeviceActivity.class, "deviceInfo=" + device);
        opens("goBodyCheckScanPage", "{\"reportId\":501,\"title\":\"体检\"}", BodyCheckScanActivity.class, "reportId=501", "title=体检");
        opens("goPDFViewerPage", "{\"url\":\"" + redirect + "/r.pdf\",\"caption\":\"报告\"}", PDFViewerActivity.class,
                "url=" + redirect + "/r.pdf", "caption=报告");

        // The login screen ends the session, so these come after the screens that need it.
        page("goLoginAndReload", null);
        int reloads = shadowOf(web).getReloadInvocations();
        LoginActivity login = (LoginActivity) host.top();
        ((EditText) login.findViewById(R.id.et_username)).setText(BackendState.SEED_MOBILE);
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        AppHost.click(host, login.findViewById(R.id.btn_login_loginer));
        until(host, login::isFinishing);
        assertEquals(reloads + 1, shadowOf(web).getReloadInvocations());
        opens("goLoginAndRedirect", "{\"redirectUrl\":\"" + redirect + "\"}", LoginActivity.class, "redirectUrl=" + redirect);

        page("setCurrentHospId", "{\"hospId\":103}");
        assertEquals(103, MyApplication.currentAreaId);
        page("redirectUrl", "{\"redirectUrl\":\"" + redirect + "\"}");
        assertEquals(redirect, shadowOf(web).getLastLoadedUrl());
        visit(web, HospitalUrlBuilder.searchUrl, redirect);
        page("backOrFinish", null);
        assertEquals(HospitalUrlBuilder.searchUrl, web.getUrl());
        page("backOrFinish", null);
        assertTrue(host.top() instanceof MainActivity);

        openSearchPage(host);
        leavesForMain("loadHospPage", "{\"hospId\":101}", 1);
        assertEquals(HospitalUrlBuilder.getHospitalUrl(101), shadowOf(find(host.top().getWindow().getDecorView(), WebView.class)).getLastLoadedUrl());
        visit(openSearchPage(host), HospitalUrlBuilder.HOME_PAGE_URL, redirect, HospitalUrlBuilder.searchUrl);
        page("backToOrigin", null);
        assertEquals(redirect, web().getUrl());
        leavesForMain("clearHistoryAndGoBack", null, 0);
        openSearchPage(host);
        leavesForMain("backToMainPage", null, 0);
    }

    @Test
    public void badArgumentsShowAToastAndOpenNothing() {
        openSearchPage();
        page("goLectureDetailPage", "{\"topicId\":\"four\"}");
        assertEquals("参数异常", ShadowToast.getTextOfLatestToast());
        page("goLectureDetailPage", "{\"topicId\":0}");
        assertEquals("专题信息丢失！", ShadowToast.getTextOfLatestToast());
        page("goBoundDeviceDetailPage", null);
        assertEquals(host.top().getString(R.string.device_info_lost), ShadowToast.getTextOfLatestToast());
        assertTrue(host.top() instanceof WebViewActivity);
    }

    @Test
    public void hospitalTabRunsItsOwnPageClients() {
        host = AppHost.startLoggedIn();
        MainActivity main = (MainActivity) host.top();
        AppHost.tapTab(host, 1);
        WebView web = find(main.getWindow().getDecorView(), WebView.class);
        // Shown the first time, the tab reloads its page once.
        assertEquals(1, shadowOf(web).getReloadInvocations());
        shadowOf(web).getWebViewClient().onPageStarted(web, shadowOf(web).getLastLoadedUrl(), null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    private abstract static class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        public void onActivityCreated(Activity a, Bundle b) { }
        public void onActivityStarted(Activity a) { }
        public void onActivityResumed(Activity a) { }
        public void onActivityPaused(Activity a) { }
        public void onActivityStopped(Activity a) { }
        public void onActivitySaveInstanceState(Activity a, Bundle b) { }
        public void onActivityDestroyed(Activity a) { }
    }

    private WebView openSearchPage() {
        host = AppHost.startLoggedIn();
        return openSearchPage(host);
    }

    private WebView openSearchPage(AppHost host) {
        host.top().findViewById(R.id.ll_search).performClick();
        host.run(100);
        assertEquals(HospitalUrlBuilder.searchUrl, shadowOf(web()).getLastLoadedUrl());
        return web();
    }

    private WebView web() {
        return find(host.top().findViewById(R.id.root_layout), WebView.class);
    }

    /** Plays the page: sends one bridge request to the web page on top. */
    private void page(String handler, String data) {
        AppHost.fromPage(host, web(), handler, data);
    }

    private String sent(String handler) {
        return AppHost.sent(web(), handler);
    }

    private static String payment() {
        return "{\"price\":20.5,\"tradeNo\":\"T1\",\"hospId\":\"101\",\"subject\":\"挂号费\",\"bizType\":2,\"redirectUrl\":\""
                + HospitalUrlBuilder.HOME_PAGE_URL + "\",\"cancelUrl\":\"" + HospitalUrlBuilder.exitUrl + "\"}";
    }

    private void back() {
        host.top().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        host.run(50);
    }

    private void opens(String handler, String data, Class<? extends Activity> screen, String... extras) {
        page(handler, data);
        Activity top = host.top();
        assertEquals(handler, screen, top.getClass());
        assertExtras(top.getIntent(), extras);
        handBack(host, Activity.RESULT_CANCELED, null);
        assertTrue(handler, host.top() instanceof WebViewActivity);
    }

    private void leavesForMain(String handler, String data, int tab) {
        page(handler, data);
        assertTrue(handler, host.top() instanceof MainActivity);
        assertEquals(handler, tab, ((ViewPager) host.top().findViewById(R.id.mViewPager)).getCurrentItem());
    }

    /** Plays the user following links inside the page: the web view's history holds these addresses. */
    private static void visit(WebView web, String... urls) {
        for (String url : urls) {
            shadowOf(web).pushEntryToHistory(url);
        }
    }

    private static void assertExtras(Intent intent, String... extras) {
        for (String extra : extras) {
            String key = extra.substring(0, extra.indexOf('='));
            Object value = intent.getExtras().get(key);
            String text = value instanceof java.io.Serializable && !(value instanceof String || value instanceof Number
                    || value instanceof Boolean) ? new Gson().toJson(value) : String.valueOf(value);
            assertEquals(extra, key + "=" + text);
        }
    }
}
