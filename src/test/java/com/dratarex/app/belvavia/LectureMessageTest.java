package com.dratarex.app.belvavia;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dratarex.app.belvavia.view.common.PDFViewerActivity;
import com.dratarex.app.belvavia.view.home.MainActivity;
import com.dratarex.app.belvavia.view.lecture.ContentSetActivity;
import com.dratarex.app.belvavia.view.lecture.LectureDetailActivity;
import com.dratarex.app.belvavia.view.message.SystemMessageActivity;
import com.dratarex.app.belvavia.view.web.WebViewActivity;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import app.config.HospitalUrlBuilder;
import backend.BackendState;

import static com.dratarex.app.belvavia.AppHost.back;
import static com.dratarex.app.belvavia.AppHost.click;
import static com.dratarex.app.belvavia.AppHost.find;
import static com.dratarex.app.belvavia.AppHost.requests;
import static com.dratarex.app.belvavia.AppHost.row;
import static com.dratarex.app.belvavia.AppHost.state;
import static com.dratarex.app.belvavia.AppHost.text;
import static com.dratarex.app.belvavia.AppHost.until;
import static com.dratarex.app.belvavia.AppHost.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Lecture detail, its tabs and the text editor; the Message tab and system messages. */
@RunWith(RobolectricTestRunner.class)
public class LectureMessageTest {
    private AppHost host;

    @After
    public void close() {
        AppHost.closeAll();
    }

    @Test
    public void aLectureBoughtFromTheHomeListLosesItsTrialOnTheServersAnswer() {
        BackendState.Account seed = seed();
        host = AppHost.startLoggedIn();
        LectureDetailActivity detail = openFromHome("糖尿病饮食指导");
        assertEquals("讲座：糖尿病饮食指导", text(detail, R.id.lecture_desc));
        assertEquals("30", text(detail, R.id.tv_beans));
        View buy = detail.findViewById(R.id.btn_buy);
        assertEquals(View.VISIBLE, buy.getVisibility());

        click(host, buy);
        assertEquals("本讲座需要30云豆，是否购买？", dialogText(R.id.message));
        click(host, ShadowDialog.getLatestDialog().findViewById(R.id.tv2));
        until(host, () -> "购买成功，现在可以观看".equals(dialogText(R.id.message)));
        assertEquals(View.GONE, buy.getVisibility());
        assertEquals(0, (int) LectureDetailActivity.currentTopic.getTrylookTime());
        assertEquals(70, seed.gold, 0.001);
        assertTrue(seed.boughtTopics.contains(402));
    }

    @Test
    public void playingAPricedLectureLoggedOutAsksForALoginAndThenForTheTrialAgain() {
        seed().boughtTopics.add(402);
        host = AppHost.launchLoggedOut();
        LectureDetailActivity detail = openFromHome("糖尿病饮食指导");
        assertEquals(5, (int) LectureDetailActivity.currentTopic.getTrylookTime());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_buy).getVisibility());

        click(host, detail.findViewById(R.id.start_preload_play));
        click(host, withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "播放"));
        assertEquals("请先登录，是否立即登录？", dialogText(R.id.message));
        click(host, ShadowDialog.getLatestDialog().findViewById(R.id.tv2));
        Activity login = host.top();
        ((EditText) login.findViewById(R.id.et_username)).setText(BackendState.SEED_MOBILE);
        ((EditText) login.findViewById(R.id.et_password)).setText(BackendState.SEED_PASSWORD);
        click(host, login.findViewById(R.id.btn_login_loginer));
        until(host, () -> LectureDetailActivity.currentTopic.getTrylookTime() == 0);
        assertSame(detail, host.top());
        assertEquals(View.GONE, detail.findViewById(R.id.btn_buy).getVisibility());
    }

    @Test
    public void aFileLectureFromThePageOpensItsPdfAndAsksItsDoctor() {
        host = AppHost.startLoggedIn();
        LectureDetailActivity detail = openFromPage(403);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.fl_file_bg).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.av_avplayer).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.time_length).getVisibility());
        assertEquals("兑换", text(detail, R.id.btn_buy));

        click(host, detail.findViewById(R.id.see_file));
        assertTrue(host.top() instanceof PDFViewerActivity);
        back(host);
        click(host, detail.findViewById(R.id.ask));
        assertEquals(301, host.top().getIntent().getIntExtra("doctorId", -1));
    }

    @Test
    public void aPurchaseTheServerRefusesKeepsTheTrialAndOffersTheWayOn() {
        BackendState.Account seed = seed();
        host = AppHost.startLoggedIn();
        LectureDetailActivity detail = openFromPage(405);
        buy(detail);
        assertEquals("积分不足", dialogText(R.id.message));
        assertEquals(3, (int) LectureDetailActivity.currentTopic.getTrylookTime());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_buy).getVisibility());

        back(host);
        detail = openFromPage(404);
        buy(detail);
        assertEquals("云豆不足，是否立即充值？", dialogText(R.id.message));
        click(host, ShadowDialog.getLatestDialog().findViewById(R.id.tv2));
        assertEquals(HospitalUrlBuilder.WEB_PAGE_URL, host.top().getIntent().getStringExtra("url"));
        back(host);

        state().expireTokens(seed.userId);
        buy(detail);
        assertEquals("购买失败，请重试", dialogText(R.id.message));
        int asked = requests("/api/Lecture/BuyTopic");
        click(host, ShadowDialog.getLatestDialog().findViewById(R.id.tv2));
        until(host, () -> requests("/api/Lecture/BuyTopic") == asked + 1
                && LectureDetailActivity.currentTopic.getTrylookTime() == 5);
    }

    @Test
    public void aFavouriteIsSavedAndItsFailureIsToldAsSuch() {
        host = AppHost.startLoggedIn();
        LectureDetailActivity detail = openFromHome("糖尿病饮食指导");
        int saved = state().favorites.size();
        collect(detail);
        until(host, () -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(saved + 1, state().favorites.size());

        String base = HospitalUrlBuilder.primaryBaseUrl;
        HospitalUrlBuilder.primaryBaseUrl = "http://127.0.0.1:1";
        try {
            collect(detail);
        } finally {
            HospitalUrlBuilder.primaryBaseUrl = base;
        }
        until(host, () -> ShadowToast.getTextOfLatestToast().startsWith("关注失败"));
    }

    @Test
    public void aCommentWrittenInTheEditorShowsInTheRefreshedComments() {
        host = AppHost.startLoggedIn();
        LectureDetailActivity detail = openFromHome("糖尿病饮食指导");
        assertEquals("本讲由" + state().doctors.get(302).name + "主讲，内容为糖尿病饮食指导。", text(detail, R.id.intro));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.time_length).getVisibility());
        click(host, detail.findViewById(R.id.comments));
        RecyclerView list = ((UltimateRecyclerView) detail.findViewById(R.id.rv_lecture_comments)).mRecyclerView;
        until(host, () -> list.getAdapter().getItemCount() >= 10);
        assertEquals(10, list.getAdapter().getItemCount());
        list.scrollToPosition(9);
        until(host, () -> list.getAdapter().getItemCount() == commentsOf(402));

        click(host, detail.findViewById(R.id.txt_chat_msg));
        Activity editor = host.top();
        assertTrue(editor instanceof ContentSetActivity);
        ((EditText) editor.findViewById(R.id.txt_content)).setText("  讲得很实用  ");
        click(host, editor.findViewById(R.id.tv_title_right));
        assertEquals("讲得很实用", text(detail, R.id.txt_chat_msg));
        click(host, detail.findViewById(R.id.btn_chat_send));
        until(host, () -> "评论发表成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(detail, R.id.txt_chat_msg));
        // The comments start again from their first page, the new one on it.
        until(host, () -> list.getAdapter().getItemCount() == 10);
        assertEquals(10, list.getAdapter().getItemCount());
        assertNotNull(shownInList(list, "讲得很实用"));
        list.scrollToPosition(9);
        until(host, () -> list.getAdapter().getItemCount() == commentsOf(402));
    }

    @Test
    public void theMessageTabCountsUnreadMessagesAndALinkOpensItsPage() {
        BackendState.Account seed = seed();
        String url = AppHost.backend().url() + "/web/notice/9";
        state().addSystemMessage(seed.userId, 1, "讲堂上新", "新课程上线，点击查看。", url);
        int unread = AppHost.systemMessages(seed.userId, true);
        host = AppHost.startLoggedIn();
        MainActivity main = (MainActivity) host.top();
        AppHost.tapTab(host, 2);
        TextView dot = main.findViewById(R.id.tv_sys_msg_red_point);
        until(host, () -> dot.getVisibility() == View.VISIBLE && String.valueOf(unread).equals(dot.getText().toString()));

        click(host, main.findViewById(R.id.cl_belvavia_notify));
        SystemMessageActivity messages = (SystemMessageActivity) host.top();
        RecyclerView shown = ((UltimateRecyclerView) messages.findViewById(R.id.rv_sys_msg)).mRecyclerView;
        until(host, () -> shownInList(shown, "讲堂上新") != null);
        View card = row(shownInList(shown, "讲堂上新"));
        assertEquals(View.VISIBLE, card.findViewById(R.id.iv_new).getVisibility());
        click(host, card);
        assertTrue(host.top() instanceof WebViewActivity);
        assertEquals(url, host.top().getIntent().getStringExtra("url"));
        back(host);
        back(host);
        until(host, () -> AppHost.systemMessages(seed.userId, true) == 0 && dot.getVisibility() == View.GONE);
    }

    @Test
    public void pullingTheMessagesDownPutsOlderOnesOnTopAndALongPressCopies() {
        BackendState.Account seed = seed();
        for (int i = 1; i <= 11; i++) {
            state().addSystemMessage(seed.userId, 0, "通知" + i, "第" + i + "条通知", null);
        }
        host = AppHost.startLoggedIn();
        MainActivity main = (MainActivity) host.top();
        AppHost.tapTab(host, 2);
        click(host, main.findViewById(R.id.cl_belvavia_notify));
        UltimateRecyclerView list = host.top().findViewById(R.id.rv_sys_msg);
        until(host, () -> list.mRecyclerView.getAdapter().getItemCount() >= 10);
        assertEquals(10, list.mRecyclerView.getAdapter().getItemCount());
        assertNull(shownInList(list.mRecyclerView, "就诊提醒"));

        list.mRecyclerView.scrollToPosition(0);
        host.run(200);
        pullDown(list.mSwipeRefreshLayout);
        until(host, () -> list.mRecyclerView.getAdapter().getItemCount() == Math.min(20, AppHost.systemMessages(seed.userId, false)));
        View oldest = shownInList(list.mRecyclerView, "就诊提醒");
        assertNotNull(oldest);

        View card = row(shownInList(list.mRecyclerView, "通知11"));
        assertTrue(card.performLongClick());
        ClipboardManager clipboard = (ClipboardManager) host.top().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("第11条通知", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** The main screen, once the start has got there. */
    private MainActivity main() {
        until(host, () -> host.top() instanceof MainActivity);
        return (MainActivity) host.top();
    }

    /** Taps the lecture in the home list, once the list shows it. */
    private LectureDetailActivity openFromHome(String title) {
        RecyclerView list = find(main().getWindow().getDecorView(), RecyclerView.class);
        until(host, () -> shownInList(list, title) != null);
        click(host, row(shownInList(list, title)));
        return (LectureDetailActivity) host.top();
    }

    /** Plays the lecture list page's goLectureDetailPage message from the home's "more" page. */
    private LectureDetailActivity openFromPage(int topicId) {
        Activity top = host.top() instanceof WebViewActivity ? host.top() : main();
        if (!(top instanceof WebViewActivity)) {
            RecyclerView home = find(top.getWindow().getDecorView(), RecyclerView.class);
            until(host, () -> shownInList(home, "健康讲座") != null);
            click(host, row(shownInList(home, "健康讲座")));
            top = host.top();
        }
        AppHost.fromPage(host, find(top.getWindow().getDecorView(), BridgeWebView.class), "goLectureDetailPage",
                "{\"topicId\":" + topicId + "}");
        LectureDetailActivity detail = (LectureDetailActivity) host.top();
        // The screen loads the lecture behind its loading dialog.
        until(host, () -> !ShadowDialog.getLatestDialog().isShowing());
        return detail;
    }

    /** Buys, once asked, and waits for the server's answer in a new dialog. */
    private void buy(LectureDetailActivity detail) {
        click(host, detail.findViewById(R.id.btn_buy));
        Dialog asked = ShadowDialog.getLatestDialog();
        click(host, asked.findViewById(R.id.tv2));
        until(host, () -> ShadowDialog.getLatestDialog() != asked && ShadowDialog.getLatestDialog().findViewById(R.id.message) != null);
    }

    /** The title bar's menu is hidden by the screen, so its anchor is pressed directly. */
    private void collect(LectureDetailActivity detail) {
        click(host, detail.findViewById(R.id.ll_title_right_container));
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(host, menu.getContentView().findViewById(R.id.collection));
    }

    /**
     * Drags the list down and lets go. Robolectric draws no frames, so the spinner's animation,
     * whose end tells the refresh listener, is ended here once the gesture has started refreshing.
     */
    private static void pullDown(SwipeRefreshLayout view) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 20; y <= 400; y += 20) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, x, 400, 0));
        assertTrue(view.isRefreshing());
        try {
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(view)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The view showing the text once the list is scrolled to it, or null when no row shows it. */
    private View shownInList(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            host.run(0);
            View shown = withText(list, text);
            if (shown != null) {
                return shown;
            }
        }
        return null;
    }

    /** The text of the view with the id on the latest dialog, or null when it has none. */
    private static String dialogText(int id) {
        TextView view = ShadowDialog.getLatestDialog().findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    private static BackendState.Account seed() {
        return state().accountByMobile(BackendState.SEED_MOBILE);
    }

    private static int commentsOf(int topicId) {
        int n = 0;
        for (BackendState.Comment c : state().comments) {
            n += c.topicId == topicId ? 1 : 0;
        }
        return n;
    }
}
