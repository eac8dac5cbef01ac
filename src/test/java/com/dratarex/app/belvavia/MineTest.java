package com.dratarex.app.belvavia;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratarex.app.belvavia.bean.QrCode;
import com.dratarex.app.belvavia.bean.UploadIdCardResult;
import com.dratarex.app.belvavia.utils.DesUtils;
import com.dratarex.app.belvavia.utils.FileUtils;
import com.dratarex.app.belvavia.utils.UserManager;
import com.dratarex.app.belvavia.view.common.QrCodeIdCardActivity;
import com.dratarex.app.belvavia.view.customeview.CustomLinearLayout;
import com.dratarex.app.belvavia.view.home.AppUpdateActivity;
import com.dratarex.app.belvavia.view.home.UpdateDialog;
import com.dratarex.app.belvavia.view.mine.AboutActivity;
import com.dratarex.app.belvavia.view.mine.MemberInfoActivity;
import com.dratarex.app.belvavia.view.mine.MemberListActivity;
import com.dratarex.app.belvavia.view.mine.MemberQrCodeActivity;
import com.dratarex.app.belvavia.view.mine.PatientCardListActivity;
import com.dratarex.app.belvavia.view.mine.SettingActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;

import javax.imageio.ImageIO;

import backend.BackendState;

import static com.dratarex.app.belvavia.AppHost.back;
import static com.dratarex.app.belvavia.AppHost.click;
import static com.dratarex.app.belvavia.AppHost.decor;
import static com.dratarex.app.belvavia.AppHost.find;
import static com.dratarex.app.belvavia.AppHost.handBack;
import static com.dratarex.app.belvavia.AppHost.loadedUrl;
import static com.dratarex.app.belvavia.AppHost.requests;
import static com.dratarex.app.belvavia.AppHost.row;
import static com.dratarex.app.belvavia.AppHost.scannerReady;
import static com.dratarex.app.belvavia.AppHost.tapTab;
import static com.dratarex.app.belvavia.AppHost.text;
import static com.dratarex.app.belvavia.AppHost.until;
import static com.dratarex.app.belvavia.AppHost.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab, settings, about, family members and the member's QR code. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class MineTest {

    private final BackendState state = AppHost.state();

    @After
    public void close() {
        AppHost.closeAll();
    }

    @Test
    public void mineTabShowsTheAccountOpensItsPagesWithTheMemberAndLogsOut() {
        AppHost host = mineTab();
        Activity main = host.top();
        BackendState.Account account = state.accounts.get(1001);
        String score = main.getString(R.string.my_score) + account.score;
        String gold = main.getString(R.string.my_yun_bean) + (int) account.gold;
        until(host, () -> score.equals(text(main, R.id.tv_my_score)) && gold.equals(text(main, R.id.tv_my_yun_bean))
                && "张三".equals(text(main, R.id.self_member_name)));

        click(host, main.findViewById(R.id.btn_health_center));
        String url = loadedUrl(host.top());
        assertTrue(url, url.endsWith("/health/center?userId=1001&memberId=2001&memName=%E5%BC%A0%E4%B8%89"));
        back(host);

        click(host, main.findViewById(R.id.btn_settings));
        assertTrue(host.top() instanceof SettingActivity);
        back(host);
        click(host, main.findViewById(R.id.tv_family_members));
        assertTrue(host.top() instanceof MemberListActivity);
        back(host);

        click(host, main.findViewById(R.id.btn_logout));
        assertFalse(UserManager.getInstance().isLoggedIn());
        assertEquals(0, main.<ViewPager>findViewById(R.id.mViewPager).getCurrentItem());
    }

    @Test
    public void settingsKeepTheSwitchesClearTheCacheAndOpenFeedbackAndAbout() {
        AppHost host = mineTab();
        click(host, host.top().findViewById(R.id.btn_settings));
        Activity settings = host.top();
        assertEquals("设置", text(settings, R.id.tv_caption));
        SwitchCompat earphone = settings.findViewById(R.id.switch_earphone_mode);
        SwitchCompat newMessage = settings.findViewById(R.id.switch_new_message);
        assertFalse(earphone.isChecked());
        assertTrue(newMessage.isChecked());
        earphone.performClick();
        newMessage.performClick();
        back(host);
        click(host, host.top().findViewById(R.id.btn_settings));
        settings = host.top();
        assertTrue(settings.<SwitchCompat>findViewById(R.id.switch_earphone_mode).isChecked());
        assertFalse(settings.<SwitchCompat>findViewById(R.id.switch_new_message).isChecked());

        File qrcode = new File(FileUtils.getQrcodeFilePath(settings, "old", 1));
        assertTrue(writeFile(qrcode));
        int toasts = ShadowToast.shownToastCount();
        click(host, settings.findViewById(R.id.clear_data_cache));
        assertFalse(qrcode.exists());
        host.run(500);
        assertEquals(settings.getString(R.string.clear_succeed), ShadowToast.getTextOfLatestToast());
        assertEquals(toasts + 1, ShadowToast.shownToastCount());

        click(host, settings.findViewById(R.id.ll_feed_back));
        assertTrue(loadedUrl(host.top()).endsWith("/user/feedback"));
        back(host);
        click(host, settings.findViewById(R.id.ll_about));
        assertTrue(host.top() instanceof AboutActivity);
    }

    @Test
    public void aboutMarksANewVersionAndOffersTheUpdate() {
        AppHost host = mineTab();
        BackendState.Version version = state.addVersion(2, "2.0", "新版本", false);
        version.downUrl = version.downUrl.replace("/files/update/app-", "/upload/u");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        Activity about = openAbout(host);
        until(host, () -> about.findViewById(R.id.iv_new).isShown());

        click(host, about.findViewById(R.id.ll_version_info));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UpdateDialog && dialog.isShowing());
        assertEquals("新版本", ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        dialog.findViewById(R.id.btn_viewupdate).performClick();
        until(host, () -> host.top() instanceof AppUpdateActivity);
        assertEquals("版本名称:2.0", text(host.top(), R.id.tv_new_versonname));

        // On Wi-Fi a withdrawn install permission opens its setting; a download that then fails
        // is reported and its notification goes.
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(false);
        click(host, host.top().findViewById(R.id.btn_update));
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, host.outside.get(host.outside.size() - 1).getAction());
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        click(host, host.top().findViewById(R.id.btn_update));
        until(host, () -> "下载失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        assertTrue(shadowOf(notifications).getAllNotifications().stream()
                .noneMatch(n -> "My_UpdateDownloadService_01".equals(n.getChannelId())));
    }

    @Test
    public void aboutOffersNothingWithoutAnUpdateAndReadsItsOwnCheckAfterTheSettingsScreen() {
        AppHost host = mineTab();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        int checks = requests("/api/Base/CheckUpdate");
        Activity about = openAbout(host);
        until(host, () -> requests("/api/Base/CheckUpdate") > checks);
        host.run(300);
        assertEquals(View.GONE, about.findViewById(R.id.iv_new).getVisibility());
        click(host, about.findViewById(R.id.ll_version_info));
        assertFalse(ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        back(host);

        // A forced update found by About alone, with the install permission refused on the
        // system's settings screen.
        state.addVersion(2, "2.0", "必须更新", true);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(false);
        click(host, host.top().findViewById(R.id.ll_about));
        Activity forced = host.top();
        until(host, () -> forced.findViewById(R.id.iv_new).isShown());
        click(host, forced.findViewById(R.id.ll_version_info));
        decor(forced).findViewById(R.id.btn_positive).performClick();
        Intent settingsScreen = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivityForResult().intent;
        shadowOf(forced).receiveResult(settingsScreen, Activity.RESULT_CANCELED, null);
        assertEquals(forced.getString(R.string.install_permission_denied_close), ShadowToast.getTextOfLatestToast());
        assertTrue(forced.isFinishing());
    }

    @Test
    public void familyMembersListRefreshEditDeleteAndMakeDefault() throws Exception {
        addMember(2991, "王五");
        addMember(2992, "赵六");
        AppHost host = memberList();
        Activity list = host.top();
        until(host, () -> withText(list, "王五") != null);
        assertNotNull(withText(list, "张小宝"));
        assertEquals(View.VISIBLE, list.findViewById(R.id.tv_title_right).getVisibility());

        // Five members: adding is no longer offered; a pull to refresh shows the change.
        addMember(2993, "孙七");
        refresh(list);
        until(host, () -> withText(list, "孙七") != null);
        assertEquals(View.GONE, list.findViewById(R.id.tv_title_right).getVisibility());

        row(withText(list, "王五")).performLongClick();
        host.run(100);
        MemberInfoActivity info = (MemberInfoActivity) host.top();
        until(host, () -> "王五".equals(((TextView) info.findViewById(R.id.et_name)).getText().toString()));
        back(host);

        click(host, row(withText(list, "王五")));
        click(host, decor(list).findViewById(R.id.tv_delete_member));
        until(host, () -> decor(list).findViewById(R.id.btn_positive) != null);
        decor(list).findViewById(R.id.btn_positive).performClick();
        until(host, () -> !state.members.containsKey(2991) && withText(list, "王五") == null);

        click(host, row(withText(list, "赵六")));
        click(host, decor(list).findViewById(R.id.tv_set_default));
        until(host, () -> list.getString(R.string.set_default_patient_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2992, state.accounts.get(1001).defaultMemberId);
    }

    @Test
    public void addingAMemberTakesTheScannedIdCardsBirthdayAndSexThenOffersToBindACard() {
        scannerReady();
        AppHost host = memberList();
        click(host, host.top().findViewById(R.id.tv_title_right));
        MemberInfoActivity info = (MemberInfoActivity) host.top();

        click(host, info.findViewById(R.id.ll_relation));
        click(host, decor(info).findViewById(R.id.tv_parent));
        assertEquals(info.getString(R.string.relation_parent), ((CustomLinearLayout) info.findViewById(R.id.ll_relation)).getTips());

        click(host, info.findViewById(R.id.iv_id_card));
        assertTrue(host.top() instanceof QrCodeIdCardActivity);
        UploadIdCardResult card = new UploadIdCardResult();
        card.setName("钱八");
        card.setSex("女");
        card.setBirthday("1988-08-08");
        card.setIDCard("530102198808080022");
        handBack(host, Activity.RESULT_OK, new Intent().putExtra("idCardInfo", card));
        assertEquals("钱八", ((TextView) info.findViewById(R.id.et_name)).getText().toString());

        // Validation: a phone number is needed before anything is sent.
        click(host, info.findViewById(R.id.tv_title_right));
        assertEquals(info.getString(R.string.please_insert_tel), ShadowToast.getTextOfLatestToast());
        ((CustomLinearLayout) info.findViewById(R.id.ll_tel_phone)).setEditText("13900000008");
        ((CustomLinearLayout) info.findViewById(R.id.ll_address)).setEditText("昆明市盘龙区北京路8号");
        click(host, info.findViewById(R.id.tv_title_right));
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.button1).performClick();
        until(host, () -> ShadowDialog.getLatestDialog() != confirm
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_content) != null);

        BackendState.Member saved = memberNamed("钱八");
        assertEquals(1, saved.sex);
        assertEquals("1988-08-08", saved.birthday);
        assertEquals(1, saved.relation);
        Dialog bind = ShadowDialog.getLatestDialog();
        assertEquals(info.getString(R.string.member_bind_check_card), ((TextView) bind.findViewById(R.id.tv_content)).getText().toString());
        bind.findViewById(R.id.button1).performClick();
        until(host, () -> host.top() instanceof PatientCardListActivity);
    }

    @Test
    public void memberQrCodeIsDrawnDecodesBackToTheMemberAndIsRedrawnOnRefresh() throws Exception {
        AppHost host = memberList();
        until(host, () -> withText(host.top(), "张小宝") != null);
        row(withText(host.top(), "张小宝")).performLongClick();
        host.run(100);
        Activity info = host.top();
        until(host, () -> "张小宝".equals(((TextView) info.findViewById(R.id.et_name)).getText().toString()));
        click(host, info.findViewById(R.id.rl_member_code));
        MemberQrCodeActivity qr = (MemberQrCodeActivity) host.top();
        assertEquals("张小宝", text(qr, R.id.tv_name));
        ImageView image = qr.findViewById(R.id.iv_qrcode);
        until(host, () -> image.getDrawable() != null);
        assertEquals(View.VISIBLE, image.getVisibility());

        BackendState.Account account = state.accounts.get(1001);
        QrCode expected = new QrCode();
        expected.setUserId(account.userId);
        expected.setSysUserId(account.sysUserId);
        expected.setUserType(2);
        expected.setMemId(2002);
        BufferedImage png = ImageIO.read(new File(FileUtils.getQrcodeFilePath(qr, account.userName + "_mem", 2002)));
        int[] pixels = png.getRGB(0, 0, png.getWidth(), png.getHeight(), null, 0, png.getWidth());
        String decoded = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(png.getWidth(), png.getHeight(), pixels)))).getText();
        assertEquals(DesUtils.encrypt(expected.toString()), decoded);

        Object first = image.getDrawable();
        click(host, qr.findViewById(R.id.btn_refresh));
        until(host, () -> image.getDrawable() != null && image.getDrawable() != first);
    }

    // ---- helpers ----

    private static AppHost mineTab() {
        AppHost host = AppHost.startLoggedIn();
        tapTab(host, 3);
        return host;
    }

    private static AppHost memberList() {
        AppHost host = mineTab();
        click(host, host.top().findViewById(R.id.tv_family_members));
        assertTrue(host.top() instanceof MemberListActivity);
        return host;
    }

    private static Activity openAbout(AppHost host) {
        click(host, host.top().findViewById(R.id.btn_settings));
        click(host, host.top().findViewById(R.id.ll_about));
        assertTrue(host.top() instanceof AboutActivity);
        return host.top();
    }

    private void addMember(int memId, String name) {
        BackendState.Member m = new BackendState.Member();
        m.memId = memId;
        m.userId = 1001;
        m.name = name;
        m.relation = 3;
        synchronized (state) {
            state.members.put(memId, m);
        }
    }

    private BackendState.Member memberNamed(String name) {
        for (BackendState.Member m : state.membersOf(1001)) {
            if (name.equals(m.name)) {
                return m;
            }
        }
        return null;
    }

    /** What a pull on the list ends in: the refresh layout calls its listener. */
    private static void refresh(Activity list) throws Exception {
        SwipeRefreshLayout layout = find(decor(list), SwipeRefreshLayout.class);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    private static boolean writeFile(File file) {
        try {
            return file.getParentFile().mkdirs() | file.createNewFile() || file.exists();
        } catch (java.io.IOException e) {
            return false;
        }
    }
}
