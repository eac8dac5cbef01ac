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
import android.view.ViewGroup;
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
import com.yinglan.alphatabs.AlphaTabsIndicator;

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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 11: lecture detail, its tabs and the text editor; the Message tab and system messages. */
@RunWith(RobolectricTestRunner.class)
public class LectureMessageTest {
    private AppHost host;

    /** Leaves the seed account as seeded for the tests that run after these. */
    @After
    public void restoreSeedAccount() {
        BackendState.Account seed = seed();
        seed.gold = 100;
        seed.score = 50;
        seed.boughtTopics.clear();
    }

    @Test
    public void aLectureBoughtFromTheHomeListLosesItsTrialOnTheServersAnswer() {
        BackendState.Account seed = seed();
        seed.gold = 100;
        seed.boughtTopics.remove(402);
        host = AppHost.launchLoggedIn(1500);
        LectureDetailActivity detail = openFromHome("糖尿病饮食指导");
        assertEquals("讲座：糖尿病饮食指导", text(detail, R.id.lecture_desc));
        assertEquals("30", text(detail, R.id.tv_beans));
        View buy = detail.findViewById(R.id.btn_buy);
        assertEquals(View.VISIBLE, buy.getVisibility());

        click(buy);
        assertEquals("本讲座需要30云豆，是否购买？", text(ShadowDialog.getLatestDialog(), R.id.message));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv2));
        host.run(500);
        assertEquals("购买成功，现在可以观看", text(ShadowDialog.getLatestDialog(), R.id.message));
        assertEquals(View.GONE, buy.getVisibility());
        assertEquals(0, (int) LectureDetailActivity.currentTopic.getTrylookTime());
        assertEquals(70, seed.gold, 0.001);
        assertTrue(seed.boughtTopics.contains(402));
    }

    @Test
    public void playingAPricedLectureLoggedOutAsksForALoginAndThenForTheTrialAgain() {
        seed().boughtTopics.add(402);
        RuntimeEnvironment.getApplication().getSharedPreferences("share_data", 0).edit()
                .putBoolean("isFirst", false).apply();
        host = AppHost.launch(1500);
        LectureDetailActivity detail = openFromHome("糖尿病饮食指导");
        assertEquals(5, (int) LectureDetailActivity.currentTopic.getTrylookTime());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_buy).getVisibility());

        click(detail.findViewById(R.id.start_preload_play));
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "播放"));
        assertEquals("请先登录，是否立即登录？", text(ShadowDialog.getLatestDialog(), R.id.message));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv2));
        Activity login = host.top();
        ((EditText) login.findViewById(R.id.et_username)).setText(BackendState.SEED_MOBILE);
        ((EditText) login.findViewById(R.id.et_password)).setText(BackendState.SEED_PASSWORD);
        click(login.findViewById(R.id.btn_login_loginer));
        host.run(1500);
        assertSame(detail, host.top());
        assertEquals(0, (int) LectureDetailActivity.currentTopic.getTrylookTime());
        assertEquals(View.GONE, detail.findViewById(R.id.btn_buy).getVisibility());
    }

    @Test
    public void aFileLectureFromThePageOpensItsPdfAndAsksItsDoctor() {
        seed().boughtTopics.remove(403);
        host = AppHost.launchLoggedIn(1500);
        LectureDetailActivity detail = openFromPage(403);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.fl_file_bg).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.av_avplayer).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.time_length).getVisibility());
        assertEquals("兑换", text(detail, R.id.btn_buy));

        click(detail.findViewById(R.id.see_file));
        assertTrue(host.top() instanceof PDFViewerActivity);
        back();
        click(detail.findViewById(R.id.ask));
        assertEquals(301, host.top().getIntent().getIntExtra("doctorId", -1));
    }

    @Test
    public void aPurchaseTheServerRefusesKeepsTheTrialAndOffersTheWayOn() {
        BackendState.Account seed = seed();
        seed.gold = 100;
        seed.score = 50;
        host = AppHost.launchLoggedIn(1500);
        LectureDetailActivity detail = openFromPage(405);
        buy(detail);
        assertEquals("积分不足", text(ShadowDialog.getLatestDialog(), R.id.message));
        assertEquals(3, (int) LectureDetailActivity.currentTopic.getTrylookTime());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_buy).getVisibility());

        back();
        detail = openFromPage(404);
        buy(detail);
        assertEquals("云豆不足，是否立即充值？", text(ShadowDialog.getLatestDialog(), R.id.message));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv2));
        assertEquals(HospitalUrlBuilder.WEB_PAGE_URL, host.top().getIntent().getStringExtra("url"));
        back();

        state().expireTokens(seed.userId);
        buy(detail);
        assertEquals("购买失败，请重试", text(ShadowDialog.getLatestDialog(), R.id.message));
        int asked = requests("/api/Lecture/BuyTopic");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv2));
        host.run(500);
        assertEquals(asked + 1, requests("/api/Lecture/BuyTopic"));
        assertEquals(5, (int) LectureDetailActivity.currentTopic.getTrylookTime());
    }

    @Test
    public void aFavouriteIsSavedAndItsFailureIsToldAsSuch() {
        host = AppHost.launchLoggedIn(1500);
        LectureDetailActivity detail = openFromHome("糖尿病饮食指导");
        int saved = state().favorites.size();
        collect(detail);
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertEquals(saved + 1, state().favorites.size());

        String base = HospitalUrlBuilder.primaryBaseUrl;
        HospitalUrlBuilder.primaryBaseUrl = "http://127.0.0.1:1";
        try {
            collect(detail);
        } finally {
            HospitalUrlBuilder.primaryBaseUrl = base;
        }
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("关注失败"));
    }

    @Test
    public void aCommentWrittenInTheEditorShowsInTheRefreshedComments() {
        host = AppHost.launchLoggedIn(1500);
        LectureDetailActivity detail = openFromHome("糖尿病饮食指导");
        assertEquals("本讲由" + state().doctors.get(302).name + "主讲，内容为糖尿病饮食指导。", text(detail, R.id.intro));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.time_length).getVisibility());
        click(detail.findViewById(R.id.comments));
        RecyclerView list = ((UltimateRecyclerView) detail.findViewById(R.id.rv_lecture_comments)).mRecyclerView;
        assertEquals(10, list.getAdapter().getItemCount());
        list.scrollToPosition(9);
        host.run(500);
        assertEquals(commentsOf(402), list.getAdapter().getItemCount());

        click(detail.findViewById(R.id.txt_chat_msg));
        Activity editor = host.top();
        assertTrue(editor instanceof ContentSetActivity);
        ((EditText) editor.findViewById(R.id.txt_content)).setText("  讲得很实用  ");
        click(editor.findViewById(R.id.tv_title_right));
        assertEquals("讲得很实用", text(detail, R.id.txt_chat_msg));
        click(detail.findViewById(R.id.btn_chat_send));
        host.run(500);
        assertEquals("评论发表成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(detail, R.id.txt_chat_msg));
        assertNotNull(shownInList(list, "讲得很实用"));
    }

    @Test
    public void theMessageTabCountsUnreadMessagesAndALinkOpensItsPage() {
        BackendState.Account seed = seed();
        String url = AppHost.backend().url() + "/web/notice/9";
        state().addSystemMessage(seed.userId, 1, "讲堂上新", "新课程上线，点击查看。", url);
        int unread = messagesOf(seed, true);
        host = AppHost.launchLoggedIn(1500);
        MainActivity main = main();
        click(((AlphaTabsIndicator) main.findViewById(R.id.alphaIndicator)).getTabView(2));
        TextView dot = main.findViewById(R.id.tv_sys_msg_red_point);
        assertEquals(View.VISIBLE, dot.getVisibility());
        assertEquals(String.valueOf(unread), dot.getText().toString());

        click(main.findViewById(R.id.cl_belvavia_notify));
        SystemMessageActivity messages = (SystemMessageActivity) host.top();
        host.run(500);
        View card = clickable(shownInList(((UltimateRecyclerView) messages.findViewById(R.id.rv_sys_msg)).mRecyclerView, "讲堂上新"));
        assertEquals(View.VISIBLE, card.findViewById(R.id.iv_new).getVisibility());
        click(card);
        assertTrue(host.top() instanceof WebViewActivity);
        assertEquals(url, host.top().getIntent().getStringExtra("url"));
        back();
        back();
        host.run(1000);
        assertEquals(0, messagesOf(seed, true));
        assertEquals(View.GONE, dot.getVisibility());
    }

    @Test
    public void pullingTheMessagesDownPutsOlderOnesOnTopAndALongPressCopies() {
        BackendState.Account seed = seed();
        for (int i = 1; i <= 11; i++) {
            state().addSystemMessage(seed.userId, 0, "通知" + i, "第" + i + "条通知", null);
        }
        host = AppHost.launchLoggedIn(1500);
        MainActivity main = main();
        click(((AlphaTabsIndicator) main.findViewById(R.id.alphaIndicator)).getTabView(2));
        click(main.findViewById(R.id.cl_belvavia_notify));
        host.run(500);
        UltimateRecyclerView list = host.top().findViewById(R.id.rv_sys_msg);
        assertEquals(10, list.mRecyclerView.getAdapter().getItemCount());
        assertNull(shownInList(list.mRecyclerView, "就诊提醒"));

        list.mRecyclerView.scrollToPosition(0);
        host.run(200);
        pullDown(list.mSwipeRefreshLayout);
        host.run(1000);
        assertEquals(Math.min(20, messagesOf(seed, false)), list.mRecyclerView.getAdapter().getItemCount());
        View oldest = shownInList(list.mRecyclerView, "就诊提醒");
        assertNotNull(oldest);

        View card = clickable(shownInList(list.mRecyclerView, "通知11"));
        assertTrue(card.performLongClick());
        ClipboardManager clipboard = (ClipboardManager) host.top().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("第11条通知", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** The main screen, once the start has got there (the first request of a run is slow). */
    private MainActivity main() {
        for (int i = 0; i < 100 && !(host.top() instanceof MainActivity); i++) {
            host.run(200);
        }
        host.run(300);
        return (MainActivity) host.top();
    }

    private LectureDetailActivity openFromHome(String title) {
        click(clickable(shownInList(find(main().getWindow().getDecorView(), RecyclerView.class), title)));
        return (LectureDetailActivity) host.top();
    }

    /** Plays the lecture list page's goLectureDetailPage message from the home's "more" page. */
    private LectureDetailActivity openFromPage(int topicId) {
        Activity top = host.top() instanceof WebViewActivity ? host.top() : main();
        if (!(top instanceof WebViewActivity)) {
            click(clickable(shownInList(find(top.getWindow().getDecorView(), RecyclerView.class), "健康讲座")));
            top = host.top();
        }
        BridgeWebView page = find(top.getWindow().getDecorView(), BridgeWebView.class);
        page.handleMessageFromPage("{\"handlerName\":\"goLectureDetailPage\",\"data\":{\"topicId\":" + topicId + "}}");
        host.run(800);
        return (LectureDetailActivity) host.top();
    }

    private void buy(LectureDetailActivity detail) {
        click(detail.findViewById(R.id.btn_buy));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv2));
        host.run(500);
    }

    /** The title bar's menu is hidden by the screen, so its anchor is pressed directly. */
    private void collect(LectureDetailActivity detail) {
        click(detail.findViewById(R.id.ll_title_right_container));
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(menu.getContentView().findViewById(R.id.collection));
        host.run(800);
    }

    private void back() {
        host.top().onBackPressed();
        host.run(300);
    }

    private void click(View view) {
        assertTrue(view.performClick());
        host.run(300);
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

    /** The view itself or the nearest of its parents that takes a click or a long press. */
    private static View clickable(View view) {
        while (!view.hasOnClickListeners() && !view.isLongClickable()) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static BackendState state() {
        return AppHost.backend().state();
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

    private static int messagesOf(BackendState.Account account, boolean unreadOnly) {
        int n = 0;
        for (BackendState.SysMessage m : state().sysMessages) {
            boolean counted = !unreadOnly || !m.readBy.contains(account.userId);
            n += (m.userId == 0 || m.userId == account.userId) && counted ? 1 : 0;
        }
        return n;
    }

    private static int requests(String path) {
        int n = 0;
        for (String line : AppHost.backend().requestLog()) {
            n += line.contains(path) ? 1 : 0;
        }
        return n;
    }
}
