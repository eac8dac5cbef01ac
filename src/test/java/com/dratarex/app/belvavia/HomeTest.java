package com.dratarex.app.belvavia;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.location.Location;
import android.media.AudioManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dratarex.app.belvavia.application.MyApplication;
import com.dratarex.app.belvavia.bean.CommonEvent;
import com.dratarex.app.belvavia.dao.MyDaoUtils;
import com.dratarex.app.belvavia.dao.entity.AdvisoryChatInfo;
import com.dratarex.app.belvavia.dao.entity.Area;
import com.dratarex.app.belvavia.qrcode.BasicQrCodeActivity;
import com.dratarex.app.belvavia.service.UpdateDownloadService;
import com.dratarex.app.belvavia.utils.DesUtils;
import com.dratarex.app.belvavia.utils.SpUtils;
import com.dratarex.app.belvavia.utils.UserManager;
import com.dratarex.app.belvavia.view.customeview.ArrayLayout;
import com.dratarex.app.belvavia.view.home.HomeSearchActivity;
import com.dratarex.app.belvavia.view.home.LocationActivity;
import com.dratarex.app.belvavia.view.home.MainActivity;
import com.dratarex.app.belvavia.view.home.SearchActivity;
import com.dratarex.app.belvavia.view.home.UpdateDialog;
import com.dratarex.app.belvavia.view.lecture.LectureDetailActivity;
import com.dratarex.app.belvavia.view.user.LoginActivity;
import com.dratarex.app.belvavia.view.web.WebViewActivity;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.yinglan.alphatabs.AlphaTabsIndicator;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Comparator;
import java.util.function.BooleanSupplier;

import app.config.HospitalUrlBuilder;
import backend.BackendState;

import static com.dratarex.app.belvavia.AppHost.prefs;
import static com.dratarex.app.belvavia.AppHost.shownText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** From the start to the home screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final BackendState state = AppHost.state();
    private AppHost host;

    @After
    public void close() {
        AppHost.closeAll();
    }

    @Test
    public void startAppliesTheGatewayAndLogsInWithTheSavedToken() {
        host = AppHost.startLoggedIn();
        assertEquals(AppHost.backend().url(), HospitalUrlBuilder.primaryBaseUrl);
        assertTrue(UserManager.getInstance().isLoggedIn());
    }

    @Test
    public void refusedTokenLogsOut() {
        prefs().edit().putInt("sysUserId", 5001).putString("token", "stale").apply();
        host = AppHost.launchLoggedOut();
        main();
        assertTrue(UserManager.getInstance().isLoggedOut());
        assertEquals("", prefs().getString("token", ""));
    }

    @Test
    public void closedGatewayShowsItsMessageAndFailedGatewayIsRetried() {
        state.gatewayStatus = false;
        state.gatewayMessage = "系统维护中";
        host = AppHost.launchLoggedOut();
        until(() -> text(host.top()).contains("系统维护中"));
        host.top().findViewById(R.id.btn_ok).performClick();
        host.run(0);
        assertTrue(host.top() == null || host.top().isFinishing());

        // Open again, the gateway can't be reached at first.
        close();
        state.gatewayStatus = true;
        state.gatewayMessage = "";
        System.setProperty("belvavia.gateway", "http://127.0.0.1:1");
        try {
            host = AppHost.launch(0);
            until(() -> text(host.top()).contains(app.getString(R.string.get_base_info_error_retrying)));
        } finally {
            System.setProperty("belvavia.gateway", AppHost.backend().url());
        }
        main();
    }

    @Test
    public void loggedOutTabsAskForLoginAndBackTwiceLeaves() {
        host = AppHost.launchLoggedOut();
        MainActivity main = main();
        ViewPager pager = main.findViewById(R.id.mViewPager);
        tabs(main).getTabView(1).performClick();
        assertEquals(1, pager.getCurrentItem());
        tabs(main).getTabView(3).performClick();
        host.run(0);
        assertTrue(host.top() instanceof LoginActivity);
        host.top().finish();
        host.run(0);
        assertEquals(1, pager.getCurrentItem());

        CommonEvent event = new CommonEvent(4);
        event.addParams("tabIndex", 0);
        EventBus.getDefault().post(event);
        assertEquals(0, pager.getCurrentItem());

        main.onBackPressed();
        assertEquals(app.getString(R.string.press_again_to_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void loggedInTabsShowUnreadCountsTopNoticeExitsAndMainReopensOnAnyTab() {
        // two consultations with unread replies: each new one is its own row
        MyDaoUtils.addAskUnReadMsg(5001, 6001, 7001);
        MyDaoUtils.addAskUnReadMsg(5001, 6002, 7002);
        state.addNotice("停诊公告", "系统升级，暂停服务", "2999-01-01 00:00:00");
        host = AppHost.launchLoggedIn(0);
        MainActivity main = main();
        until(() -> tabs(main).getTabView(2).getBadgeNumber() > 0 && text(main).contains("停诊公告"));
        assertEquals(2, tabs(main).getTabView(3).getBadgeNumber());
        assertEquals(AppHost.systemMessages(1001, true), tabs(main).getTabView(2).getBadgeNumber());
        main.findViewById(R.id.btn_ok).performClick();
        host.run(0);
        assertTrue(main.isFinishing());
        assertTrue(UserManager.getInstance().isLoggedOut());

        app.startActivity(new Intent(app, MainActivity.class).putExtra("goIndexFragment", 2)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        host.run(300);
        assertEquals(2, ((ViewPager) host.top().findViewById(R.id.mViewPager)).getCurrentItem());
    }

    @Test
    @Config(qualifiers = "h1600dp")
    public void homeTabShowsItsSectionsAndTheNearestHospitalOpensTheHospitalTab() {
        allowLocation();
        host = AppHost.launchLoggedIn(0);
        MainActivity main = main();
        chooseArea("昆明市");
        RecyclerView list = main.findViewById(R.id.rv_mainactivity);
        String latestArticle = Collections.max(state.articles, Comparator.comparing(a -> a.updateTime)).title;
        until(() -> shownText(list).contains("城东人民医院") && shownText(list).contains(state.adverts.get(0).content)
                && shownText(list).contains(latestArticle));
        assertTrue(shownText(list).contains(app.getString(R.string.service_remind_register_tips)));
        assertFalse(shownText(list).contains(app.getString(R.string.service_remind_queue_tips)));

        list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.layout_hosp1).performClick();
        host.run(100);
        assertEquals(1, ((ViewPager) main.findViewById(R.id.mViewPager)).getCurrentItem());
        assertEquals(HospitalUrlBuilder.getHospitalUrl(101), hospitalWeb(main).getUrl());

        tabs(main).getTabView(0).performClick();
        until(() -> list.findViewHolderForAdapterPosition(5) != null && ((ViewGroup) list.findViewHolderForAdapterPosition(5)
                .itemView.findViewById(R.id.rv_homepageradapter_artist)).getChildCount() > 0);
        RecyclerView lectures = list.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.rv_homepageradapter_artist);
        lectures.getChildAt(0).performClick();
        host.run(100);
        assertTrue(host.top() instanceof LectureDetailActivity);
    }

    @Test
    public void registerEntryAsksForLoginWhenLoggedOut() {
        host = AppHost.launchLoggedOut();
        MainActivity main = main();
        until(() -> main.findViewById(R.id.cl_appointment) != null);
        main.findViewById(R.id.cl_appointment).performClick();
        host.run(0);
        assertTrue(host.top() instanceof LoginActivity);
    }

    @Test
    public void scannedUserCodeOpensTheUserPage() {
        silentPhone();
        host = AppHost.launchLoggedOut();
        MainActivity main = main();
        main.findViewById(R.id.ll_scan).performClick();
        host.run(0);
        Activity scanner = host.top();
        assertTrue(scanner instanceof BasicQrCodeActivity);
        scanner.setResult(Activity.RESULT_OK, new Intent().putExtra("QRCODE_SCAN_RESULT_STRING",
                DesUtils.encrypt("{\"userType\":1,\"userId\":1001}")));
        scanner.finish();
        host.run(0);
        assertTrue(host.top() instanceof WebViewActivity);
        assertEquals(HospitalUrlBuilder.buildUrl(1001), host.top().getIntent().getStringExtra("url"));
    }

    @Test
    public void chosenAreaIsStoredAndShownOnHomeAndHospitalTabs() {
        allowLocation();
        host = AppHost.launchLoggedOut();
        MainActivity main = main();
        chooseArea("玉溪市");
        assertEquals("5304", SpUtils.getArea(app, "area").getAreaCode());
        assertEquals("5304", MyApplication.currentArea.getAreaCode());
        assertEquals("玉溪市", ((TextView) main.findViewById(R.id.txt_curr_location)).getText().toString());
        assertEquals(HospitalUrlBuilder.getAreaUrl("5304", "玉溪市"), hospitalWeb(main).getUrl());
    }

    @Test
    public void locationLabelShowsTheSavedAreaOnceLocated() {
        Area saved = new Area("大理白族自治州", "5329", "云南省大理白族自治州");
        SpUtils.putArea(app, "area", saved);
        LocationManager lm = locationOn();
        host = AppHost.launchLoggedOut();
        MainActivity main = main();
        until(() -> !MyDaoUtils.getAreas().isEmpty());
        host.run(200);
        shadowOf(lm).simulateLocation(fix());
        until(() -> "大理白族自治州".equals(((TextView) main.findViewById(R.id.txt_curr_location)).getText().toString()));
    }

    @Test
    public void hospitalTabAnswersThePageAndGoesBackInsideTheSite() {
        allowLocation();
        host = AppHost.launchLoggedIn(0);
        MainActivity main = main();
        tabs(main).getTabView(1).performClick();
        host.run(100);
        BridgeWebView web = hospitalWeb(main);
        assertEquals(HospitalUrlBuilder.getAreaUrl(MyApplication.currentArea.getAreaCode(),
                MyApplication.currentArea.getAreaName()), web.getUrl());

        web.handleMessageFromPage("{\"handlerName\":\"getLocationAsync\",\"data\":\"\"}");
        until(() -> String.valueOf(BridgeWebView.messageSentToPage(shadowOf(web).getLastEvaluatedJavascript()))
                .contains("returnLocation"));
        assertTrue(BridgeWebView.messageSentToPage(shadowOf(web).getLastEvaluatedJavascript()).contains("25.0453"));

        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        web.handleMessageFromPage("{\"handlerName\":\"callUp\",\"data\":{\"phoneNum\":\"0871-1234567\"}}");
        host.run(100);
        assertEquals("tel:0871-1234567", sentOutside(Intent.ACTION_CALL).getDataString());

        String site = HospitalUrlBuilder.getHospitalUrl(102);
        shadowOf(web).performSuccessfulPageLoadClientCallbacks();
        CommonEvent event = new CommonEvent(2);
        event.addParams("hospId", 102);
        event.addParams("clearHistory", true);
        EventBus.getDefault().post(event);
        host.run(0);
        open(web, site + "&page=dept");
        open(web, site + "&page=doctor");
        main.onBackPressed();
        assertEquals(site + "&page=dept", web.getUrl());
        assertFalse(main.isFinishing());
    }

    @Test
    public void cancelledScanStillAnswersTheHospitalPage() {
        silentPhone();
        host = AppHost.launchLoggedIn(0);
        MainActivity main = main();
        tabs(main).getTabView(1).performClick();
        BridgeWebView web = hospitalWeb(main);
        web.handleMessageFromPage("{\"handlerName\":\"scanQrCode\",\"data\":{\"title\":\"扫码\"}}");
        host.run(0);
        assertTrue(host.top() instanceof BasicQrCodeActivity);
        host.top().finish();
        host.run(0);
        String message = BridgeWebView.messageSentToPage(shadowOf(web).getLastEvaluatedJavascript());
        assertTrue(message.contains("returnQrCodeInfo"));
    }

    @Test
    public void newerVersionIsOfferedDownloadedAndHandedToTheInstaller() {
        state.addVersion(2, "2.0", "修复若干问题", false);
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        host = AppHost.launchLoggedOut();
        main();
        until(() -> UpdateDialog.current != null && UpdateDialog.current.isShowing());
        UpdateDialog dialog = UpdateDialog.current;
        assertTrue(shownText(dialog.getWindow().getDecorView()).contains("修复若干问题"));
        dialog.findViewById(R.id.rl_download).performClick();
        until(() -> sentOutside(Intent.ACTION_VIEW) != null);
        Intent install = sentOutside(Intent.ACTION_VIEW);
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void updateDialogSeesTheRunningDownload() {
        ActivityManager.RunningServiceInfo download = new ActivityManager.RunningServiceInfo();
        download.service = new ComponentName(app, UpdateDownloadService.class);
        shadowOf(app.getSystemService(ActivityManager.class)).setServices(Collections.singletonList(download));
        state.addVersion(2, "2.0", "修复若干问题", false);
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        host = AppHost.launchLoggedOut();
        until(() -> UpdateDialog.current != null && UpdateDialog.current.isShowing());
        assertEquals("正在下载...", ((TextView) UpdateDialog.current.findViewById(R.id.tv_uploadProcess)).getText().toString());
        assertFalse(UpdateDialog.current.findViewById(R.id.rl_download).isEnabled());
    }

    @Test
    public void searchScreensOpenWhenStarted() {
        host = AppHost.launchLoggedOut();
        main();
        app.startActivity(new Intent(app, HomeSearchActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        host.run(100);
        assertTrue(host.top() instanceof HomeSearchActivity);
        assertTrue(host.top().findViewById(R.id.et_search).isShown());
        host.top().onBackPressed();
        host.run(0);
        assertTrue(host.top() instanceof MainActivity);
        app.startActivity(new Intent(app, SearchActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        host.run(100);
        assertTrue(host.top() instanceof SearchActivity);
    }

    @Test
    public void downloadedChatFileIsWrittenBack() {
        AdvisoryChatInfo info = new AdvisoryChatInfo();
        info.setMsgId(7101);
        info.setQuestionId(6001);
        info.setIsLocalMsg(true);
        MyApplication.getInstance().getDaoSession().getAdvisoryChatInfoDao().insert(info);
        MyDaoUtils.updataAdvisoryChatPathByMsgId(7101, "/sdcard/voice.amr");
        MyApplication.getInstance().getDaoSession().clear();
        assertEquals("/sdcard/voice.amr", MyDaoUtils.queryAdvisoryChatMessages(6001).get(0).getContent());
    }

    // ---- helpers ----

    private void until(BooleanSupplier done) {
        AppHost.until(host, done);
    }

    private MainActivity main() {
        until(() -> host.top() instanceof MainActivity);
        return (MainActivity) host.top();
    }

    private static AlphaTabsIndicator tabs(Activity main) {
        return main.findViewById(R.id.alphaIndicator);
    }

    private static BridgeWebView hospitalWeb(Activity main) {
        ViewGroup root = main.findViewById(R.id.root_layout);
        return (BridgeWebView) root.getChildAt(root.getChildCount() - 1);
    }

    /** Location is allowed and on; the phone knows where it is (near the seeded hospital 101). */
    private void allowLocation() {
        shadowOf(locationOn()).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix());
    }

    private LocationManager locationOn() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = app.getSystemService(LocationManager.class);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        return lm;
    }

    private static Location fix() {
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(25.0453);
        fix.setLongitude(102.7233);
        fix.setTime(System.currentTimeMillis());
        return fix;
    }

    /** Opens the area picker from the home tab's location label and picks the named area. */
    private void chooseArea(String name) {
        Activity main = host.top();
        until(() -> !MyDaoUtils.getAreas().isEmpty());
        main.findViewById(R.id.ll_location).performClick();
        host.run(100);
        LocationActivity picker = (LocationActivity) host.top();
        ArrayLayout<?> rows = picker.findViewById(R.id.listview_location);
        until(() -> shownText(rows).contains(name));
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (shownText(rows.getChildAt(i)).startsWith(name)) {
                rows.getChildAt(i).performClick();
            }
        }
        until(() -> host.top() == main);
    }

    /** Plays the user following a link inside the page. */
    private void open(BridgeWebView web, String url) {
        shadowOf(web).pushEntryToHistory(url);
        web.loadUrl(url);
        host.run(0);
    }

    /** The phone is on silent, so the scanner plays no beep. */
    private void silentPhone() {
        app.getSystemService(AudioManager.class).setRingerMode(AudioManager.RINGER_MODE_SILENT);
    }

    /** The latest intent with this action that the app sent to other apps, or null. */
    private Intent sentOutside(String action) {
        Intent found = null;
        for (Intent intent : host.outside) {
            if (action.equals(intent.getAction())) found = intent;
        }
        return found;
    }

    private static String text(Activity activity) {
        return activity == null ? "" : shownText(activity.getWindow().getDecorView());
    }
}
