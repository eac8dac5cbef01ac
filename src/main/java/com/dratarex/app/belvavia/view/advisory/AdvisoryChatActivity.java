/*
 * Runs the chat screen for one consultation, identified by the questionId extra. Loading is
 * chained through presenter callbacks: the draft and locally stored messages come first, then
 * onGetChatMessagesFromDao requests the consultation info and the server history. Text is sent
 * straight over the socket as an AskSendSenderMsg on EventBus, while images and audio are uploaded
 * by the presenter first and only sent over the socket from onSendResult. Outgoing messages are
 * tracked by a generated tag in pendingMsgTags until the socket acknowledges them, and a socket
 * failure or close marks every tag still pending as failed (-2).
 */
package com.dratarex.app.belvavia.view.advisory;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import app.config.HospitalUrlBuilder;
import app.main.module.core.contract.view.AdvisoryChatContract;
import app.presenter.PresenterContract;
import app.advisory.chat.AdvisoryChatPresenter;
import app.ui.base.BaseMvpActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import com.dratarex.app.belvavia.R;
import com.dratarex.app.belvavia.bean.AccountInfo;
import com.dratarex.app.belvavia.bean.AdvisoryChatBean;
import com.dratarex.app.belvavia.bean.AdvisoryInfo;
import com.dratarex.app.belvavia.bean.Doctor;
import com.dratarex.app.belvavia.bean.ReSendMsg;
import com.dratarex.app.belvavia.dao.MyDaoUtils;
import com.dratarex.app.belvavia.dao.entity.AskUnreadInfo;
import com.dratarex.app.belvavia.utils.ApplicationUtils;
import com.dratarex.app.belvavia.utils.ChatUtils;
import com.dratarex.app.belvavia.utils.DateUtils;
import com.dratarex.app.belvavia.utils.KeyboardHelper;
import com.dratarex.app.belvavia.utils.LogUtils;
import com.dratarex.app.belvavia.utils.UserManager;
import com.dratarex.app.belvavia.view.adapter.AdvisoryChatAdapter;
import com.dratarex.app.belvavia.view.customeview.FunctionSwitcher;
import com.dratarex.app.belvavia.view.web.WebViewActivity;
import com.dratarex.app.belvavia.websocketUtils.SocketMsgHandler;
import com.dratarex.app.belvavia.websocketUtils.bean.AskSendReceiverMsg;
import com.dratarex.app.belvavia.websocketUtils.bean.AskSendSenderMsg;
import com.dratarex.app.belvavia.websocketUtils.bean.OnAskAcceptSocketMsg;
import com.dratarex.app.belvavia.websocketUtils.bean.OnAskAcceptsSocketMsg;
import com.dratarex.app.belvavia.websocketUtils.bean.OnAskArriveSocketMsg;
import com.dratarex.app.belvavia.websocketUtils.bean.OnAskReceiveSocketMsg;
import com.dratarex.app.belvavia.websocketUtils.bean.ReceiverSocketMsg;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AdvisoryChatActivity extends BaseMvpActivity<AdvisoryChatPresenter> implements AdvisoryChatContract, TextWatcher,
        FunctionSwitcher.SwitchListener, KeyboardHelper.KeyboardListener, ChatFunctionFragment.ChatFunctionListener, ChatVoiceFragment.VoiceChatListener {

    TextView tvCaption;
    TextView tvTitleRight;
    EditText etInput;
    FunctionSwitcher ivSwitch;
    Button btnSend;
    LinearLayout llEdit;
    FrameLayout flBottom;
    RecyclerView rvMsg;
    AdvisoryChatAdapter chatAdapter;
    LinearLayout rootLayout;
    private KeyboardHelper keyboardHelper;
    /**
     * Consultation id read from the intent; -1 means it was missing, and the screen closes at
     * once.
     */
    private int questionId;
    //pending count of image and audio messages being uploaded
    private int pendingSendCount;
    /**
     * Doctor id from the first consultation record; it stays 0 until onGetAdvisoryInfoResult runs,
     * so the checks that need it test for > 0.
     */
    private int doctorId;
    private FragmentManager fragmentManager;
    /**
     * Created on first use and then reused; it is added to fl_bottom on expand and removed on
     * collapse.
     */
    private ChatFunctionFragment functionFragment;
    private ChatVoiceFragment voiceFragment;
    private int pendingIndex = -1;
    /**
     * Tags of outgoing messages not yet confirmed by an "AskSend" reply; a tag leaves the list on
     * confirmation, on a failed upload, or when the socket fails or closes.
     */
    private List<String> pendingMsgTags = new ArrayList<>();
    //cache related doctor info
    private Doctor doctor;
    /**
     * Set when the consultation state is 2; the send button then starts a new consultation instead
     * of sending.
     */
    private boolean advisoryFinished;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(R.layout.activity_advisory_chat);
        ButterKnife.bind(this);
        RxPermissions rxPermissions = new RxPermissions(this);
        // Asks for storage, camera and audio permissions; the subscription goes into disposables
        // and the results go to AdvisoryChatPermissionConsumer.
        disposables.add(rxPermissions.requestEach(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO).subscribe(new AdvisoryChatPermissionConsumer(this)));
        initViews();

    }

    /**
     * Receiver id put on every outgoing socket message; it stays -1 until onGetSysUserId succeeds,
     * and text sending is refused while it is -1.
     */
    private int sysUserId = -1;

    /**
     * Must run after ButterKnife.bind, because every view field used here is filled in by the
     * binding.
     */
    private void initViews() {
        questionId = getIntent().getIntExtra("questionId", -1);
        if (questionId == -1) {
            showShortToast("获取咨询信息失败");
            finish();
            return;
        }
        // Focus moves to the edit container rather than the EditText, so the keyboard does not
        // open on entry.
        llEdit.requestFocus();
        AccountInfo accountInfo = UserManager.getInstance().getAccountInfo(this);
        if (accountInfo == null) {
            UserManager.getInstance().fetchAccountInfo(new AdvisoryAccountCallback(this));
        } else {
            applySelfAvatar(accountInfo);
        }
        chatAdapter = new AdvisoryChatAdapter(null);
        rvMsg.setLayoutManager(new LinearLayoutManager(this));
        rvMsg.setAdapter(chatAdapter);
        showLoading();
        // The draft and local messages load in parallel; onGetChatMessagesFromDao then starts the
        // server requests, so the loading shown above may stay up until onGetChatMessages.
        presenter.loadDraft(questionId);
        presenter.loadLocalMessages(questionId);

        tvCaption.setText(R.string.advisory_in_progress);
        tvTitleRight.setText(R.string.hospital_homepage);
        tvTitleRight.setVisibility(View.GONE);
        etInput.addTextChangedListener(this);
        ivSwitch.setSwitchListener(this);
        fragmentManager = getSupportFragmentManager();
        int[] screenSize = ApplicationUtils.getScreenSize(this);
        float height = screenSize[1];
        // The threshold is a quarter of the screen height; on a 1920-pixel-high screen it is 480.
        keyboardHelper = new KeyboardHelper(rootLayout, (int) (height / 4));
        keyboardHelper.addListener(this);
    }


    @Override
    @Subscribe
    public void onMessageEvent(ReceiverSocketMsg msg) {
        switch (msg.getM()) {
            case "onAskReceive":
                // A reply to another consultation is handled as on any other screen.
                if (msg instanceof OnAskReceiveSocketMsg && ((OnAskReceiveSocketMsg) msg).questionId != questionId) {
                    super.onMessageEvent(msg);
                    break;
                }
                // Builds an incoming bean with an empty tag, the server message id and state 2,
                // stamps it with the current time, then stores it, clears this consultation's
                // unread record and sends an accept for the id.
                if (msg instanceof OnAskReceiveSocketMsg) {
                    OnAskReceiveSocketMsg receivedMsg = (OnAskReceiveSocketMsg) msg;
                    AdvisoryChatBean bean = new AdvisoryChatBean(receivedMsg.messageId, "",
                            questionId, 0, receivedMsg.message, receivedMsg.type, shouldShowTime(), 2, DateUtils.getDateTimeFormat().format(new Date()));
                    chatAdapter.addMessage(bean);
                    scrollToBottom();
                    presenter.saveMessage(bean);
                    MyDaoUtils.deleteOneAskUnReadInfo(questionId);
                    SocketMsgHandler.getInstance().sendAskAccept(sysUserId, receivedMsg.messageId);
                }
                break;
            case "AskSend":
                if (msg instanceof AskSendReceiverMsg) {
                    AskSendReceiverMsg receivedMsg = (AskSendReceiverMsg) msg;
                    // Confirmation for one of this screen's sends: the tag is matched to the
                    // server id and set to state 0. Removing the tag means a later socket failure
                    // no longer marks this message as failed.
                    chatAdapter.updateMessageByTag(receivedMsg.msgTag, receivedMsg.returnMsgId, 0);
                    presenter.deleteAudio(receivedMsg.msgTag, receivedMsg.returnMsgId, 0);
                    pendingMsgTags.remove(receivedMsg.msgTag);
                }
                break;
            case "onAskAccept":
                if (msg instanceof OnAskAcceptSocketMsg) {
                    OnAskAcceptSocketMsg acceptMsg = (OnAskAcceptSocketMsg) msg;
                    chatAdapter.updateMessageState(acceptMsg.msgId, 1);
                    presenter.clearHistory(acceptMsg.msgId, 1);
                }
                break;
            case "onAskAccepts":
                if (msg instanceof OnAskAcceptsSocketMsg) {
                    OnAskAcceptsSocketMsg acceptsMsg = (OnAskAcceptsSocketMsg) msg;
                    // Bulk version of onAskAccept: every listed id gets state 1 in the list and is
                    // then synced to storage.
                    chatAdapter.updateStatesByIds(acceptsMsg.msgIds, 1);
                    presenter.syncMessages(questionId, acceptsMsg.msgIds, 1);
                }
                break;
            case "onAskArrive":
                if (msg instanceof OnAskArriveSocketMsg) {
                    OnAskArriveSocketMsg arriveSocketMsg = (OnAskArriveSocketMsg) msg;
                    chatAdapter.updateMessageState(arriveSocketMsg.msgId, 2);
                    presenter.clearHistory(arriveSocketMsg.msgId, 2);
                }
                break;
            case "onFailure":
            case "onClosed":
                // Every unconfirmed message fails together. The list is copied before it is
                // cleared, so clearing pendingMsgTags does not empty the list just handed to the
                // presenter.
                chatAdapter.updateStatesByTags(pendingMsgTags, -2);
                presenter.uploadMessages(questionId, new ArrayList<>(pendingMsgTags), -2);
                pendingMsgTags.clear();
                break;
            default:
                super.onMessageEvent(msg);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // etInput is null once the binding's unbind has cleared it. The draft is saved trimmed,
        // and an empty input deletes any stored draft so an old one does not come back.
        if (etInput != null) {
            String draft = etInput.getText().toString().trim();
            if (!TextUtils.isEmpty(draft)) {
                MyDaoUtils.insertOrUpdateDraftInfo(questionId, draft);
            } else {
                MyDaoUtils.deleteOneDraftInfo(questionId);
            }
        }
        super.onDestroy();
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The send button and the function switch share one spot. In the finished state the input
        // holds the finished text, so the send button stays visible as the "ask again" button.
        if (TextUtils.isEmpty(s)) {
            btnSend.setVisibility(View.GONE);
            ivSwitch.setVisibility(View.VISIBLE);
        } else {
            btnSend.setVisibility(View.VISIBLE);
            ivSwitch.setVisibility(View.GONE);
        }
    }

    @Override
    public void onKeyboardShown(int height) {
        flBottom.setVisibility(View.GONE);
    }

    /**
     * Avatar data lives in static fields of AdvisoryChatBean, so every bean shares it. A memSex of
     * 1 picks the female placeholder, and any other value the male one.
     */
    void applySelfAvatar(AccountInfo accountInfo) {
        AdvisoryChatBean.selfAvatar = accountInfo.getPhoto();
        if (accountInfo.getMemSex() == 1) {
            AdvisoryChatBean.selfAvatarPlaceHolder = R.mipmap.icon_female_avatar;
        } else {
            AdvisoryChatBean.selfAvatarPlaceHolder = R.mipmap.icon_male_avatar;
        }
    }

    /**
     * Only posts to EventBus; whatever subscribes to AskSendSenderMsg does the actual socket
     * write.
     */
    private void sendAskSocketMsg(String msgTag, String content, int msgType, int sendId, int receiverId) {
        AskSendSenderMsg testSendMsg = new AskSendSenderMsg(msgTag,
                questionId, sendId, receiverId, msgType, content);
        EventBus.getDefault().post(testSendMsg);
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_send:
                // When the consultation is finished, the send button opens a new picture-and-text
                // consultation with the same doctor, which needs doctorId to be known.
                if (advisoryFinished) {
                    if (doctorId > 0) {
                        Intent intent = new Intent(this, PicTextAdvisoryActivity.class);
                        intent.putExtra("doctorId", doctorId);
                        startActivity(intent);
                    } else {
                        showShortToast(getString(R.string.lost_doct_info));
                    }

                } else {
                    sendTextMessage();
                }

                break;
            case R.id.tv_title_right:
                if (doctorId > 0) {
                    WebViewActivity.start(this, HospitalUrlBuilder.buildHospitalUrl(doctorId),
                            0);
                }
                break;
            case R.id.iv_function_switch:
                ivSwitch.toggle();
                break;
        }
    }

    /**
     * Goes to index count-1; with an empty adapter that is -1.
     */
    private void scrollToBottom() {
        if (rvMsg != null) {
            rvMsg.scrollToPosition(chatAdapter.getItemCount() - 1);
        }
    }

    private void sendTextMessage() {
        String content = etInput.getText().toString().trim();
        if (!TextUtils.isEmpty(content)) {
            // The sender id comes from UserManager; the receiver id, sysUserId, must already be
            // known. If it is missing, the chat state is reloaded and the method returns before
            // the input is cleared, so the user's text is kept.
            int sendUserId = UserManager.getInstance().getSysUserIdWithCallback(this, this);
            if (sysUserId == -1) {
                presenter.loadChatState(doctorId, 1);
                showShortToast(getString(R.string.regain_doct_sys_user_id));
                return;
            }
            etInput.setText("");
            boolean shouldShowTime = shouldShowTime();
            String msgTag = ApplicationUtils.generateUuid();
            // A new outgoing text: server id 0, a fresh tag, state -1, type 0. The tag is recorded
            // as pending before sending, so an "AskSend" reply or a socket failure can find it.
            AdvisoryChatBean advisoryChatBean = new AdvisoryChatBean(0, msgTag, questionId, 1, content, 0, shouldShowTime, -1, DateUtils.getDateTimeFormat().format(new Date()));
            pendingMsgTags.add(advisoryChatBean.getMsgTag());
            chatAdapter.addMessage(advisoryChatBean);
            scrollToBottom();
            presenter.showMessage(advisoryChatBean);
            sendAskSocketMsg(msgTag, content, 0, sendUserId, sysUserId);
        }
    }

    /**
     * Defaults to true: when the adapter throws ParseException or IndexOutOfBoundsException for
     * the last message time, the timestamp is shown. Example: if the last message was 90 s ago, it
     * falls within the 120000 ms window and no time is shown; at 150 s it is shown.
     */
    private boolean shouldShowTime() {
        boolean shouldShowTime = true;
        try {
            //show the time only if the last message is more than two minutes old
            shouldShowTime = !DateUtils.isWithinMillis(new Date(), chatAdapter.getLastMessageTime(), 120000L);
        } catch (ParseException | IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        return shouldShowTime;
    }


    @Override
    public void onExpanded() {
        showFunctionFragment();
    }

    @Override
    public void onKeyboardHidden() {
        // After the keyboard hides, the bottom panel reappears only if the function switch is
        // open, so the function fragment stays visible.
        if (!ivSwitch.isOpened()) {
            flBottom.setVisibility(View.GONE);
        } else {
            flBottom.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackRequested() {
        fragmentManager.beginTransaction().remove(voiceFragment).commit();
    }

    /**
     * Each path becomes its own image message (type 1, local, state -1) with its own tag and
     * upload. For example, selecting 3 pictures adds 3 to pendingSendCount, and loading stays up
     * until three onSendResult calls bring it back to 0.
     */
    @Override
    public void onPicturesSelected(List<String> paths) {
        //show progress dialog while sending is in progress
        pendingSendCount += paths.size();
        if (pendingSendCount > 0) {
            showLoading();
        }
        for (int i = 0; i < paths.size(); i++) {
            String path = paths.get(i);
            String msgTag = ApplicationUtils.generateUuid();
            AdvisoryChatBean bean = new AdvisoryChatBean(0, msgTag,
                    questionId, 1, path, 1, shouldShowTime(), -1, DateUtils.getDateTimeFormat().format(new Date()));
            bean.setLocalMsg(true);
            pendingMsgTags.add(bean.getMsgTag());
            chatAdapter.addMessage(bean);
            scrollToBottom();
            presenter.showMessage(bean);
            presenter.sendImage(msgTag, path);
        }
    }


    @Override
    public void onRecordFinished(int duration, String audioPath) {

        // Same counting as for pictures: one audio message is one upload awaiting onSendResult.
        // The duration is stored as the bean's size.
        pendingSendCount++;
        if (pendingSendCount > 0) {
            showLoading();
        }
        String msgTag = ApplicationUtils.generateUuid();
        AdvisoryChatBean bean = new AdvisoryChatBean(0, msgTag, questionId, 1, audioPath, 2, shouldShowTime(), -1, DateUtils.getDateTimeFormat().format(new Date()));
        bean.setLocalMsg(true);
        bean.setSize(duration);
        pendingMsgTags.add(bean.getMsgTag());
        chatAdapter.addMessage(bean);
        scrollToBottom();
        presenter.showMessage(bean);
        presenter.sendAudio(msgTag, audioPath);
    }

    private void showFunctionFragment() {
        // The keyboard is hidden before the panel is added, so the two do not both take the bottom
        // area.
        if (keyboardHelper.isKeyboardShown()) {
            KeyboardHelper.hideKeyboard(this, rootLayout);
        }
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (functionFragment == null) {
            functionFragment = new ChatFunctionFragment();
            functionFragment.setListener(this);
        }
        fragmentTransaction.add(R.id.fl_bottom, functionFragment);
        fragmentTransaction.commit();
        etInput.clearFocus();
        flBottom.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCollapsed() {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Removes the instance that showFunctionFragment added, so the next expansion can add it
        // again, and moves input back to the keyboard.
        fragmentTransaction.remove(functionFragment);
        fragmentTransaction.commit();
        etInput.requestFocus();
        KeyboardHelper.showKeyboard(this, etInput);
    }

    @Override
    public void onVideoRequested() {
        initPresenter();
    }

    @Override
    public void onAppointment() {
        // Nothing happens until onGetDoctor has cached a doctor; the page also needs a non-empty
        // doctor code and a positive hospital id.
        if (doctor == null) {
            return;
        }
        String doctCode = doctor.getDoctCode();
        int hospitalId = doctor.getHospId();
        if (!TextUtils.isEmpty(doctCode) && hospitalId > 0) {
            WebViewActivity.start(this, HospitalUrlBuilder.buildDoctorUrl(doctCode, hospitalId), 3);
        }
    }

    /**
     * Adds the voice fragment, created once and reused, into fl_bottom; onBackRequested removes
     * it.
     */
    public void initPresenter() {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (voiceFragment == null) {
            voiceFragment = new ChatVoiceFragment();
            voiceFragment.setListener(this);
        }
        fragmentTransaction.add(R.id.fl_bottom, voiceFragment);
        fragmentTransaction.commit();
    }


    //============================================update with presenter========================================================
    public void onGetSysUserId(boolean successful, int userId, String msg) {
        if (successful) {
            sysUserId = userId;
        } else {
            LogUtils.logError("onGetSysUserId fail, msg:" + msg);
        }


    }

    public void onSendResult(boolean successful, int msgType, String msgTag, String content, String msg) {
        // Called once per image or audio upload; loading is dismissed only when the count returns
        // to exactly 0, so earlier results leave it showing while other uploads are still running.
        pendingSendCount--;
        if (pendingSendCount == 0) {
            dismissLoading();
        }
        if (successful) {
            // The upload result is comma-separated and its second field is what gets sent: content
            // "a,b" sends "b". Fewer than two fields, or either user id unknown, counts as a
            // failure at state -2, and the tag stops being pending.
            String[] split = content.split(",");
            int sendUserId = UserManager.getInstance().getSysUserIdWithCallback(this, this);
            if (split.length < 2 || sendUserId == -1 || sysUserId == -1) {
                //non-standard data, treat it as send fail state
                chatAdapter.updateStateByTag(msgTag, -2);
                presenter.deleteAudio(msgTag, 0, -2);
                pendingMsgTags.remove(msgTag);
            } else {
                String msgContent = split[1];
                sendAskSocketMsg(msgTag, msgContent, msgType, sendUserId, sysUserId);
            }
        } else {
            chatAdapter.updateStateByTag(msgTag, -2);
            presenter.deleteAudio(msgTag, 0, -2);
            pendingMsgTags.remove(msgTag);
        }

    }

    public void onGetAdvisoryInfoResult(boolean successful, List<AdvisoryInfo> advisoryInfo, String msg) {
        LogUtils.logWarn("AdvisoryChatActivity", "onGetAdvisoryInfoResult: succeed:" + successful + ", advisoryInfo:" + advisoryInfo + ", msg:" + msg);
        if (successful) {
            // Only the first record supplies the doctor, the opening question text (always with a
            // timestamp) and the consultation state. Every record's image URL becomes an image
            // message without a timestamp. The beans are prepended so they sit above the chat
            // history.
            if (advisoryInfo != null && !advisoryInfo.isEmpty()) {
                List<AdvisoryChatBean> beans = new ArrayList<>();
                for (int i = 0; i < advisoryInfo.size(); i++) {
                    AdvisoryInfo info = advisoryInfo.get(i);
                    if (i == 0) {
                        doctorId = info.getDoctId();
                        tvTitleRight.setVisibility(View.VISIBLE);
                        presenter.loadChatState(doctorId, 1);
                        presenter.loadDoctor(doctorId);
                        String content = info.getAskContent();
                        String askTime = info.getAskTime();
                        if (!TextUtils.isEmpty(content)) {
                            beans.add(new AdvisoryChatBean(0, "", questionId, 1, content, 0, true, 0, askTime));
                        }
                        int askState = info.getAskState();
                        //finished state
                        if (askState == 2) {
                            advisoryFinished = true;
                            btnSend.setText(getString(R.string.ask_again));
                            etInput.setText(getString(R.string.advisory_finish));
                            etInput.setEnabled(false);
                        }
                    }
                    String imageUrl = info.getImageUrl();
                    if (!TextUtils.isEmpty(imageUrl)) {
                        beans.add(new AdvisoryChatBean(0, ApplicationUtils.generateUuid(), questionId, 1, imageUrl, 1, false, 0, info.getAskTime()));
                    }
                }
                chatAdapter.prependMessages(beans);
            }
        } else {
            LogUtils.logError("AdvisoryChatActivity", "getAdvisoryInfo error:" + msg);
        }

    }

    public void onAppendChatMessages(List<AdvisoryChatBean> messages) {
        appendChatMessages(messages);
    }

    /**
     * Replaces the adapter's whole list rather than appending, then redraws and scrolls to the
     * newest message.
     */
    private void appendChatMessages(List<AdvisoryChatBean> chatMessages) {
        chatAdapter.setMessages(chatMessages);
        chatAdapter.notifyDataSetChanged();
        scrollToBottom();
    }


    @Override
    public AdvisoryChatPresenter createPresenter() {
        return new AdvisoryChatPresenter();
    }


    @Subscribe
    public void onMessageEvent(ReSendMsg reSendMsg) {
        LogUtils.logError("AdvisoryChatActivity", "resend:" + reSendMsg.chatBean);
        AdvisoryChatBean chatBean = reSendMsg.chatBean;
        // Text goes straight back to the socket. Images and audio are uploaded again and counted
        // in pendingSendCount like new ones, so onSendResult balances the count. After dispatch
        // the message is marked -1, the same state a new message starts in.
        switch (chatBean.getMsgType()) {
            case 0:
                int sendUserId = UserManager.getInstance().getSysUserIdWithCallback(this, this);
                pendingMsgTags.add(chatBean.getMsgTag());
                sendAskSocketMsg(chatBean.getMsgTag(), chatBean.getContent(), 0, sendUserId, sysUserId);
                break;
            case 1:
                pendingMsgTags.add(chatBean.getMsgTag());
                pendingSendCount++;
                showLoading();
                presenter.sendImage(chatBean.getMsgTag(), chatBean.getContent());
                break;
            case 2:
                pendingMsgTags.add(chatBean.getMsgTag());
                pendingSendCount++;
                showLoading();
                presenter.sendAudio(chatBean.getMsgTag(), chatBean.getContent());
                break;
        }
        chatAdapter.markStateByTag(chatBean.getMsgTag(), -1);
    }


    public void onGetDraft(boolean successful, String draft, String msg) {
        if (successful) {
            // The stored draft only fills an input that is still blank, so text typed before the
            // load finishes is not overwritten.
            if (TextUtils.isEmpty(etInput.getText().toString().trim())) {
                etInput.setText(draft);
            }
        } else {
            LogUtils.logError("AdvisoryChatActivity", "getDraft fail:" + msg);
        }
    }

    public void onGetChatMessages(boolean successful, List<AdvisoryChatBean> chatMessages, String msg) {
        // Loading is dismissed whatever the result. Unread ids stored for this consultation are
        // accepted over the socket once and then deleted. The server messages are merged with the
        // adapter's current list by the presenter.
        dismissLoading();
        if (successful) {
            if (chatMessages != null && !chatMessages.isEmpty()) {
                AskUnreadInfo unreadInfo = MyDaoUtils.getOneAskUnReadInfo(questionId);
                if (unreadInfo != null) {
                    SocketMsgHandler.getInstance().sendAskAccepts(sysUserId, ChatUtils.toIntArray(unreadInfo.getUnReadMsgIds()));
                    MyDaoUtils.deleteOneAskUnReadInfo(unreadInfo);
                }
                presenter.mergeMessages(chatMessages, chatAdapter.getMessages());
            }
        }
    }

    public void onGetChatMessagesFromDao(boolean successful, List<AdvisoryChatBean> chatMessages, String msg) {
        if (successful) {
            // Loading is dismissed here only when local messages exist. Either way the server
            // requests follow, so the screen shows stored messages first and then fills in from
            // the server.
            if (chatMessages != null && !chatMessages.isEmpty()) {
                dismissLoading();
                appendChatMessages(chatMessages);
            }
        } else {
            LogUtils.logError("AdvisoryChatActivity", "getChatMessagesFromDao error:" + msg);
        }
        presenter.loadAdvisoryInfo(questionId);
        presenter.loadChatHistory(questionId);

    }

    public void onGetDoctor(boolean successful, Doctor doctor, String msg) {
        // The doctor is cached for onAppointment. Because the avatar URL is a static field on
        // AdvisoryChatBean, the whole list is redrawn to pick it up.
        if (doctor != null) {
            this.doctor = doctor;
            if (!TextUtils.isEmpty(doctor.getDoctPhoto())) {
                AdvisoryChatBean.oppositeAvatar = doctor.getDoctPhoto();
                chatAdapter.notifyDataSetChanged();
            }
        }
    }
}
