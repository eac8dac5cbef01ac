package com.dratarex.app.belvavia;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Looper;
import android.os.Vibrator;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dratarex.app.belvavia.view.advisory.AdvisoryChatActivity;
import com.dratarex.app.belvavia.view.advisory.PicTextAdvisoryActivity;
import com.dratarex.app.belvavia.view.home.MainActivity;
import com.dratarex.app.belvavia.view.pay.PayActivity;
import com.dratarex.app.belvavia.websocketUtils.SocketService;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.yinglan.alphatabs.AlphaTabsIndicator;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.config.HospitalUrlBuilder;
import backend.BackendState;
import backend.ChatHub;

import static com.dratarex.app.belvavia.AppHost.find;
import static com.dratarex.app.belvavia.AppHost.requests;
import static com.dratarex.app.belvavia.AppHost.shownText;
import static com.dratarex.app.belvavia.AppHost.text;
import static com.dratarex.app.belvavia.AppHost.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Consultations, i.e. the chat, the picture-text form and the socket service. */
@RunWith(RobolectricTestRunner.class)
public class ConsultationTest {
    private final BackendState state = AppHost.state();
    private AppHost host;
    private BridgeWebView hospitalPage;

    @After
    public void close() {
        AppHost.closeAll();
    }

    // ---- job 26: the picture-text form ----

    @Test
    public void formAsksTheFreeDoctorWithPhotosAndOpensTheChat() throws Exception {
        PicTextAdvisoryActivity form = openForm(301);
        assertEquals("王医生", text(form, R.id.tv_doctor_name));
        assertEquals("08:00--18:00", text(form, R.id.tv_answer_time_data));
        assertEquals("立即咨询(0.00元)", text(form, R.id.btn_ask));
        assertEquals("张三 男", text(form, R.id.tv_patient_data));
        ViewGroup photos = form.findViewById(R.id.photoLayout);
        pickPhotos(photos.getChildAt(0), 2);
        await(() -> assertEquals("张三 男", text(form, R.id.tv_patient_data)));
        form.findViewById(R.id.ll_patient_info).performClick();
        until(host, () -> find(form.getWindow().getDecorView(), ListView.class) != null
                && find(form.getWindow().getDecorView(), ListView.class).getCount() > 1);
        ListView members = find(form.getWindow().getDecorView(), ListView.class);
        members.performItemClick(null, members.getHeaderViewsCount() + 1, 1);
        assertEquals("张小宝 女", text(form, R.id.tv_patient_data));
        // Back from the notice page the members are loaded again and the chosen one stays.
        int loads = requests("/api/Member/GetMembers");
        form.findViewById(R.id.tv_online_advisory_notice).performClick();
        host.run(300);
        host.top().onBackPressed();
        await(() -> assertTrue(requests("/api/Member/GetMembers") > loads));
        host.run(300);
        assertEquals("张小宝 女", text(form, R.id.tv_patient_data));
        ask(form, "头疼三天了");

        BackendState.Question q = lastQuestion();
        assertEquals(2002, q.memId);
        assertEquals(2, q.images.size());
        assertTrue(host.top() instanceof AdvisoryChatActivity);
        await(() -> assertTrue(screen().contains("头疼三天了")));
    }

    @Test
    public void paidConsultationOpensTheChatOnlyAfterAPayment() {
        PicTextAdvisoryActivity form = openForm(302);
        assertEquals("立即咨询(20.00元)", text(form, R.id.btn_ask));
        ask(form, "血糖偏高");
        pay(R.id.rl_pay_zhifubao);
        assertTrue(host.top() instanceof MainActivity);
        assertEquals(0, lastQuestion().askState);

        ask(formFromPage(302), "血糖偏高");
        pay(R.id.rl_pay_yun_bean);
        assertTrue(host.top() instanceof AdvisoryChatActivity);
        assertEquals(1, lastQuestion().askState);
    }

    // ---- job 25: the chat ----

    @Test
    public void textGoesOutFollowsTheSocketsRepliesAndTheDoctorsAnswerIsRead() {
        AdvisoryChatActivity chat = openChat();
        BackendState.Question q = lastQuestion();
        type(chat, "吃什么药");
        chat.findViewById(R.id.btn_send).performClick();
        await(() -> assertEquals("吃什么药", lastMessage(q).content));
        assertEquals(9301, lastMessage(q).receiverSysUserId);
        await(() -> assertEquals("已发送", textIn(lastRow(chat), R.id.tv_read_state)));

        hub().push(5001, "onAskArrive", lastMessage(q).msgId);
        await(() -> assertEquals("已送达", textIn(lastRow(chat), R.id.tv_read_state)));
        hub().push(5001, "onAskAccept", lastMessage(q).msgId);
        await(() -> assertEquals("已读", textIn(lastRow(chat), R.id.tv_read_state)));

        BackendState.ChatMessage reply = hub().sendFrom(9301, q.questionId, 0, "饭后吃");
        await(() -> assertEquals("饭后吃", textIn(lastRow(chat), R.id.tv_msg)));
        await(() -> assertEquals(1, reply.state));
        // A message of a type the chat has no row for shows as text.
        hub().sendFrom(9301, q.questionId, 3, "请按时复诊");
        await(() -> assertEquals("请按时复诊", textIn(lastRow(chat), R.id.tv_msg)));
    }

    @Test
    public void imageFromThePickerIsUploadedAndSent() throws Exception {
        AdvisoryChatActivity chat = openChat();
        openFunctions(chat);
        pickPhotos(chat.findViewById(R.id.ll_image), 1);
        await(() -> assertEquals("已发送", textIn(lastRow(chat), R.id.tv_read_state)));
        BackendState.ChatMessage sent = lastMessage(lastQuestion());
        assertEquals(1, sent.msgType);
        assertTrue(sent.content.startsWith("/upload/"));
    }

    @Test
    @Config(shadows = RecordingMediaRecorder.class)
    public void voiceIsRecordedUploadedAndSentAndItsPanelCloses() {
        AdvisoryChatActivity chat = openChat();
        openFunctions(chat);
        chat.findViewById(R.id.ll_voice).performClick();
        host.run(300);
        View mic = chat.findViewById(R.id.iv_microphone);
        mic.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        host.run(1500);
        mic.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        await(() -> assertEquals(2, lastMessage(lastQuestion()).msgType));
        assertTrue(lastMessage(lastQuestion()).content.startsWith("/upload/"));

        View panel = mic;
        while (((View) panel.getParent()).getId() != R.id.fl_bottom) {
            panel = (View) panel.getParent();
        }
        panel.findViewById(R.id.iv_back).performClick();
        host.run(300);
        assertNull(chat.findViewById(R.id.iv_microphone));
        assertNotNull(chat.findViewById(R.id.ll_image));
    }

    @Test
    public void failedUploadShowsTheFailMarkAndIsResent() throws Exception {
        AdvisoryChatActivity chat = openChat();
        Map<String, BackendState.Token> tokens = new HashMap<>(state.tokens);
        state.expireTokens(1001);
        openFunctions(chat);
        pickPhotos(chat.findViewById(R.id.ll_image), 1);
        await(() -> assertTrue(lastRow(chat).findViewById(R.id.iv_send_fail).isShown()));

        state.tokens.putAll(tokens);
        lastRow(chat).findViewById(R.id.iv_send_fail).performClick();
        await(() -> assertEquals("已发送", textIn(lastRow(chat), R.id.tv_read_state)));
        assertEquals(1, lastMessage(lastQuestion()).msgType);
    }

    @Test
    public void finishedConsultationOffersToAskTheSameDoctorAgain() {
        openChat();
        BackendState.Question q = lastQuestion();
        state.finishQuestion(q.questionId);
        leave();
        AdvisoryChatActivity chat = reopenChat(q);
        await(() -> assertEquals("再次咨询", text(chat, R.id.btn_send)));
        assertEquals("本次咨询已结束", text(chat, R.id.et_input));
        assertFalse(chat.findViewById(R.id.et_input).isEnabled());
        chat.findViewById(R.id.btn_send).performClick();
        host.run(300);
        assertEquals(301, host.top().getIntent().getIntExtra("doctorId", -1));
    }

    @Test
    public void doctorsPageAndBookingOpenTheirWebPages() {
        AdvisoryChatActivity chat = openChat();
        chat.findViewById(R.id.tv_title_right).performClick();
        host.run(300);
        assertEquals(HospitalUrlBuilder.buildHospitalUrl(301), host.top().getIntent().getStringExtra("url"));
        host.top().finish();
        host.run(300);
        openFunctions(chat);
        chat.findViewById(R.id.ll_appointment).performClick();
        host.run(300);
        assertEquals(HospitalUrlBuilder.buildDoctorUrl("D301", 101), host.top().getIntent().getStringExtra("url"));
    }

    @Test
    public void draftIsKeptWhenTheChatIsLeft() {
        AdvisoryChatActivity chat = openChat();
        type(chat, "还想问一下");
        leave();
        AdvisoryChatActivity again = reopenChat(lastQuestion());
        await(() -> assertEquals("还想问一下", text(again, R.id.et_input)));
    }

    @Test
    public void replyInAnotherConsultationStaysOutOfTheOpenChat() {
        openChat();
        BackendState.Question first = lastQuestion();
        leave();
        ask(formFromPage(301), "另一个问题");
        BackendState.Question second = lastQuestion();
        AdvisoryChatActivity chat = (AdvisoryChatActivity) host.top();
        await(() -> assertNotNull(lastRow(chat)));

        BackendState.ChatMessage other = hub().sendFrom(9301, first.questionId, 0, "这是第一个的回复");
        hub().sendFrom(9301, second.questionId, 0, "这是第二个的回复");
        await(() -> assertEquals("这是第二个的回复", textIn(lastRow(chat), R.id.tv_msg)));
        assertFalse(screen().contains("这是第一个的回复"));
        assertEquals(2, other.state);
    }

    @Test
    public void firstMessageInAnEmptyChatIsShown() {
        start();
        page("goAdvisoryChatPage", "{\"questionId\":999}");
        AdvisoryChatActivity chat = (AdvisoryChatActivity) host.top();
        // The chat has asked for the question's messages (none) before the first one comes.
        until(host, () -> requests("/api/Ask/GetQuestionMessages") > 0);
        host.run(300);
        hub().push(5001, "onAskReceive", 999, 9301, 1, "王医生", 99901, System.currentTimeMillis(), 0, "您好");
        await(() -> assertEquals("您好", textIn(lastRow(chat), R.id.tv_msg)));
    }

    @Test
    public void replyWhileAwayAlertsAndIsAcceptedInOneListWhenTheChatOpens() {
        openChat();
        BackendState.Question q = lastQuestion();
        leave();
        BackendState.ChatMessage reply = hub().sendFrom(9301, q.questionId, 0, "在吗");
        Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        await(() -> assertEquals(200, shadowOf(vibrator).getMilliseconds()));
        await(() -> assertEquals(2, reply.state));

        reopenChat(q);
        await(() -> assertEquals(1, reply.state));
        assertEquals(1, screen().split("在吗", -1).length - 1);
        String accepts = null;
        for (String frame : hub().received) {
            accepts = frame.startsWith("5001: {\"M\":\"AskAccepts\"") ? frame : accepts;
        }
        assertTrue(accepts, accepts.matches(".*\"A\":\\[-?\\d+,\\[[\\d,]*" + reply.msgId + "[\\d,]*\\]\\].*"));
    }

    // ---- job 27: the socket service ----

    @Test
    public void loginConnectsTheSocketAndLogoutClosesIt() {
        int connects = connects();
        start();
        assertEquals(connects + 1, connects());
        AppHost.tapTab(host, 3);
        host.top().findViewById(R.id.btn_logout).performClick();
        await(() -> assertFalse(hub().isConnected(5001)));
    }

    @Test
    public void lostSocketReconnects() {
        start();
        hub().drop(5001);
        host.run(500);
        assertFalse(hub().isConnected(5001));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        await(() -> assertTrue(hub().isConnected(5001)));
    }

    @Test
    public void heartbeatRunsOnceEveryTenSecondsAfterRepeatedStarts() {
        start();
        // Each start sends its first heartbeat after 100 ms; the count begins once the second
        // start's first one is in.
        await(() -> assertTrue(beats() > 0));
        int started = beats();
        int connects = connects();
        SocketService.startSocketService(host.top());
        await(() -> assertEquals(connects + 1, connects()));
        await(() -> assertTrue(beats() > started));
        int before = beats();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40));
        await(() -> assertTrue(beats() - before >= 4));
        host.run(500);
        assertEquals(4, beats() - before);
    }

    @Test
    public void systemMessagePushRaisesTheMessageBadge() {
        start();
        MainActivity main = (MainActivity) host.top();
        int shown = badge(main);
        state.addSystemMessage(1001, 1, "通知", "明天停诊", null);
        // A message without a method is passed over.
        hub().push(5001, null);
        host.run(300);
        hub().push(5001, "onReceiveSys");
        await(() -> assertEquals(shown + 1, badge(main)));
    }

    @Test
    public void signingEventsReachTheSignDoctorScreen() {
        start();
        page("goSignDoctorPage", "{}");
        hub().scanSign(301, 2001);
        await(() -> assertTrue(screen().contains("王医生")));
        hub().confirmSign(2001);
        await(() -> assertTrue(screen().contains("签约成功")));
    }

    // ---- helpers ----

    /** Stands in for the microphone: it hears a changing sound and the recording's file gets some bytes. */
    @Implements(MediaRecorder.class)
    public static class RecordingMediaRecorder extends ShadowMediaRecorder {
        private int amplitude;

        @Implementation
        protected int getMaxAmplitude() {
            return amplitude += 100;
        }

        @Implementation
        @Override
        protected void start() {
            super.start();
            try (FileOutputStream out = new FileOutputStream(getOutputPath())) {
                out.write(new byte[] {'#', '!', 'A', 'M', 'R', '\n', 1, 2, 3});
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Runs the app until the check passes, for at most thirty seconds; then its failure stands. */
    private void await(Runnable check) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            try {
                check.run();
                return;
            } catch (AssertionError | RuntimeException e) {
                if (System.currentTimeMillis() > end) {
                    throw e;
                }
                host.run(100);
            }
        }
    }

    /** Starts the app logged in (permissions granted) and opens the hospital tab. */
    private void start() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO);
        host = AppHost.startLoggedIn();
        await(() -> assertTrue(hub().isConnected(5001)));
        AppHost.tapTab(host, 1);
        hospitalPage = find(host.top().getWindow().getDecorView(), BridgeWebView.class);
    }

    /** Plays the hospital page: one bridge request. */
    private void page(String handler, String data) {
        AppHost.fromPage(host, hospitalPage, handler, data);
    }

    private PicTextAdvisoryActivity openForm(int doctorId) {
        start();
        return formFromPage(doctorId);
    }

    private PicTextAdvisoryActivity formFromPage(int doctorId) {
        page("goPicTextAdvisoryPage", "{\"doctorId\":" + doctorId + "}");
        PicTextAdvisoryActivity form = (PicTextAdvisoryActivity) host.top();
        await(() -> assertTrue(text(form, R.id.tv_patient_data).length() > 0 && text(form, R.id.btn_ask).contains("元")));
        return form;
    }

    /** Starts the app, asks doctor 301 (free) from the hospital page and returns the chat it opens. */
    private AdvisoryChatActivity openChat() {
        PicTextAdvisoryActivity form = openForm(301);
        int asked = requests("/api/User/GetSystemUserId");
        ask(form, "头疼三天了");
        AdvisoryChatActivity chat = (AdvisoryChatActivity) host.top();
        // The chat sends only once it has the doctor's id on the socket.
        await(() -> assertTrue(chat.findViewById(R.id.tv_title_right).isShown()
                && requests("/api/User/GetSystemUserId") > asked));
        host.run(300);
        return chat;
    }

    private AdvisoryChatActivity reopenChat(BackendState.Question q) {
        page("goAdvisoryChatPage", "{\"questionId\":" + q.questionId + "}");
        AdvisoryChatActivity chat = (AdvisoryChatActivity) host.top();
        await(() -> assertTrue(chat.findViewById(R.id.tv_title_right).isShown()));
        return chat;
    }

    private void leave() {
        host.top().findViewById(R.id.iv_back).performClick();
        host.run(300);
    }

    private void type(Activity chat, String text) {
        ((EditText) chat.findViewById(R.id.et_input)).setText(text);
    }

    private void openFunctions(Activity chat) {
        chat.findViewById(R.id.iv_function_switch).performClick();
        await(() -> assertNotNull(chat.findViewById(R.id.ll_image)));
    }

    private void pay(int channel) {
        Activity pay = host.top();
        assertTrue(pay instanceof PayActivity);
        await(() -> assertTrue(textIn(pay.findViewById(R.id.rl_pay_yun_bean), R.id.tv_balance).length() > 0));
        pay.findViewById(channel).performClick();
        host.run(100);
        pay.findViewById(R.id.btn_confirm_and_pay).performClick();
        await(() -> assertFalse(host.top() instanceof PayActivity || host.top() instanceof PicTextAdvisoryActivity));
    }

    private void ask(PicTextAdvisoryActivity form, String description) {
        ((EditText) form.findViewById(R.id.et_symptom_description)).setText(description);
        form.findViewById(R.id.btn_ask).performClick();
        await(() -> assertTrue(host.top() != form));
    }

    /** Puts count photos where the picker looks, taps add, ticks them all and confirms. */
    private void pickPhotos(View add, int count) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "belvaviaPic");
        dir.mkdirs();
        for (int i = 0; i < count; i++) {
            try (FileOutputStream out = new FileOutputStream(new File(dir, "p" + i + ".png"))) {
                Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        add.performClick();
        until(host, () -> find(host.top().getWindow().getDecorView(), ListView.class) != null
                && find(host.top().getWindow().getDecorView(), ListView.class).getCount() >= count);
        ListView list = find(host.top().getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < count; i++) {
            list.performItemClick(null, i, i);
        }
        ViewGroup bar = (ViewGroup) ((ViewGroup) list.getParent()).getChildAt(0);
        bar.getChildAt(1).performClick();
        host.run(300);
    }

    private static ChatHub hub() {
        return AppHost.backend().hub();
    }

    private static int connects() {
        return Collections.frequency(hub().received, "0: {\n\tM: \"Connect\",\n\tA: [5001,2]\n}");
    }

    private int beats() {
        return Collections.frequency(hub().heartbeats, 5001);
    }

    private static int badge(MainActivity main) {
        return ((AlphaTabsIndicator) main.findViewById(R.id.alphaIndicator)).getTabView(2).getBadgeNumber();
    }

    private BackendState.ChatMessage lastMessage(BackendState.Question q) {
        List<BackendState.ChatMessage> all = state.messagesOf(q.questionId);
        return all.get(all.size() - 1);
    }

    private static View lastRow(Activity chat) {
        RecyclerView list = chat.findViewById(R.id.rv_chat_msg);
        return list.getChildAt(list.getChildCount() - 1);
    }

    private BackendState.Question lastQuestion() {
        List<BackendState.Question> all = new ArrayList<>(state.questions.values());
        return all.get(all.size() - 1);
    }

    private static String textIn(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** All text shown on the screen on top. */
    private String screen() {
        return shownText(host.top().getWindow().getDecorView());
    }
}
