/*
 * Shows one lecture topic: a player or a file background, price and trial state, a doctor-advisory
 * entry and two tabs for introduction and comments. The topic comes from the intent's "topic"
 * extra or is loaded through the presenter by "topicId". Either way, bindTopicData fills the
 * views, builds the tab controller and prepares the player. Presenter answers arrive in the
 * on...Result callbacks, which dismiss the loading view and then update views or show dialogs. The
 * static currentTopic is shared with the tab fragments, and ownTopic points it back to this
 * screen's topic on resume. Back in landscape returns to the portrait layout, where the player is
 * 16:9.
 */
package com.dratarex.app.belvavia.view.lecture;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Matrix;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dratarex.app.belvavia.R;
import com.dratarex.app.belvavia.bean.Topic;
import com.dratarex.app.belvavia.utils.ApplicationUtils;
import com.dratarex.app.belvavia.utils.UserManager;
import com.dratarex.app.belvavia.utils.glide.ImageUtils;
import com.dratarex.app.belvavia.view.advisory.PicTextAdvisoryActivity;
import com.dratarex.app.belvavia.view.common.PDFViewerActivity;
import com.dratarex.app.belvavia.view.customeview.CircleImageView;
import com.dratarex.app.belvavia.view.customeview.TabFragmentController;
import com.dratarex.app.belvavia.view.customeview.TabItemView;
import com.dratarex.app.belvavia.view.customeview.TitlePopupWindow;
import com.dratarex.app.belvavia.view.user.LoginActivity;
import com.dratarex.app.belvavia.view.web.WebViewActivity;
import com.dratarex.vp.android.view.MediaController;
import com.dratarex.vp.android.view.VPPlayer;
import com.dratarex.vp.android.view.ThumbnailProvider;

import java.util.ArrayList;

import app.config.HospitalUrlBuilder;
import app.belvavia.core.common.constant.TopicType;
import app.common.client.base.contract.lecture.LectureDetailView;
import app.presenter.PresenterContract;
import app.belvavia.presenter.lecture.LectureDetailPresenter;
import app.ui.base.BaseMvpActivity;
import app.ui.dialog.ConfirmCancelDialog;
import app.ui.dialog.NoTitleAlertDialog;
import app.upnp.model.MediaItem;
import app.upnp.model.PlaylistState;

public class LectureDetailActivity extends BaseMvpActivity<LectureDetailPresenter>
        implements TabFragmentController.TabListener, LectureDetailView, ThumbnailProvider {
    ImageView fileBg;
    CircleImageView doctActor;
    TextView lectureName;
    TextView lectureDesc;
    ImageView ivType;
    TextView tvBeans;
    TextView btnBuy;
    TextView tvPlayTimes;
    FrameLayout fragmentContiner;
    TextView introduction;
    TextView comments;
    View viewAsk;
    FrameLayout flFileBg;
    View titleBar;
    VPPlayer VPPlayer;
    ImageView ivCursor;
    LinearLayout llTitleRightContainer;
    View viewContentBottom;
    View viewVedioArea;
    TextView commentsMsg;
    View inputBar;
    TextView txtCaption;
    View viewLogo;

    /**
     * Rebuilt on every bindTopicData call, so it is null until a topic has been bound.
     */
    public TabFragmentController tabController;
    private TitlePopupWindow rightMenuPopup;
    /**
     * Half the display width in pixels, set by initCursor; each tab index moves the cursor by this
     * distance, for example 540 px per tab on a 1080 px wide screen.
     */
    private float cursorOffset = 0;
    private Class<? extends android.support.v4.app.Fragment>[] tabFragmentClasses;
    private TabItemView[] tabViews;
    private TabItemView firstTabView;
    /**
     * Set by showPurchaseDialog to the label of the chosen path and reused in the text of the
     * purchase-result dialogs.
     */
    String actionLabel;
    /**
     * Static so LectureCommentsFragment can read the topic id for its requests; any other instance
     * of this activity that runs initPresenter replaces it.
     */
    public static Topic currentTopic;
    /**
     * This screen's own topic, used to restore the static currentTopic after another screen may
     * have replaced it.
     */
    private Topic ownTopic;
    /**
     * Stays -1 when the intent carries no "topicId" extra; initPresenter closes the screen if the
     * "topic" extra is missing too.
     */
    private int topicId;

    /**
     * Read and then cleared by resumePlayback, so it can suppress at most one resume.
     */
    private boolean skipResumePlayback = false;

    int pendingState = 0;

    int lastPosition = 0;

    public int currentTab = 0;

    private VPPlayer.VideoPlayCallback playerCallback = new LectureDetailPlayerListener(this);

    /**
     * Starts at 1 and is set to 0 after a successful purchase.
     */
    int trialState = 1;

    /**
     * Dispatches clicks by view id; ids not listed here do nothing.
     */
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.txt_chat_msg:
                openCommentEditor();
                break;
            case R.id.btn_chat_send:
                sendComment();
                break;
            case R.id.ask:
                openAdvisory();
                break;
            case R.id.ll_title_right_container:
                showRightMenu();
                break;
            case R.id.btn_buy:
                showPurchaseDialog();
                break;
            case R.id.lecture_id:
                // Opens a web page built from the topic's lecture id, with request code 0.
                WebViewActivity.start(this, HospitalUrlBuilder.buildLectureUrl(currentTopic.getLectureId()), 0);
                break;
            case R.id.introduction:
                showIntroTab();
                break;
            case R.id.comments:
                showCommentsTab();
                break;
            case R.id.see_file:
                openPdf();
                break;
        }
    }

    private void openAdvisory() {
        Intent intent = new Intent(this, PicTextAdvisoryActivity.class);
        intent.putExtra("doctorId", currentTopic.getDoctId());
        startActivity(intent);
    }

    /**
     * Gold takes precedence over score. With gold 5 and needScore 100, only the buy dialog for 5
     * is shown; with neither above 0, nothing happens.
     */
    private void showPurchaseDialog() {
        if (currentTopic != null) {
            if (currentTopic.getGold() > 0) {
                actionLabel = "购买";
                ConfirmCancelDialog dialog =
                        new ConfirmCancelDialog(this, new LectureDetailRefreshDialogListener(this));
                dialog.setMessage(getResources().getString(R.string.t_lec_asktobuy, String.valueOf(currentTopic.getGold())));
                dialog.setConfirmText(getResources().getString(R.string.t_lec_buynow));
                dialog.setCancelText(getResources().getString(R.string.cancel));
                dialog.show();
            } else if (currentTopic.getNeedScore() > 0) {
                actionLabel = "兑换";
                ConfirmCancelDialog dialog =
                        new ConfirmCancelDialog(this, new LectureDetailRefreshDialogListenerB(this));
                dialog.setMessage(getResources().getString(R.string.t_lect_asktoduihuan, String.valueOf(currentTopic.getNeedScore())));
                dialog.setConfirmText(getResources().getString(R.string.t_lec_duihuannow));
                dialog.setCancelText(getResources().getString(R.string.cancel));
                dialog.show();
            }
        }
    }

    @Override public void onTabChanged(int from, int to, String tabTag) {
        currentTab = to;
        selectTab(from, to);
    }

    /**
     * Never blocks a switch; it only sets the input bar and fragment visibility for the target tab
     * before the switch happens.
     */
    @Override public boolean canSwitchTo(int targetIdx) {
        updateTabViews(targetIdx);
        return true;
    }
    /**
     * Index 0 hides the comment input bar and shows the intro content; index 1 does the opposite;
     * any other index changes nothing. Each fragment's static instance is null until its view has
     * been created, so each one is checked first.
     */
    private void updateTabViews(int targetIdx) {
        if (targetIdx == 0) {
            inputBar.setVisibility(View.GONE);
            if (LectureIntroFragment.instance != null) {
                LectureIntroFragment.instance.viewContent.setVisibility(View.VISIBLE);
            }
            if (LectureCommentsFragment.instance != null) {
                LectureCommentsFragment.instance.viewContent.setVisibility(View.GONE);
            }
        }
        if (targetIdx == 1) {
            inputBar.setVisibility(View.VISIBLE);
            if (LectureCommentsFragment.instance != null) {
                LectureCommentsFragment.instance.viewContent.setVisibility(View.VISIBLE);
            }
            if (LectureIntroFragment.instance != null) {
                LectureIntroFragment.instance.viewContent.setVisibility(View.GONE);
            }
        }
    }

    @Override public void onTabSwitchChecked(boolean b) {

    }

    private void showCommentsTab() {
        tabController.selectTab(1);
    }

    private void showIntroTab() {
        tabController.selectTab(0);
    }

    /**
     * Counts below 10000 are shown in full. Larger counts are divided by 10000 with integer
     * division and get one of two suffixes: 20000 gives "2" plus t_lec_wan, while 25000 gives "2"
     * plus t_lec_wanplus, because a remainder exists.
     */
    private String formatLookCount(int count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        if (count % 10000 == 0) {
            return String.valueOf(count / 10000) + getResources().getString(R.string.t_lec_wan);
        } else {
            return String.valueOf(count / 10000) + getResources().getString(R.string.t_lec_wanplus);
        }
    }

    /**
     * Does nothing until a topic is known; the outcome comes back through onFollowResult.
     */
    final void followLecture() {
        if (currentTopic != null) {
            presenter.signUpLecture(currentTopic.getTopicId());
        }
    }

    @Override
    public void onBackPressed() {
        Log.e("LectureDetailActivity", "onBackPressed");
        // In landscape, back only returns to the portrait layout and keeps the screen open.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            enterPortrait();
            return;
        }
        super.onBackPressed();
    }

    /**
     * Requires currentTopic to be non-null. Runs once from initPresenter, or from onTopicLoaded
     * after the topic was fetched by id.
     */
    private void bindTopicData() {
        // Type 2 shows the file background and hides the player; every other type shows the
        // player.
        if (currentTopic.getType() == 2) {
            flFileBg.setVisibility(View.VISIBLE);
            VPPlayer.setVisibility(View.GONE);
        } else {
            flFileBg.setVisibility(View.GONE);
            VPPlayer.setVisibility(View.VISIBLE);
        }
        ImageUtils.loadImage(this, currentTopic.getLogo(), fileBg);
        ImageUtils.loadImage(this, currentTopic.getHeadUrl(), doctActor);
        lectureName.setText(currentTopic.getLectureName());
        lectureDesc.setText(currentTopic.getLectureDesc());
        tvPlayTimes.setText(formatLookCount(currentTopic.getLookTime()));
        if (currentTopic.getGold() > 0) {
            ivType.setVisibility(View.VISIBLE);
            tvBeans.setVisibility(View.VISIBLE);
            ivType.setBackgroundResource(R.mipmap.yun_bean);
            tvBeans.setText(String.valueOf(currentTopic.getGold()));
        } else {
            if (currentTopic.getNeedScore() > 0) {
                ivType.setVisibility(View.VISIBLE);
                tvBeans.setVisibility(View.VISIBLE);
                ivType.setBackgroundResource(R.mipmap.integral_03);
                tvBeans.setText(String.valueOf(currentTopic.getNeedScore()));
            } else {
                ivType.setVisibility(View.GONE);
                tvBeans.setVisibility(View.GONE);
            }
        }

        // The buy button appears only when a price (gold, else score) and a trial time are both
        // above 0.
        if (currentTopic.getGold() > 0 && currentTopic.getTrylookTime() > 0) {
            btnBuy.setVisibility(View.VISIBLE);
            btnBuy.setText(getResources().getString(R.string.t_lec_buy));
        } else {
            if (currentTopic.getNeedScore() > 0 && currentTopic.getTrylookTime() > 0) {
                btnBuy.setVisibility(View.VISIBLE);
                btnBuy.setText(getResources().getString(R.string.t_lec_duihuan));
            } else {
                btnBuy.setVisibility(View.GONE);
            }
        }
        // The advisory entry is shown only when the topic has a doctor id above 0.
        if (currentTopic.getDoctId() > 0) {
            viewAsk.setVisibility(View.VISIBLE);
        } else {
            viewAsk.setVisibility(View.GONE);
        }
        txtCaption.setText(currentTopic.getTitle());
        viewLogo.bringToFront();
        // Clears the container before a new controller is built, so that views from an earlier
        // binding do not remain.
        fragmentContiner.removeAllViews();
        tabController = new TabFragmentController();
        firstTabView = new TabItemView(getBaseContext());
        tabViews = new TabItemView[] { firstTabView, firstTabView };
        tabFragmentClasses = new Class[] { LectureIntroFragment.class,
                LectureCommentsFragment.class };
        tabController.setup(getSupportFragmentManager(), this);
        tabController.setContainerId(R.id.fragment_continer);
        tabController.bindTabs(tabViews, tabFragmentClasses);
        // The cursor offset must be set before selectTab(0) starts the first cursor animation.
        initCursor();
        tabController.selectTab(0);
        rightMenuPopup = new TitlePopupWindow(this, new LectureDetailRequestListener(this));
        // The page type, thumbnail provider and playback callback are set before prepare, so the
        // player starts with all three in place.
        VPPlayer.setPageType(MediaController.PageType.NORMAL)
                .setThumbnailProvider(this)
                .setVideoPlayCallback(playerCallback);
        VPPlayer.prepare();
    }

    /**
     * For a 1080 px wide display, cursorOffset is 540 and the matrix moves the cursor image 540 px
     * to the right.
     */
    private void initCursor() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        cursorOffset = (metrics.widthPixels / 2);
        Matrix matrix = new Matrix();
        matrix.postTranslate(cursorOffset, 0);
        ivCursor.setImageMatrix(matrix);
        LinearLayout.LayoutParams layLp = (LinearLayout.LayoutParams) ivCursor.getLayoutParams();
        int sowing = layLp.width;
        // Centers the cursor under the first tab: with offset 540 and a 60 px wide cursor, the
        // left margin is 270 - 30 = 240.
        layLp.setMargins((int) ((cursorOffset / 2.0f) - (sowing / 2)), 0, 0, 0);
        ivCursor.setLayoutParams(layLp);
    }

    private void showRightMenu() {
        // Skips showing the popup while it is already on screen.
        if (!rightMenuPopup.isShowing()) {
            rightMenuPopup.showNearAnchor(llTitleRightContainer);
        }
    }

    /**
     * Restores the shared static topic before the base class resumes, so the fragments use this
     * screen's topic again.
     */
    @Override public void onResume() {
        if (ownTopic != null) {
            currentTopic = ownTopic;
        }
        super.onResume();
        resumePlayback();
    }

    /**
     * Resumes only when the player exists, a topic is known and the activity is not closing.
     */
    private void resumePlayback() {
        if (!skipResumePlayback &&
                VPPlayer != null &&
                currentTopic != null &&
                !isFinishing()) {
            VPPlayer.resume();
        }
        // Cleared on every call, so a skip applies to a single resume only.
        skipResumePlayback = false;
    }

    private void openPdf() {
        PDFViewerActivity.start(LectureDetailActivity.this, currentTopic.getUrl(), currentTopic.getLectureName());
    }

    /**
     * Users who are not logged in go to the login screen. Empty text only shows a toast; other
     * text is submitted and the outcome arrives in onCommentResult.
     */
    private void sendComment() {
        if (!UserManager.getInstance().isLoggedIn()) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            String commentsText = commentsMsg.getText().toString();
            if (TextUtils.isEmpty(commentsText)) {
                showShortToast(getResources().getString(R.string.t_lec_inputeval));
            } else {
                presenter.submitFeedback(currentTopic.getTopicId(), commentsText);
            }
        }
    }

    /**
     * The topic is restored first because the screen just returned from another activity, which
     * may have replaced the static currentTopic.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (ownTopic != null) {
            currentTopic = ownTopic;
        }

        // 10010 is the request code of openCommentEditor; the edited text replaces the comment
        // field.
        if (resultCode == RESULT_OK && requestCode == 10010) {
            String content = data.getStringExtra("content");
            commentsMsg.setText(content);
        }

        // After a RESULT_OK for request code 1001 with a logged-in user, the lecture status is
        // checked again, with the loading view shown until the presenter answers.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            if (UserManager.getInstance().isLoggedIn()) {
                showLoading();
                presenter.checkLectureStatus(currentTopic.getTopicId());
            }
        }
    }

    /**
     * The views are bound before initPresenter, which reads them and may call bindTopicData.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(R.layout.activity_lecture_detail);
        unbinder = ButterKnife.bind(this);
        initPresenter();
    }

    public void initPresenter() {
        currentTopic = (Topic) getIntent().getSerializableExtra("topic");
        ownTopic = currentTopic;
        topicId = getIntent().getIntExtra("topicId", -1);
        View voDetailView =
                getLayoutInflater().inflate(R.layout.layout_lecture_detail_content, null);
        // A separately inflated content layout is also bound to this activity; it is never
        // attached to the window.
        ButterKnife.bind(voDetailView, this);
        llTitleRightContainer.setVisibility(View.GONE);
        btnBuy.setVisibility(View.GONE);
        // Without either a topic or a topic id, nothing can be shown, so the screen shows a toast
        // and closes.
        if (currentTopic == null && topicId == -1) {
            showShortToast("获取讲堂信息失败");
            finish();
            return;
        }
        // The player and file background get their portrait 16:9 size before any topic data is
        // bound.
        updatePlayerLayout(true);
        if (currentTopic != null) {
            bindTopicData();
        } else {
            // Without a topic, it is fetched by id; onTopicLoaded finishes the binding or closes
            // the screen.
            showLoading();
            presenter.loadLectureDetail(topicId);
        }
    }

    /**
     * description 构建播放列表
     */
    @Override public ArrayList<PlaylistState> getItems() {
        // Returns an empty list while no topic is known; otherwise it returns one playlist entry
        // holding the topic's single media item.
        ArrayList<PlaylistState> mediaList = new ArrayList<>();
        if (currentTopic != null) {
            PlaylistState lecture = new PlaylistState();
            MediaItem mediaItem = new MediaItem();
            mediaItem.setKind(currentTopic.getType());
            mediaItem.setUrl(currentTopic.getUrl());
            ArrayList<MediaItem> mediaItems = new ArrayList<>();
            mediaItems.add(mediaItem);
            // The entry's mode is set to the topic's trial time.
            lecture.setMode(currentTopic.getTrylookTime());
            lecture.setName(currentTopic.getTitle());
            lecture.setItems(mediaItems);
            mediaList.add(lecture);
        }

        return mediaList;
    }

    /**
     * Playback is resumed here because onResume ran while the topic was still null and skipped
     * resuming.
     */
    public void onTopicLoaded(boolean success, String reason, Topic topic) {
        dismissLoading();
        if (success) {
            currentTopic = topic;
            ownTopic = topic;
            bindTopicData();
            resumePlayback();
        } else {
            showShortToast("获取讲堂信息失败");
            finish();
        }
    }

    /**
     * Stores the new trial time and updates the buy button; only the gold price is checked here,
     * not the score.
     */
    public void onTrylookResult(boolean success, int seconds, String reason) {
        dismissLoading();
        if (success) {
            currentTopic.setTrylookTime(seconds);
            if (currentTopic.getGold() > 0 && currentTopic.getTrylookTime() > 0) {
                btnBuy.setVisibility(View.VISIBLE);
            } else {
                btnBuy.setVisibility(View.GONE);
            }
        } else {
            showShortToast(getResources().getString(R.string.t_lec_getdetailsfailed));
        }
    }

    /**
     * With success, result -1 shows a single-button notice, -2 offers to charge in a dialog, and 1
     * completes the purchase; any other value does nothing.
     */
    public void onBuyResult(boolean success, int result, String reason) {
        dismissLoading();
        if (success) {
            if (result == -1) {
                NoTitleAlertDialog dialog = new NoTitleAlertDialog(this, new LectureDetailEmptyListener(this));
                dialog.setMessage(getResources().getString(R.string.t_lec_noscore));
                dialog.setConfirmText(getResources().getString(R.string.t_lec_kown));
                dialog.show();
            } else {
                if (result == -2) {
                    ConfirmCancelDialog dialog =
                            new ConfirmCancelDialog(this, new LectureDetailWebViewDialogListener(this));
                    // The charge dialog cannot be dismissed with the back button.
                    dialog.setBackDismissable(false);
                    dialog.setMessage(getResources().getString(R.string.t_lec_asktocharge));
                    dialog.setCancelText(getResources().getString(R.string.cancel));
                    dialog.setConfirmText(getResources().getString(R.string.charge));
                    dialog.show();
                } else {
                    // A completed purchase hides the buy button and sets the trial time to 0. The
                    // dialog text uses the listen string for audio topics and the view string
                    // otherwise.
                    if (result == 1) {
                        btnBuy.setVisibility(View.GONE);
                        currentTopic.setTrylookTime(0);
                        trialState = 0;
                        String message = getResources().getString(R.string.view);
                        if (currentTopic.getType() == TopicType.TYPE_AUDIO) {
                            message = getResources().getString(R.string.listen);
                        }
                        NoTitleAlertDialog dialog =
                                new NoTitleAlertDialog(this, new LectureDetailSeekListener(this));
                        dialog.setMessage(getResources().getString(R.string.t_lec_buysuccess,actionLabel) + message);
                        dialog.setConfirmText(getResources().getString(R.string.go_on) + message);
                        dialog.show();
                    }
                }
            }
        } else {
            // On failure, the dialog offers to try again, with the stored action label as its
            // confirm text.
            ConfirmCancelDialog dialog =
                    new ConfirmCancelDialog(this, new LectureDetailRefreshDialogListenerC(this));
            dialog.setMessage(getResources().getString(R.string.t_lec_buyfailed,actionLabel));
            dialog.setCancelText(getResources().getString(R.string.cancel));
            dialog.setConfirmText(actionLabel);
            dialog.show();
        }
    }

    /**
     * A failed follow shows the reason after the failure message.
     */
    public void onFollowResult(boolean success, String reason) {
        dismissLoading();
        if (success) {
            showShortToast(getResources().getString(R.string.t_lec_gzsuccess));
        } else {
            showShortToast(getResources().getString(R.string.t_lec_gzfailed) + ":" + reason);
        }
    }

    /**
     * Only indexes 0 and 1 change the tab colors, but the cursor is animated for any index.
     */
    private void selectTab(int from, int to) {
        if (to == 0) {
            introduction.setTextColor(getResources().getColor(R.color.blue));
            comments.setTextColor(getResources().getColor(R.color.black));
        } else if (to == 1) {
            introduction.setTextColor(getResources().getColor(R.color.black));
            comments.setTextColor(getResources().getColor(R.color.blue));
        }
        animateCursor(from, to);
    }

    /**
     * Moving from tab 0 to tab 1 with an offset of 540 slides the cursor from x 0 to x 540 over
     * 300 ms; fillAfter keeps it in its final position.
     */
    private void animateCursor(int from, int to) {
        Animation cursorAnimation =
                new TranslateAnimation(cursorOffset * from, cursorOffset * to, 0, 0);
        cursorAnimation.setFillAfter(true);
        cursorAnimation.setDuration(300);
        ivCursor.startAnimation(cursorAnimation);
    }

    /**
     * ContentSetActivity returns the edited text as the "content" extra, and onActivityResult
     * reads it for the matching request code.
     */
    private void openContentEditor(String caption, int requestCode, String currentText) {
        Intent it = new Intent(this, ContentSetActivity.class);

        it.putExtra("caption", caption);
        it.putExtra("content", currentText);
        startActivityForResult(it, requestCode);
    }

    private void openCommentEditor() {
        openContentEditor(getResources().getString(R.string.t_lec_evalcontent), 10010, commentsMsg.getText().toString());
    }

    /**
     * On success, the comment field is cleared and the comments list reloads from its first page,
     * if the fragment currently exists.
     */
    public void onCommentResult(boolean success, String reason) {
        dismissLoading();
        if (success) {
            showShortToast(getResources().getString(R.string.t_lec_evalsuccess));
            commentsMsg.setText("");
            if (LectureCommentsFragment.instance != null) {
                LectureCommentsFragment.instance.refreshComments();
            }
        } else {
            showShortToast(getResources().getString(R.string.t_lec_evalfailed));
        }
    }

    @Override public void onDestroy() {
        super.onDestroy();
        if (VPPlayer != null) {
            VPPlayer.release();
        }
    }

    /**
     * Pausing here pairs with the resume in onResume, so the player stops while the screen is
     * hidden.
     */
    @Override protected void onPause() {
        super.onPause();
        if (VPPlayer != null) {
            VPPlayer.pause();
        }
    }

    /**
     * The shorter screen side is used, so the size is the same in either orientation. For a 1080 x
     * 1920 screen, portrait gives 1080 * 9 / 16 = 607 px, and landscape fills the parent.
     */
    private void updatePlayerLayout(boolean portrait) {
        int[] dimension = ApplicationUtils.getScreenSize(this);
        int width = dimension[0] > dimension[1] ? dimension[1] : dimension[0];
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                portrait ? (width * 9 / 16) : RelativeLayout.LayoutParams.MATCH_PARENT);
        VPPlayer.setLayoutParams(params);
        flFileBg.setLayoutParams(params);
    }

    /**
     * Shows the title bar and bottom content again. The orientation request and the 16:9 resize
     * run only when the requested orientation is not already portrait.
     */
    final synchronized void enterPortrait() {
        titleBar.setVisibility(View.VISIBLE);
        setStatusBarColorPrimary();

        viewContentBottom.setVisibility(View.VISIBLE);
        viewVedioArea.setPadding(0, 0, 0, 0);

        VPPlayer.setPageType(MediaController.PageType.NORMAL);

        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            updatePlayerLayout(true);
        }
    }

    /**
     * The player is made full size before the landscape orientation is requested; the title bar
     * and bottom content are hidden.
     */
    final synchronized void enterLandscape() {
        titleBar.setVisibility(View.GONE);
        setTranslucentStatusBar();

        viewContentBottom.setVisibility(View.GONE);
        updatePlayerLayout(false);

        VPPlayer.setPageType(MediaController.PageType.FULL);

        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * Requires a known topic; the thumbnail shows the topic's logo.
     */
    @Override public void loadImage(ImageView img) {
        ImageUtils.loadImage(this, currentTopic.getLogo(), img);
    }

    @Override public LectureDetailPresenter createPresenter() {
        return new LectureDetailPresenter();
    }
}
