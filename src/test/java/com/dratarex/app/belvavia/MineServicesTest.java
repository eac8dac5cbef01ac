package com.dratarex.app.belvavia;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dratarex.app.belvavia.bean.Disease;
import com.dratarex.app.belvavia.bean.Member;
import com.dratarex.app.belvavia.qrcode.BasicQrCodeActivity;
import com.dratarex.app.belvavia.view.customeview.CustomLinearLayout;
import com.dratarex.app.belvavia.view.mine.AddPatientCardActivity;
import com.dratarex.app.belvavia.view.mine.BindDeviceActivity;
import com.dratarex.app.belvavia.view.mine.BindDeviceGuideActivity;
import com.dratarex.app.belvavia.view.mine.BodyCheckActivity;
import com.dratarex.app.belvavia.view.mine.BodyCheckScanActivity;
import com.dratarex.app.belvavia.view.mine.BoundDeviceDetailActivity;
import com.dratarex.app.belvavia.view.mine.PatientCardListActivity;
import com.dratarex.app.belvavia.view.mine.SignDoctorActivity;
import com.dratarex.app.belvavia.view.web.WebViewActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import backend.BackendState;

import static com.dratarex.app.belvavia.AppHost.back;
import static com.dratarex.app.belvavia.AppHost.click;
import static com.dratarex.app.belvavia.AppHost.decor;
import static com.dratarex.app.belvavia.AppHost.find;
import static com.dratarex.app.belvavia.AppHost.handBack;
import static com.dratarex.app.belvavia.AppHost.loadedUrl;
import static com.dratarex.app.belvavia.AppHost.row;
import static com.dratarex.app.belvavia.AppHost.scannerReady;
import static com.dratarex.app.belvavia.AppHost.tapTab;
import static com.dratarex.app.belvavia.AppHost.text;
import static com.dratarex.app.belvavia.AppHost.until;
import static com.dratarex.app.belvavia.AppHost.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Patient cards, devices, the body check and signing a doctor. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class MineServicesTest {

    private static final int MEMBER = 2995;

    private final BackendState state = AppHost.state();

    @After
    public void close() {
        AppHost.closeAll();
    }

    @Test
    public void patientCardsShowByHospitalWithBalancesAndCanBeOpenedCopiedMadeDefaultDeletedAndAdded() {
        cardMember(true);
        AppHost host = cardList();
        Activity list = host.top();
        until(host, () -> withText(list, "余额：88.50") != null && withText(list, "余额：12.00") != null);
        assertNotNull(withText(list, "城东人民医院"));
        assertNotNull(withText(list, "城西中医医院"));

        click(host, row(withText(list, "0019995")));
        assertTrue(loadedUrl(host.top()), loadedUrl(host.top()).contains("/hospital/patient-card?hospId=101&"));
        assertTrue(loadedUrl(host.top()).contains("noCard=0019995&memberId=2995&"));
        back(host);

        operate(host, list, "0029995", R.id.tv_copy);
        ClipboardManager clipboard = (ClipboardManager) list.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("0029995", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        operate(host, list, "0029995", R.id.tv_set_default);
        until(host, () -> binding("0029995").isDefault);
        operate(host, list, "0019995", R.id.tv_delete);
        until(host, () -> binding("0019995") == null && withText(list, "0019995") == null);

        click(host, list.findViewById(R.id.rl_add_card));
        pick(host, list, "城东人民医院");
        assertTrue(host.top() instanceof AddPatientCardActivity);
        assertEquals("城东人民医院", text(host.top(), R.id.tv_hosp_name));
    }

    @Test
    public void theLastDeletedCardLeavesTheListAndFailuresDismissTheLoading() {
        cardMember(false);
        AppHost host = cardList();
        Activity list = host.top();
        until(host, () -> withText(list, "0019995") != null);
        BackendState.CardBinding card = binding("0019995");

        // The card is gone on the server: both actions fail and the loading goes away.
        synchronized (state) {
            state.cardBindings.remove(card.noId);
        }
        operate(host, list, "0019995", R.id.tv_set_default);
        until(host, () -> !ShadowDialog.getLatestDialog().isShowing());
        operate(host, list, "0019995", R.id.tv_delete);
        until(host, () -> !ShadowDialog.getLatestDialog().isShowing());

        synchronized (state) {
            state.cardBindings.put(card.noId, card);
        }
        operate(host, list, "0019995", R.id.tv_delete);
        until(host, () -> binding("0019995") == null && withText(list, "0019995") == null);
        until(host, () -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void addingACardBindsAScannedNumberOrFetchesOne() {
        scannerReady();
        cardMember(false);
        AppHost host = cardList();
        click(host, host.top().findViewById(R.id.tv_title_right));
        pick(host, host.top(), "城西中医医院");
        Activity add = host.top();
        assertEquals("城西中医医院", text(add, R.id.tv_hosp_name));

        click(host, add.findViewById(R.id.iv_scan));
        handBack(host, Activity.RESULT_OK, new Intent().putExtra("QRCODE_SCAN_RESULT_STRING", "0029995"));
        assertEquals("0029995", text(add, R.id.et_card_no));
        click(host, add.findViewById(R.id.btn_bind));
        until(host, () -> host.top() instanceof PatientCardListActivity && withText(host.top(), "0029995") != null);
        assertNotNull(binding("0029995"));

        // "Get automatically" asks the hospital for the member's card number.
        synchronized (state) {
            state.cardBindings.values().removeIf(c -> c.memId == MEMBER && c.hospId == 102);
        }
        click(host, host.top().findViewById(R.id.tv_title_right));
        pick(host, host.top(), "城西中医医院");
        String succeed = RuntimeEnvironment.getApplication().getString(R.string.add_patient_card_succeed);
        click(host, host.top().findViewById(R.id.tv_get_automatically));
        until(host, () -> succeed.equals(ShadowToast.getTextOfLatestToast()) && host.top() instanceof PatientCardListActivity);
        assertTrue(AppHost.backend().requestLog().contains("GET /api/Hosp/GetCardNo?hospId=102&memId=2995 -> HTTP/1.1 200 OK"));
        until(host, () -> withText(host.top(), "0029995") != null);
    }

    @Test
    public void bindingADeviceForAChosenMemberRedirectsThePage() throws Exception {
        scannerReady();
        AppHost host = webPage();
        Activity web = host.top();
        fromPage(host, web, "goBindDevicePage", new JSONObject().put("brandId", 2).put("name", "血糖仪")
                .put("matchImage", AppHost.backend().url() + "/upload/guide.png").put("matchDesc", "请按住开关"));
        BindDeviceActivity bind = (BindDeviceActivity) host.top();
        assertEquals("血糖仪", text(bind, R.id.tv_devtype));

        click(host, bind.findViewById(R.id.tv_bind_guide));
        Activity guide = host.top();
        assertTrue(guide instanceof BindDeviceGuideActivity);
        click(host, guide.findViewById(R.id.iv_device_bind));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        back(host);

        click(host, bind.findViewById(R.id.ll_switch_member));
        pick(host, bind, 1);
        assertEquals("张小宝", text(bind, R.id.tv_signer));
        click(host, bind.findViewById(R.id.iv_scan));
        handBack(host, Activity.RESULT_OK, new Intent().putExtra("QRCODE_SCAN_RESULT_STRING", " T-GLU-1 "));
        click(host, bind.findViewById(R.id.btn_confirm));
        until(host, () -> host.top() == web && loadedUrl(web).endsWith("/health/devices"));

        BackendState.DeviceBinding bound = deviceBinding("T-GLU-1");
        assertEquals(2002, bound.memId);
        assertEquals(2, bound.brandId);
    }

    @Test
    public void unbindingADeviceReloadsThePage() throws Exception {
        BackendState.DeviceBinding bound = new BackendState.DeviceBinding();
        bound.bindId = 959;
        bound.userId = 1001;
        bound.memId = 2001;
        bound.brandId = 1;
        bound.bindNo = "T-BP-9";
        state.deviceBindings.put(bound.bindId, bound);
        AppHost host = webPage();
        Activity web = host.top();
        WebView page = find(decor(web), WebView.class);
        int reloads = shadowOf(page).getReloadInvocations();
        fromPage(host, web, "goBoundDeviceDetailPage", new JSONObject().put("bindId", 959)
                .put("memberName", "张三").put("bindNo", "T-BP-9").put("deviceName", "血压计"));
        Activity detail = host.top();
        assertTrue(detail instanceof BoundDeviceDetailActivity);
        assertEquals("T-BP-9", text(detail, R.id.tv_devicenum));

        click(host, detail.findViewById(R.id.btn_unbind));
        until(host, () -> host.top() == web);
        assertFalse(state.deviceBindings.containsKey(959));
        assertEquals(reloads + 1, shadowOf(page).getReloadInvocations());
    }

    @Test
    public void bodyCheckScansTheDeviceStartsAndCompletes() throws Exception {
        scannerReady();
        // The scanner animation loops: the screen's frames follow the clock (Robolectric un-pauses
        // the choreographer after each test).
        ShadowChoreographer.setPaused(true);
        BackendState.Report report = new BackendState.Report();
        report.reportId = 599;
        report.userId = 1001;
        report.memId = 2001;
        report.title = "测试体检";
        state.reports.put(599, report);
        AppHost host = webPage();
        fromPage(host, host.top(), "goBodyCheckScanPage", new JSONObject().put("reportId", 599).put("title", "测试体检"));
        Activity scan = host.top();
        assertTrue(scan instanceof BodyCheckScanActivity);
        assertEquals("测试体检", text(scan, R.id.tv_caption));

        click(host, scan.findViewById(R.id.ll_scan_recognize_device));
        assertTrue(host.top() instanceof BasicQrCodeActivity);
        handBack(host, Activity.RESULT_OK, new Intent().putExtra("QRCODE_SCAN_RESULT_STRING", state.checkDevices.get("BC-0002").qrText));
        until(host, () -> scan.findViewById(R.id.ll_start_body_check).getVisibility() == View.VISIBLE);
        click(host, scan.findViewById(R.id.ll_start_body_check));
        until(host, () -> host.top() instanceof BodyCheckActivity);
        assertEquals(1, report.state);
        assertEquals("BC-0002", report.deviceId);

        BodyCheckActivity check = (BodyCheckActivity) host.top();
        click(host, check.findViewById(R.id.btn_complete_check));
        until(host, check::isFinishing);
        assertEquals(2, report.state);
        assertEquals(check.getString(R.string.complete_test_success_tips), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signingADoctorSavesTheDiseaseShowsTheCodeAndEndsWhenTheDoctorSigns() throws Exception {
        AppHost host = webPage();
        fromPage(host, host.top(), "goSignDoctorPage", new JSONObject());
        SignDoctorActivity sign = (SignDoctorActivity) host.top();
        until(host, () -> "张三".equals(text(sign, R.id.tv_member_name)));

        click(host, sign.findViewById(R.id.ll_switch_member));
        pick(host, sign, 1);
        click(host, sign.findViewById(R.id.ll_chronic));
        pick(host, sign, 1);
        assertEquals("糖尿病", ((CustomLinearLayout) sign.findViewById(R.id.ll_chronic)).getTips());
        click(host, sign.findViewById(R.id.ll_confirm_time));
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        host.run(100);
        String date = ((CustomLinearLayout) sign.findViewById(R.id.ll_confirm_time)).getTips();
        ((TextView) sign.findViewById(R.id.et_medicine_record)).setText("测试用药");
        click(host, sign.findViewById(R.id.btn_generate_qr));
        until(host, () -> decor(sign).findViewById(R.id.iv_barcode) != null
                && ((ImageView) decor(sign).findViewById(R.id.iv_barcode)).getDrawable() != null);

        BackendState.MemberDisease saved = null;
        for (BackendState.MemberDisease d : state.memberDiseases.values()) {
            if ("测试用药".equals(d.medicine)) {
                saved = d;
            }
        }
        assertEquals(2002, saved.memId);
        assertEquals(2, saved.diseaseId);
        assertEquals(date, saved.confirmDate);

        // The doctor scans the code, then confirms the signing.
        AppHost.backend().hub().scanSign(301, 2002);
        until(host, () -> "王医生".equals(((CustomLinearLayout) sign.findViewById(R.id.ll_doctor_name)).getTips()));
        assertNull(decor(sign).findViewById(R.id.iv_barcode));
        AppHost.backend().hub().confirmSign(2002);
        until(host, () -> decor(sign).findViewById(R.id.btn_ok) != null);
        click(host, decor(sign).findViewById(R.id.btn_ok));
        assertTrue(sign.isFinishing());
    }

    @Test
    public void signPageDismissesTheLoadingWhenTheMembersComeLastBeforeTheSignerIsKnown() throws Exception {
        // The start could not read the member's name, so the page has no signer yet.
        state.members.get(2001).name = null;
        AppHost host = hospitalTab();
        synchronized (state) {
            state.members.get(2001).name = "张三";
        }
        SignDoctorActivity sign;
        synchronized (state) {
            fromPage(host, host.top(), "goSignDoctorPage", new JSONObject());
            sign = (SignDoctorActivity) host.top();
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            // The answers as the network may deliver them: the diseases first, then the members.
            Disease disease = new Disease();
            disease.setDiseaseId(1);
            disease.setName("高血压");
            sign.onDiseasesResult(true, Collections.singletonList(disease), "");
            Member self = new Member();
            self.setMemId(2001);
            self.setMemName("张三");
            sign.onMembersResult(true, Collections.singletonList(self), "");
        }
        assertEquals("张三", text(sign, R.id.tv_member_name));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void diseaseDialogAskedForBeforeTheDiseasesLoadStaysClosedOnceClosed() throws Exception {
        AppHost host = hospitalTab();
        Map<Integer, BackendState.Disease> diseases = new LinkedHashMap<>(state.diseases);
        synchronized (state) {
            state.diseases.clear();
        }
        fromPage(host, host.top(), "goSignDoctorPage", new JSONObject());
        SignDoctorActivity sign = (SignDoctorActivity) host.top();
        click(host, sign.findViewById(R.id.ll_chronic));
        assertEquals(1, count(decor(sign), R.id.iv_close));
        click(host, decor(sign).findViewById(R.id.iv_close));
        host.run(1000);
        assertEquals(0, count(decor(sign), R.id.iv_close));
        synchronized (state) {
            state.diseases.putAll(diseases);
        }
        host.run(1000);
        assertEquals(0, count(decor(sign), R.id.iv_close));
    }

    // ---- helpers ----

    private static AppHost hospitalTab() {
        AppHost host = AppHost.startLoggedIn();
        tapTab(host, 1);
        return host;
    }

    /** A WebViewActivity page opened from the Mine tab's health center row. */
    private static AppHost webPage() {
        AppHost host = AppHost.startLoggedIn();
        tapTab(host, 3);
        click(host, host.top().findViewById(R.id.btn_health_center));
        assertTrue(host.top() instanceof WebViewActivity);
        return host;
    }

    /** The page sends a bridge request to the app, its data as a JSON string. */
    private static void fromPage(AppHost host, Activity activity, String handler, JSONObject data) {
        AppHost.fromPage(host, find(decor(activity), WebView.class), handler, JSONObject.quote(data.toString()));
    }

    /** A member of the seed account with a card at hospital 101 and, if asked, one at 102. */
    private void cardMember(boolean twoCards) {
        BackendState.Member m = new BackendState.Member();
        m.memId = MEMBER;
        m.userId = 1001;
        m.name = "周九";
        m.relation = 3;
        m.idCard = "530102197707070010";
        state.members.put(MEMBER, m);
        hospitalCard(101, "0019995", 88.5f);
        hospitalCard(102, "0029995", 12f);
        bind(3995, 101, "0019995", true);
        if (twoCards) {
            bind(3996, 102, "0029995", false);
        }
    }

    private void hospitalCard(int hospId, String cardNo, float balance) {
        BackendState.HospitalCard card = new BackendState.HospitalCard();
        card.cardNo = cardNo;
        card.idCard = "530102197707070010";
        card.name = "周九";
        card.cardType = 1;
        card.balance = balance;
        state.hospitals.get(hospId).cards.put(cardNo, card);
    }

    private void bind(int noId, int hospId, String cardNo, boolean isDefault) {
        BackendState.CardBinding c = new BackendState.CardBinding();
        c.noId = noId;
        c.memId = MEMBER;
        c.hospId = hospId;
        c.cardNo = cardNo;
        c.isDefault = isDefault;
        state.cardBindings.put(noId, c);
    }

    /** Mine tab, family members, a long press on the member, then its patient cards row. */
    private static AppHost cardList() {
        AppHost host = AppHost.startLoggedIn();
        tapTab(host, 3);
        click(host, host.top().findViewById(R.id.tv_family_members));
        Activity members = host.top();
        until(host, () -> withText(members, "周九") != null);
        row(withText(members, "周九")).performLongClick();
        host.run(100);
        Activity info = host.top();
        until(host, () -> "周九".equals(((TextView) info.findViewById(R.id.et_name)).getText().toString()));
        click(host, info.findViewById(R.id.ll_patient_card));
        assertTrue(host.top() instanceof PatientCardListActivity);
        return host;
    }

    /** A long press on the card, then the operate dialog's action. */
    private static void operate(AppHost host, Activity list, String cardNo, int action) {
        row(withText(list, cardNo)).performLongClick();
        host.run(100);
        click(host, decor(list).findViewById(action));
    }

    private BackendState.CardBinding binding(String cardNo) {
        for (BackendState.CardBinding c : state.cardsOf(MEMBER)) {
            if (c.cardNo.equals(cardNo)) {
                return c;
            }
        }
        return null;
    }

    private BackendState.DeviceBinding deviceBinding(String bindNo) {
        for (BackendState.DeviceBinding b : state.deviceBindings.values()) {
            if (b.bindNo.equals(bindNo)) {
                return b;
            }
        }
        return null;
    }

    /** Taps the row at index in the list dialog on the activity's window, once the rows are there. */
    private static void pick(AppHost host, Activity activity, int index) {
        until(host, () -> {
            ListView list = find(decor(activity), ListView.class);
            return list != null && list.getAdapter().getCount() > index + list.getHeaderViewsCount();
        });
        ListView list = find(decor(activity), ListView.class);
        list.performItemClick(null, index + list.getHeaderViewsCount(), 0);
        host.run(100);
    }

    /** Taps the row showing the text in the list dialog on the activity's window, once it shows. */
    private static void pick(AppHost host, Activity activity, String text) {
        until(host, () -> {
            ListView list = find(decor(activity), ListView.class);
            return list != null && withText(list, text) != null;
        });
        ListView list = find(decor(activity), ListView.class);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), text) != null) {
                list.performItemClick(list.getChildAt(i), list.getFirstVisiblePosition() + i, 0);
                host.run(300);
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    private static int count(View root, int id) {
        int n = root.getId() == id && root.isShown() ? 1 : 0;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                n += count(((ViewGroup) root).getChildAt(i), id);
            }
        }
        return n;
    }
}
