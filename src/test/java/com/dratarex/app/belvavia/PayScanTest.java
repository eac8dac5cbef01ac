package com.dratarex.app.belvavia;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.pdf.LoadParams;
import android.graphics.pdf.RenderParams;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratarex.app.belvavia.qrcode.BasicQrCodeActivity;
import com.dratarex.app.belvavia.qrcode.camera.CameraManager;
import com.dratarex.app.belvavia.utils.FileUtils;
import com.dratarex.app.belvavia.view.common.PDFViewerActivity;
import com.dratarex.app.belvavia.view.pay.PayActivity;
import com.dratarex.app.belvavia.view.web.WebViewActivity;
import com.dratarex.app.belvavia.wxapi.WXPayEntryActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.config.AppConfig;
import app.config.HospitalUrlBuilder;
import backend.BackendState;

import static com.dratarex.app.belvavia.AppHost.find;
import static com.dratarex.app.belvavia.AppHost.requests;
import static com.dratarex.app.belvavia.AppHost.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Payment, the WeChat callback, the PDF viewer, QR and ID-card scanning. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PayScanTest.ShadowPdfProcessor.class)
public class PayScanTest {
    private final String DONE = AppHost.backend().url() + "/web/pay/done";
    private final String CANCELLED = AppHost.backend().url() + "/web/pay/cancel";

    private AppHost host;
    private final BackendState state = AppHost.state();
    private final BackendState.Account account = state.accountByMobile(BackendState.SEED_MOBILE);
    private final BackendState.Member self = state.members.get(account.defaultMemberId);

    @Before
    public void soundsPlay() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
    }

    @After
    public void close() {
        AppHost.closeAll();
    }

    @Test
    public void yunBeanPaymentShowsTheAllowedChannelsAndDebitsTheBalance() {
        account.gold = 100;
        PayActivity pay = openPay("Y-1", 30, 101, 2);
        assertEquals(View.VISIBLE, pay.findViewById(R.id.rl_pay_zhifubao).getVisibility());
        assertEquals(View.VISIBLE, pay.findViewById(R.id.rl_pay_we_chat).getVisibility());
        assertEquals(View.GONE, pay.findViewById(R.id.rl_pay_credit).getVisibility());
        TextView balance = pay.findViewById(R.id.rl_pay_yun_bean).findViewById(R.id.tv_balance);
        assertEquals(pay.getString(R.string.remaining) + "：100.00", balance.getText().toString());

        click(R.id.rl_pay_yun_bean);
        click(R.id.btn_confirm_and_pay);
        until(host, pay::isFinishing);
        assertEquals(70, account.gold, 1e-9);
        assertTrue(state.orders.get("Y-1").paid);
        assertEquals(DONE + "?succeed=1", shadowOf(web()).getLastLoadedUrl());
    }

    @Test
    public void aFailedPaymentIsHandedBackAsFailedAndBackCancels() {
        double gold = account.gold;
        PayActivity pay = openPay("A-1", 30, 101, 2);
        click(R.id.rl_pay_zhifubao);
        click(R.id.btn_confirm_and_pay);
        until(host, pay::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
        assertFalse(shadowOf(pay).getResultIntent().getBooleanExtra("succeed", true));
        assertEquals(DONE + "?succeed=0", shadowOf(web()).getLastLoadedUrl());
        assertFalse(state.orders.get("A-1").paid);
        assertEquals(gold, account.gold, 1e-9);

        pay = openPay("A-1", 30, 101, 2);
        pay.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        host.run(100);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(pay).getResultCode());
        assertEquals(CANCELLED, shadowOf(web()).getLastLoadedUrl());
    }

    @Test
    public void aShortBalanceOffersTheRechargePageWhoseFailedPaymentReloadsNothing() {
        PayActivity pay = openPay("S-1", 500, 101, 2);
        click(R.id.rl_pay_yun_bean);
        click(R.id.btn_confirm_and_pay);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv2).performClick();
        host.run(300);
        assertEquals(WebViewActivity.class, host.top().getClass());
        assertEquals(HospitalUrlBuilder.WEB_PAGE_URL, shadowOf(web()).getLastLoadedUrl());

        PayActivity recharge = pay("R-1", 100, 0, 4);
        int accountLoads = requests("/api/User/GetUserAccount");
        click(R.id.rl_pay_zhifubao);
        click(R.id.btn_confirm_and_pay);
        until(host, recharge::isFinishing);
        host.run(500);
        assertEquals(accountLoads, requests("/api/User/GetUserAccount"));
        assertFalse(pay.isFinishing());
    }

    @Test
    public void weChatPayGoesThroughTheSdkAndItsAnswerReachesThePayScreen() throws Exception {
        PayActivity pay = openPay("W-1", 30, 101, 2);
        click(R.id.rl_pay_we_chat);
        click(R.id.btn_confirm_and_pay);
        until(host, () -> !state.orders.get("W-1").handedOut.isEmpty() && AppConfig.wxAppId != null);
        assertEquals("wxstandin0000000", AppConfig.wxAppId);

        weChatAnswers(-2, null);
        assertEquals("您已取消", ShadowToast.getTextOfLatestToast());
        assertEquals(pay, host.top());

        weChatAnswers(-1, "签名错误");
        assertTrue(pay.isFinishing());
        assertFalse(shadowOf(pay).getResultIntent().getBooleanExtra("succeed", true));
        assertEquals(DONE + "?succeed=0", shadowOf(web()).getLastLoadedUrl());
    }

    @Test
    public void pdfIsDownloadedIntoTheCacheAndAFailedDownloadLeavesNoFile() throws Exception {
        String url = state.topics.get(403).url;
        int downloads = requests("/files/lecture-403.pdf");
        openSearchPage();
        page("goPDFViewerPage", "{\"url\":\"" + url + "\",\"caption\":\"慢病用药手册\"}");
        PDFViewerActivity viewer = (PDFViewerActivity) host.top();
        until(host, () -> requests("/files/lecture-403.pdf") > downloads
                && ((ImageView) viewer.findViewById(R.id.image)).getDrawable() instanceof BitmapDrawable);
        File cached = new File(FileUtils.getPdfDir(viewer), "lecture-403.pdf");
        assertTrue(new String(Files.readAllBytes(cached.toPath()), "US-ASCII").startsWith("%PDF-1.4"));
        assertEquals("慢病用药手册", ((TextView) viewer.findViewById(R.id.tv_caption)).getText().toString());
        Bitmap page = ((BitmapDrawable) ((ImageView) viewer.findViewById(R.id.image)).getDrawable()).getBitmap();
        assertEquals(595, page.getWidth());
        assertEquals(842, page.getHeight());
        assertFalse(viewer.findViewById(R.id.previous).isEnabled());
        assertFalse(viewer.findViewById(R.id.next).isEnabled());

        viewer.finish();
        host.run(100);
        String missing = AppHost.backend().url() + "/files/lecture-999.pdf";
        File gone = new File(FileUtils.getPdfDir(viewer), "lecture-999.pdf");
        int misses = requests("/files/lecture-999.pdf");
        for (int attempt = 1; attempt <= 2; attempt++) {
            page("goPDFViewerPage", "{\"url\":\"" + missing + "\"}");
            until(host, () -> "pdf文件下载失败".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(gone.exists());
            assertEquals(misses + attempt, requests("/files/lecture-999.pdf"));
            assertFalse(host.top().findViewById(R.id.previous).isEnabled());
            host.top().finish();
            host.run(100);
            ShadowToast.reset();
        }
    }

    @Test
    public void qrScanDecodesCameraFramesAndHandsTheTextBack() throws Exception {
        openSearchPage();
        page("scanQrCode", "{\"title\":\"扫一扫\"}");
        Activity scanner = host.top();
        assertEquals(BasicQrCodeActivity.class, scanner.getClass());
        assertEquals("扫一扫", ((TextView) scanner.findViewById(R.id.tv_caption)).getText().toString());
        openCamera();
        film(frame(null), 300);
        assertFalse(scanner.isFinishing());
        String device = AppHost.backend().url() + "/device?sn=BC-0001";
        film(frame(device), 30000);
        assertTrue(scanner.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        assertEquals(device, shadowOf(scanner).getResultIntent().getStringExtra("QRCODE_SCAN_RESULT_STRING"));
        assertEquals(device, new JSONObject(sent("returnQrCodeInfo")).getString("qrInfo"));
    }

    @Test
    public void idCardFramesAreUploadedAndTheCardGoesBack() throws Exception {
        state.idCardInView = new String[] {"王五", "530102199203030035"};
        int uploads = requests("/api/Base/ResolveIDCard");
        openSearchPage();
        // The back arrow while a photo waits for its upload sends nothing.
        page("scanIdCard", null);
        Activity cancelled = host.top();
        openCamera();
        // A photo goes up 4 s after it is taken, and the first is taken after 4 s of filming.
        film(frame(null), 6000);
        cancelled.findViewById(R.id.iv_back).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        host.run(500);
        assertEquals(uploads, requests("/api/Base/ResolveIDCard"));

        page("scanIdCard", null);
        Activity scanner = host.top();
        assertEquals("扫描身份证", ((TextView) scanner.findViewById(R.id.tv_caption)).getText().toString());
        openCamera();
        film(frame(null), 30000);
        assertTrue(scanner.isFinishing());
        JSONObject card = new JSONObject(sent("returnIdCardInfo"));
        assertTrue(card.getBoolean("succeed"));
        assertEquals("王五", card.getString("name"));
        assertEquals("530102199203030035", card.getString("IDCard"));
        assertEquals(uploads + 1, requests("/api/Base/ResolveIDCard"));
    }

    @Test
    public void memberCertificationGoesToCertificateMemberCardAndAFailedCheckIsRetried() throws Exception {
        String photo = account.photo;
        int checks = requests("/api/User/CertificateMemberCard");
        int avatars = requests("/api/User/UploadPhoto");
        openSearchPage();
        page("certificateIdCard", null);
        Activity scanner = host.top();
        self.userId = 0;
        try {
            openCamera();
            long end = System.currentTimeMillis() + 30000;
            while (requests("/api/User/CertificateMemberCard") == checks && System.currentTimeMillis() < end) {
                film(frame(null), 200);
            }
        } finally {
            self.userId = account.userId;
        }
        film(frame(null), 30000);
        assertTrue(scanner.isFinishing());
        assertEquals(checks + 2, requests("/api/User/CertificateMemberCard"));
        assertEquals(avatars, requests("/api/User/UploadPhoto"));
        assertEquals(1, self.isCertified);
        assertNotNull(self.certPhotoUrl);
        assertEquals(photo, account.photo);
        assertTrue(new JSONObject(sent("returnCertificateIdCardResult")).getBoolean("succeed"));
    }

    /* ---- the user's steps ---- */

    private void openSearchPage() {
        host = AppHost.startLoggedIn();
        host.top().findViewById(R.id.ll_search).performClick();
        host.run(100);
    }

    /** Opens the search page and plays its payFromH5 for a new order. */
    private PayActivity openPay(String tradeNo, float price, int hospId, int bizType) {
        if (host == null) {
            openSearchPage();
        }
        return pay(tradeNo, price, hospId, bizType);
    }

    private PayActivity pay(String tradeNo, float price, int hospId, int bizType) {
        page("payFromH5", "{\"price\":" + price + ",\"tradeNo\":\"" + tradeNo + "\",\"hospId\":\"" + hospId
                + "\",\"subject\":\"挂号费\",\"bizType\":" + bizType + ",\"redirectUrl\":\"" + DONE
                + "\",\"cancelUrl\":\"" + CANCELLED + "\"}");
        PayActivity pay = (PayActivity) host.top();
        until(host, () -> pay.findViewById(R.id.rl_pay_yun_bean).getVisibility() == View.VISIBLE
                && !((TextView) pay.findViewById(R.id.rl_pay_yun_bean).findViewById(R.id.tv_balance)).getText().toString().isEmpty());
        return pay;
    }

    private void click(int id) {
        host.top().findViewById(id).performClick();
        host.run(100);
    }

    /** Plays the WeChat app: it starts the app's pay entry with its pay response. */
    private void weChatAnswers(int errCode, String errStr) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.errStr = errStr;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        String content = "weixin://sendresp";
        int sdkVersion = com.tencent.mm.opensdk.constants.Build.SDK_INT;
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class.getName())
                .putExtras(bundle).putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content).putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        RuntimeEnvironment.getApplication().startActivity(intent);
        host.run(200);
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

    /* ---- the camera ---- */

    /** Allows the camera when the scanner asks, and lets its preview surface come up. */
    private void openCamera() {
        Activity scanner = host.top();
        ShadowActivity.PermissionsRequest request = shadowOf(scanner).getLastRequestedPermission();
        // Once granted, the permission is not asked for again.
        if (request != null) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
            scanner.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    new int[] {PackageManager.PERMISSION_GRANTED});
        }
        SurfaceView preview = scanner.findViewById(R.id.preview_view);
        SurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : new ArrayList<>(shadowOf(preview).getFakeSurfaceHolder().getCallbacks())) {
            callback.surfaceCreated(holder);
        }
        host.run(50);
    }

    private static Camera camera() {
        try {
            Field field = CameraManager.class.getDeclaredField("camera");
            field.setAccessible(true);
            return (Camera) field.get(CameraManager.get());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Plays the camera: a preview frame for each request, for the given real time or until it closes. */
    private void film(byte[] frame, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end && camera() != null) {
            shadowOf(camera()).invokePreviewCallback(frame);
            host.run(100);
        }
    }

    /** A grey NV21 preview frame, with the QR code of text in its middle unless text is null. */
    private static byte[] frame(String text) throws Exception {
        Camera.Size size = camera().getParameters().getPreviewSize();
        byte[] nv21 = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(nv21, (byte) 128);
        if (text != null) {
            Arrays.fill(nv21, 0, size.width * size.height, (byte) 255);
            BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 160, 160);
            int left = (size.width - 160) / 2;
            int top = (size.height - 160) / 2;
            for (int y = 0; y < 160; y++) {
                for (int x = 0; x < 160; x++) {
                    if (code.get(x, y)) {
                        nv21[(top + y) * size.width + left + x] = 0;
                    }
                }
            }
        }
        return nv21;
    }

    /* ---- helpers ---- */

    /**
     * Plays the device's PDF engine, which Robolectric lacks: the pages and their sizes come from
     * the file's page objects, and a page renders white.
     */
    @Implements(className = "android.graphics.pdf.PdfProcessor", isInAndroidSdk = false)
    public static class ShadowPdfProcessor {
        private final List<int[]> pages = new ArrayList<>();

        @Implementation
        protected void create(ParcelFileDescriptor input, LoadParams params) throws IOException {
            byte[] data = new byte[(int) input.getStatSize()];
            new DataInputStream(new FileInputStream(input.getFileDescriptor())).readFully(data);
            Matcher page = Pattern.compile("/Type /Page /Parent \\d+ 0 R /MediaBox \\[0 0 (\\d+) (\\d+)\\]")
                    .matcher(new String(data, "US-ASCII"));
            while (page.find()) {
                pages.add(new int[] {Integer.parseInt(page.group(1)), Integer.parseInt(page.group(2))});
            }
            if (pages.isEmpty()) {
                throw new IOException("not a PDF");
            }
        }

        @Implementation
        protected int getNumPages() {
            return pages.size();
        }

        @Implementation
        protected int getPageWidth(int index) {
            return pages.get(index)[0];
        }

        @Implementation
        protected int getPageHeight(int index) {
            return pages.get(index)[1];
        }

        @Implementation
        protected void renderPage(int index, Bitmap bitmap, Rect clip, Matrix transform, RenderParams params, boolean print) {
            bitmap.eraseColor(Color.WHITE);
        }

        @Implementation
        protected void retainPage(int index) {
        }

        @Implementation
        protected void releasePage(int index) {
        }

        @Implementation
        protected void ensurePdfDestroyed() {
        }
    }
}
