package com.dratarex.app.belvavia;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dratarex.app.belvavia.contract.user.AvatarCropActivity;
import com.dratarex.app.belvavia.utils.UserManager;
import com.dratarex.app.belvavia.view.home.MainActivity;
import com.dratarex.app.belvavia.view.mine.MemberInfoActivity;
import com.dratarex.app.belvavia.view.mine.MemberListActivity;
import com.dratarex.app.belvavia.view.customeview.HandlerButton;
import com.dratarex.app.belvavia.view.user.ConfirmDialog;
import com.dratarex.app.belvavia.view.user.FindPasswordActivity;
import com.dratarex.app.belvavia.view.user.LoginActivity;
import com.dratarex.app.belvavia.view.user.RegisterActivity;
import com.dratarex.app.belvavia.view.web.WebViewActivity;
import com.github.lzyzsd.jsbridge.BridgeWebView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

import app.config.HospitalUrlBuilder;
import backend.BackendState;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import static com.dratarex.app.belvavia.AppHost.click;
import static com.dratarex.app.belvavia.AppHost.find;
import static com.dratarex.app.belvavia.AppHost.prefs;
import static com.dratarex.app.belvavia.AppHost.state;
import static com.dratarex.app.belvavia.AppHost.tapTab;
import static com.dratarex.app.belvavia.AppHost.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in, register, reset the password, upload an avatar, session loss. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private static final String SECOND_MOBILE = "13800000002";

    /** A server that stands in for the backend, and the backend address it replaced. */
    private MockWebServer failing;
    private String primary;

    @After
    public void close() throws Exception {
        AppHost.closeAll();
        if (failing != null) {
            HospitalUrlBuilder.primaryBaseUrl = primary;
            failing.shutdown();
        }
    }

    // ---- jobs ----

    @Test
    public void logInFromTheMineTab() {
        AppHost host = startLoggedOut();
        LoginActivity login = openLogin(host);
        logIn(host, login, BackendState.SEED_MOBILE, "123456");

        assertTrue(login.isFinishing());
        assertTrue(host.top() instanceof MainActivity);
        assertTrue(UserManager.getInstance().isLoggedIn());
        BackendState.Account account = state().accountByMobile(BackendState.SEED_MOBILE);
        String token = UserManager.getInstance().getToken(login);
        assertEquals(account, state().accountByToken(token));
        assertEquals(token, prefs().getString("token", ""));
        assertEquals(account.userId, prefs().getInt("userId", -1));
        assertNotNull(UserManager.getInstance().getUserInfo());
        until(host, () -> AppHost.backend().hub().isConnected(account.sysUserId)
                && UserManager.getInstance().getMember() != null);
    }

    @Test
    public void registerANewNumberLogsInAndOpensTheHomePage() {
        AppHost host = startLoggedOut();
        RegisterActivity register = openRegister(host);
        String mobile = "139" + (10000000 + new Random().nextInt(89999999));
        type(register, R.id.et_tel, mobile);
        type(register, R.id.et_password, "abc123");
        click(host, register.findViewById(R.id.btn_getcode));
        until(host, () -> state().lastSmsCode(mobile) != null && !register.findViewById(R.id.btn_getcode).isEnabled());

        type(register, R.id.et_code, state().lastSmsCode(mobile));
        click(host, register.findViewById(R.id.btn_register));
        until(host, () -> host.top() instanceof WebViewActivity);

        assertTrue(register.isFinishing());
        assertEquals(HospitalUrlBuilder.HOME_PAGE_URL, host.top().getIntent().getStringExtra("url"));
        BackendState.Account account = state().accountByMobile(mobile);
        assertNotNull(account);
        assertTrue(UserManager.getInstance().isLoggedIn());
        assertEquals(account.userId, prefs().getInt("userId", -1));
    }

    @Test
    public void resetThePasswordAndLogInWithTheNewOne() {
        BackendState.Account account = state().accountByMobile(SECOND_MOBILE);
        AppHost host = startLoggedOut();
        LoginActivity login = openLogin(host);
        type(login, R.id.et_username, SECOND_MOBILE);
        FindPasswordActivity find = openFindPassword(host, login);
        sendResetCode(host, find);
        type(find, R.id.et_code, state().lastSmsCode(SECOND_MOBILE));
        click(host, find.findViewById(R.id.btn_opt));
        type(find, R.id.et_pwd, "newpass1");
        type(find, R.id.et_repwd, "newpass1");
        click(host, find.findViewById(R.id.btn_opt));
        until(host, find::isFinishing);

        assertEquals(getString(R.string.modify_password_success), ShadowToast.getTextOfLatestToast());
        assertTrue(host.top() instanceof LoginActivity);
        logIn(host, (LoginActivity) host.top(), SECOND_MOBILE, "newpass1");
        assertTrue(UserManager.getInstance().isLoggedIn());
        assertEquals(account.userId, prefs().getInt("userId", -1));
    }

    @Test
    public void avatarPickedOnThePersonalPageIsUploadedAndReturnedToThePage() throws Exception {
        AppHost host = AppHost.startLoggedIn();
        BridgeWebView page = openPersonalPage(host);
        Activity crop = pickAvatar(host, page);

        click(host, crop.findViewById(R.id.btn_confirm));
        until(host, crop::isFinishing);
        BackendState.Account account = state().accountByMobile(BackendState.SEED_MOBILE);
        assertEquals("avatar", state().uploads.get(account.photo.substring(account.photo.lastIndexOf('/') + 1)).key);
        assertEquals(account.photo, avatarResultOnThePage(page).getString("imgUrl"));
        String[] compressed = new File(RuntimeEnvironment.getApplication().getCacheDir(), "images").list();
        assertTrue(compressed == null || compressed.length == 0);
    }

    @Test
    public void loginElsewhereAsksOnceOnTheTopScreenAndOpensTheLoginScreen() {
        AppHost host = AppHost.startLoggedIn();
        openPersonalPage(host);
        Activity top = host.top();
        ShadowDialog.reset();

        loggedInElsewhere(host);
        host.run(300);

        Dialog dialog = ShadowDialog.getLatestDialog();
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertTrue(shown == dialog || !(shown instanceof ConfirmDialog));
        }
        assertEquals(top, ((ContextWrapper) dialog.getContext()).getBaseContext());
        assertTrue(UserManager.getInstance().isLoggedOut());
        dialog.findViewById(R.id.button1).performClick();
        until(host, () -> host.top() instanceof LoginActivity);
    }

    // ---- rules the jobs rest on ----

    @Test
    public void afterDecliningAScreenAskingForTheUserOpensTheLoginScreen() {
        AppHost host = AppHost.startLoggedIn();
        tapTab(host, 3);
        click(host, host.top().findViewById(R.id.tv_family_members));
        until(host, () -> host.top() instanceof MemberListActivity
                && host.top().findViewById(R.id.tv_title_right).getVisibility() == View.VISIBLE);
        Activity members = host.top();
        click(host, members.findViewById(R.id.tv_title_right));
        assertTrue(host.top() instanceof MemberInfoActivity);
        loggedInElsewhere(host);
        ShadowDialog.getLatestDialog().findViewById(R.id.button2).performClick();

        host.top().onBackPressed();
        until(host, () -> host.top() instanceof LoginActivity);
        assertTrue(members.isFinishing());
        assertEquals(getString(R.string.please_login_again), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedLoginShowsTheServersMessageAndStaysLoggedOut() {
        AppHost host = startLoggedOut();
        LoginActivity login = openLogin(host);
        logIn(host, login, BackendState.SEED_MOBILE, "wrong-password");

        assertEquals(getString(R.string.login_fail) + ":账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertFalse(UserManager.getInstance().isLoggedIn());
    }

    @Test
    public void aPageThatAsksForLoginGetsItsRedirectAfterwards() {
        AppHost host = startLoggedOut();
        tapTab(host, 1);
        BridgeWebView page = find(host.top().getWindow().getDecorView(), BridgeWebView.class);
        String redirect = AppHost.backend().url() + "/web/after-login";
        AppHost.fromPage(host, page, "goLoginAndRedirect", JSONObject.quote("{\"redirectUrl\":\"" + redirect + "\"}"));
        until(host, () -> host.top() instanceof LoginActivity);
        logIn(host, (LoginActivity) host.top(), BackendState.SEED_MOBILE, "123456");

        assertTrue(host.top() instanceof MainActivity);
        assertEquals(redirect, shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void aRegisteredNumberIsOfferedThePasswordReset() {
        AppHost host = startLoggedOut();
        RegisterActivity register = openRegister(host);
        type(register, R.id.et_tel, BackendState.SEED_MOBILE);
        click(host, register.findViewById(R.id.btn_getcode));
        until(host, () -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);

        ShadowDialog.getLatestDialog().findViewById(R.id.button2).performClick();
        until(host, () -> host.top() instanceof FindPasswordActivity);
        assertTrue(register.isFinishing());
    }

    @Test
    public void aSecondCodeNeedsTheImageCode() {
        AppHost host = startLoggedOut();
        RegisterActivity register = openRegister(host);
        String mobile = "137" + (10000000 + new Random().nextInt(89999999));
        type(register, R.id.et_tel, mobile);
        click(host, register.findViewById(R.id.btn_getcode));
        until(host, () -> smsCount(mobile) == 1);
        ShadowDialog.reset();
        ((HandlerButton) register.findViewById(R.id.btn_getcode)).stopCountdown();

        click(host, register.findViewById(R.id.btn_getcode));
        until(host, () -> imageDialog() != null && latestImageKey() != null);
        Dialog dialog = imageDialog();
        ((EditText) dialog.findViewById(R.id.tv_img_code)).setText(state().imageCode(latestImageKey()));
        dialog.findViewById(R.id.btn_confirm).performClick();
        until(host, () -> !dialog.isShowing());

        assertEquals(2, smsCount(mobile));
        assertFalse(register.findViewById(R.id.btn_getcode).isEnabled());
    }

    @Test
    public void findPasswordChecksBothNewPasswordFields() {
        AppHost host = startLoggedOut();
        FindPasswordActivity find = openFindPassword(host, openLogin(host));
        type(find, R.id.et_tel, SECOND_MOBILE);
        type(find, R.id.et_code, "0000");
        click(host, find.findViewById(R.id.btn_opt));

        click(host, find.findViewById(R.id.btn_opt));
        assertEquals(getString(R.string.register_tip_no_password), ShadowToast.getTextOfLatestToast());
        type(find, R.id.et_pwd, "newpass1");
        click(host, find.findViewById(R.id.btn_opt));
        assertEquals(getString(R.string.register_tip_no_password), ShadowToast.getTextOfLatestToast());
        // The back arrow on step 2 goes back to step 1.
        click(host, find.findViewById(R.id.iv_back));
        assertEquals(View.VISIBLE, find.findViewById(R.id.ll_step1).getVisibility());
    }

    @Test
    public void aRefusedResetCodeClosesTheLoadingDialog() {
        AppHost host = startLoggedOut();
        FindPasswordActivity find = openFindPassword(host, openLogin(host));
        type(find, R.id.et_tel, SECOND_MOBILE);
        sendResetCode(host, find);
        ((HandlerButton) find.findViewById(R.id.btn_getcode)).stopCountdown();
        ShadowDialog.reset();

        click(host, find.findViewById(R.id.btn_getcode));
        until(host, () -> latestImageKey() != null && imageDialog() != null);
        Dialog dialog = imageDialog();
        ((EditText) dialog.findViewById(R.id.tv_img_code)).setText("wrong");
        dialog.findViewById(R.id.btn_confirm).performClick();
        until(host, () -> "发送验证码失败，请重试！".equals(ShadowToast.getTextOfLatestToast()));

        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertTrue(shown == dialog || !shown.isShowing());
        }
    }

    @Test
    public void networkFailuresEndTheWaitOnTheRegisterScreen() throws Exception {
        AppHost host = startLoggedOut();
        serveInstead(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath().toLowerCase();
                if (path.contains("isregisteruser") || path.contains("isvalidateimage")) {
                    return new MockResponse().setBody("{\"succeed\":true,\"data\":false}");
                }
                return new MockResponse().setResponseCode(500);
            }
        });
        Activity register = openRegister(host);
        type(register, R.id.et_tel, "13600000000");
        type(register, R.id.et_password, "abc123");
        type(register, R.id.et_code, "1234");
        ShadowToast.reset();
        click(host, register.findViewById(R.id.btn_getcode));
        until(host, () -> ShadowToast.getTextOfLatestToast() != null);
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse(shown.isShowing());
        }

        click(host, register.findViewById(R.id.btn_register));
        until(host, () -> ShadowToast.getTextOfLatestToast().startsWith("注册失败"));
        assertTrue(register.findViewById(R.id.btn_register).isEnabled());
    }

    @Test
    public void failedChecksEndTheWaitOnTheRegisterAndResetScreens() throws Exception {
        AppHost host = startLoggedOut();
        serveInstead(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().toLowerCase().contains("isregisteruser")
                        && request.getBody().readUtf8().contains(SECOND_MOBILE)) {
                    return new MockResponse().setBody("{\"succeed\":true,\"data\":true}");
                }
                return new MockResponse().setResponseCode(500);
            }
        });
        Activity register = openRegister(host);
        type(register, R.id.et_tel, "13600000000");
        click(host, register.findViewById(R.id.btn_getcode));
        until(host, () -> "检测失败，请重试！".equals(ShadowToast.getTextOfLatestToast()));
        // A registered number goes on to the reset, where the code check fails in turn.
        type(register, R.id.et_tel, SECOND_MOBILE);
        click(host, register.findViewById(R.id.btn_getcode));
        until(host, () -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.button2).performClick();
        until(host, () -> host.top() instanceof FindPasswordActivity);
        Activity find = host.top();
        type(find, R.id.et_tel, SECOND_MOBILE);
        click(host, find.findViewById(R.id.btn_getcode));
        until(host, () -> "请求失败，请重试！".equals(ShadowToast.getTextOfLatestToast()));
        int requests = failing.getRequestCount();
        host.run(1000);
        assertEquals(requests, failing.getRequestCount());
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse(shown.isShowing());
        }
    }

    @Test
    public void leavingTheCropScreenDuringTheUploadHandsItToTheWorkerService() throws Exception {
        AppHost host = AppHost.startLoggedIn();
        BridgeWebView page = openPersonalPage(host);
        Activity crop = pickAvatar(host, page);
        String path = crop.getIntent().getStringExtra("imagePath");

        crop.findViewById(R.id.btn_confirm).performClick();
        crop.onBackPressed();
        until(host, () -> String.valueOf(shadowOf(page).getLastEvaluatedJavascript()).contains("returnUploadAvatarResult"));
        String imgUrl = avatarResultOnThePage(page).getString("imgUrl");
        assertEquals(path, state().uploads.get(imgUrl.substring(imgUrl.lastIndexOf('/') + 1)).key);
    }

    // ---- helpers ----

    /** Logged in, Mine tab, the personal page (a web page with the bridge). */
    private static BridgeWebView openPersonalPage(AppHost host) {
        tapTab(host, 3);
        click(host, host.top().findViewById(R.id.personal_center));
        until(host, () -> host.top() instanceof WebViewActivity);
        return find(host.top().getWindow().getDecorView(), BridgeWebView.class);
    }

    /** Once the app's socket is up, the server tells it that the account has logged in on another device. */
    private static void loggedInElsewhere(AppHost host) {
        int sysUserId = state().accountByMobile(BackendState.SEED_MOBILE).sysUserId;
        until(host, () -> AppHost.backend().hub().isConnected(sysUserId));
        AppHost.backend().hub().push(sysUserId, "onRemote");
        until(host, () -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
    }

    /** The page asks for a photo; the user picks one in the picker and reaches the crop screen. */
    private static Activity pickAvatar(AppHost host, BridgeWebView page) throws Exception {
        File picture = new File(new File(Environment.getExternalStorageDirectory(), "belvaviaPic"), "me.png");
        picture.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppHost.fromPage(host, page, "uploadAvatar", "\"{}\"");
        until(host, () -> host.top() instanceof BGAPhotoPickerActivity);
        ListView photos = find(host.top().getWindow().getDecorView(), ListView.class);
        photos.performItemClick(null, 0, 0);
        ((ViewGroup) ((ViewGroup) photos.getParent()).getChildAt(0)).getChildAt(1).performClick();
        until(host, () -> host.top() instanceof AvatarCropActivity);
        assertEquals(picture.getAbsolutePath(), host.top().getIntent().getStringExtra("imagePath"));
        return host.top();
    }

    /** The upload result the app sent to the page; it must report success. */
    private static JSONObject avatarResultOnThePage(BridgeWebView page) throws Exception {
        JSONObject result = new JSONObject(AppHost.sent(page, "returnUploadAvatarResult"));
        assertTrue(result.getBoolean("succeed"));
        return result;
    }

    private static AppHost startLoggedOut() {
        AppHost host = AppHost.launchLoggedOut();
        until(host, () -> host.top() instanceof MainActivity);
        return host;
    }

    /** Points the app's backend address at a local server that answers as given. */
    private void serveInstead(Dispatcher answers) throws Exception {
        failing = new MockWebServer();
        failing.setDispatcher(answers);
        failing.start();
        primary = HospitalUrlBuilder.primaryBaseUrl;
        HospitalUrlBuilder.primaryBaseUrl = "http://127.0.0.1:" + failing.getPort();
    }

    private static LoginActivity openLogin(AppHost host) {
        tapTab(host, 3);
        until(host, () -> host.top() instanceof LoginActivity);
        return (LoginActivity) host.top();
    }

    private static RegisterActivity openRegister(AppHost host) {
        click(host, openLogin(host).findViewById(R.id.btn_login_register));
        until(host, () -> host.top() instanceof RegisterActivity);
        return (RegisterActivity) host.top();
    }

    private static FindPasswordActivity openFindPassword(AppHost host, LoginActivity login) {
        click(host, login.findViewById(R.id.btn_findpwd));
        until(host, () -> host.top() instanceof FindPasswordActivity);
        return (FindPasswordActivity) host.top();
    }

    private static void logIn(AppHost host, LoginActivity login, String mobile, String password) {
        type(login, R.id.et_username, mobile);
        type(login, R.id.et_password, password);
        ShadowToast.reset();
        click(host, login.findViewById(R.id.btn_login_loginer));
        until(host, () -> login.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
    }

    /** Step 1: the code goes out (with the image code when the server asks for it). */
    private static void sendResetCode(AppHost host, FindPasswordActivity find) {
        int before = smsCount(SECOND_MOBILE);
        click(host, find.findViewById(R.id.btn_getcode));
        until(host, () -> smsCount(SECOND_MOBILE) > before || imageDialog() != null);
        Dialog dialog = imageDialog();
        if (dialog != null) {
            until(host, () -> latestImageKey() != null);
            ((EditText) dialog.findViewById(R.id.tv_img_code)).setText(state().imageCode(latestImageKey()));
            dialog.findViewById(R.id.btn_confirm).performClick();
        }
        until(host, () -> !find.findViewById(R.id.btn_getcode).isEnabled());
    }

    private static int smsCount(String mobile) {
        int count = 0;
        synchronized (state()) {
            for (BackendState.SmsCode code : state().smsCodes) {
                count += code.mobile.equals(mobile) ? 1 : 0;
            }
        }
        return count;
    }

    /** The image-code dialog on show, once the app has the image (confirming before that finds no key to send). */
    private static Dialog imageDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.tv_img_code) != null
                && dialog.findViewById(R.id.iv_imagecode).getBackground() != null ? dialog : null;
    }

    /** The key of the newest captcha the stand-in handed out. */
    private static String latestImageKey() {
        String latest = null;
        int newest = -1;
        synchronized (state()) {
            for (String key : state().imageCodes.keySet()) {
                int n = Integer.parseInt(key.substring(3, key.indexOf('-')));
                if (n > newest && !state().imageCodes.get(key).used) {
                    newest = n;
                    latest = key;
                }
            }
        }
        return latest;
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static String getString(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
