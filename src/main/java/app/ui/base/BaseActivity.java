/*
 * Base screen that subclasses extend for shared setup and teardown, dialogs, toasts and optional
 * location updates. onCreate pushes the screen onto ActivityStack and registers it with EventBus.
 * onDestroy disposes tracked RxJava subscriptions, unbinds ButterKnife views, unregisters from
 * EventBus and removes the screen from ActivityStack, so the two must stay paired. Socket messages
 * arrive through onMessageEvent and only the top screen acts on them. Dialogs are built with
 * DialogPlus and kept in fields so the dismiss methods and the package's listener classes can
 * close them; the common dialog's button clicks reach the caller through DialogActionCallback.
 */
package app.ui.base;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.orhanobut.dialogplus.ViewHolder;
import com.orhanobut.dialogplus.DialogPlusBuilder;
import com.orhanobut.dialogplus.Holder;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.OnItemClickListener;

import com.baidu.location.BDLocationListener;
import com.dratarex.app.belvavia.R;
import com.dratarex.app.belvavia.application.MyApplication;
import com.dratarex.app.belvavia.bean.Member;
import com.dratarex.app.belvavia.dao.MyDaoUtils;
import com.dratarex.app.belvavia.dao.entity.AdvisoryChatInfo;
import com.dratarex.app.belvavia.utils.ActivityStack;
import com.dratarex.app.belvavia.utils.ApplicationUtils;
import com.dratarex.app.belvavia.utils.LogUtils;
import com.dratarex.app.belvavia.utils.UserManager;
import com.dratarex.app.belvavia.utils.location.LocationHelper;
import com.dratarex.app.belvavia.view.adapter.MemberAdapter;
import com.dratarex.app.belvavia.view.advisory.audio.AlertPlayer;
import com.dratarex.app.belvavia.view.user.ConfirmDialog;
import com.dratarex.app.belvavia.view.user.LoginActivity;
import com.dratarex.app.belvavia.websocketUtils.bean.OnAskReceiveSocketMsg;
import com.dratarex.app.belvavia.websocketUtils.bean.ReceiverSocketMsg;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @desc : activity基类
 */
@SuppressLint("Registered")
public class BaseActivity extends AppCompatActivity implements SessionListener {
    /**
     * Created on the first showLoadingDialog call and reused after that.
     */
    private Dialog loadingDialog;
    /**
     * Created lazily in startLocation and set back to null in stopLocation.
     */
    LocationHelper locationHelper;
    /**
     * Simple class name of the concrete subclass, used as the log tag.
     */
    protected String tag = getClass().getSimpleName();
    /**
     * Set by initView or setContentViewWithColor; onDestroy unbinds it when it is not null.
     */
    protected Unbinder unbinder;
    /**
     * Most recent common dialog. DialogButtonListener dismisses it on a button click, and each new
     * common dialog replaces it.
     */
    com.orhanobut.dialogplus.DialogPlus commonDialog;
    private com.orhanobut.dialogplus.DialogPlus memberDialog;
    /**
     * Only the latest dialog from showBuilderDialog or showLayoutDialog is kept here.
     */
    private com.orhanobut.dialogplus.DialogPlus customDialog;
    /**
     * Callback of the most recent common dialog, read by DialogButtonListener; when it is null,
     * button clicks do nothing.
     */
    DialogActionCallback dialogCallback;
    private com.orhanobut.dialogplus.DialogPlus adapterDialog;
    /**
     * rxJava管理者
     */
    protected List<io.reactivex.disposables.Disposable> disposables = new ArrayList<>();
    /**
     * Loading icon animation, replaced on each showLoadingDialog call and cancelled by
     * dismissLoading.
     */
    private Animation loadingAnimation;

    /*-------------------状态栏相关start-------*/
    protected int getStatusBarHeight() {
        // Returns 0 when the reflection lookup fails for any reason.
        int statusBarHeight = 0;
        try {
            // Reads the status_bar_height resource id from the platform's internal dimen class by
            // reflection, then converts it to pixels.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = getResources().getDimensionPixelOffset(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }

    /**
     * Wires iv_back to exit() and gives view_home_back a handler that does nothing; a view missing
     * from the layout is skipped. Must run after setContentView because it looks the views up.
     */
    protected void initBackButton() {
        View backButton = findViewById(R.id.iv_back);
        View homeView = findViewById(R.id.view_home_back);
        if (backButton != null) {
            backButton.setOnClickListener(new FinishClickListener(this));
        }
        if (homeView != null) {
            homeView.setOnClickListener(new NoopClickListener(this));
        }
    }

    /**
     * Single exit path for the back key and the iv_back button; override it to change both at
     * once.
     */
    protected void exit() {
        finish();
    }

    protected void setStatusBarColorPrimary() {
        setStatusBarColorRes(R.color.colorPrimary);
    }

    protected void setTranslucentStatusBar() {
        com.jaeger.library.StatusBarUtil.setTransparent(this);
    }


    @Override
    public void onBackPressed() {
        // super is not called, so the back key does only what exit() does.
        exit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with ActivityStack.finishActivity in onDestroy; the isTop check in onMessageEvent
        // relies on this stack.
        ActivityStack.pushActivity(this);
        // 注册 EventBus
        EventBus.getDefault().register(this);
    }

    protected void setStatusBarColorRes(int colorId) {
        // Takes a color resource id, not a color value.
        com.jaeger.library.StatusBarUtil.setColor(this, getResources().getColor(colorId), 0);
    }

    /*----------状态栏相关end------------*/

    /*---------------位置相关------------*/
    public void startLocation() {
        // Does nothing unless a subclass overrides getLocationListener to return a listener.
        if (getLocationListener() == null) {
            return;
        }
        if (locationHelper == null) {
            // Built once with the application context and reused until stopLocation clears it.
            locationHelper = new LocationHelper(getApplicationContext());
        }
        locationHelper.registerListener(getLocationListener());
        locationHelper.start();
    }

    protected void stopLocation() {
        if (getLocationListener() == null) {
            return;
        }
        if (locationHelper != null) {
            // getLocationListener must return the same instance each time, or this unregisters a
            // different listener from the one startLocation registered.
            locationHelper.unregisterListener(getLocationListener());
            locationHelper.stop();
            locationHelper = null;
        }
    }

    /**
     * Hook for subclasses; the default null makes startLocation and stopLocation do nothing.
     */
    protected BDLocationListener getLocationListener() {
        return null;
    }

    /*---------- 生命周期相关start-------*/
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes every tracked subscription that is not already disposed; null entries are
        // skipped.
        for (io.reactivex.disposables.Disposable disposable : disposables) {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        // 注销 EventBus
        EventBus.getDefault().unregister(this);
        ActivityStack.finishActivity(this);
    }

    @Subscribe
    public void onMessageEvent(ReceiverSocketMsg msg) {
        // -1 means no action; the switch below acts only on modes 0 and 1.
        int mode = -1;
        switch (msg.getM()) {
            case "onRemote":
                mode = 0;
                break;
            case "onAskReceive": // 在线问诊 答复信息
                mode = 1;
                break;
        }
        // Every open screen gets the message; only the top one handles it.
        if (!ActivityStack.isTop(this)) {
            mode = -1;
        }
        switch (mode) {
            case 0: // 异地登陆
                // Logs out first, then asks the user. The first button opens LoginActivity through
                // LoginRedirectListener, and the dialog cannot be cancelled.
                UserManager.getInstance().logout(MyApplication.getInstance(),false);
                ConfirmDialog confirmDialog = new ConfirmDialog(this, new LoginRedirectListener(this));
                confirmDialog.setTitleText("登录提示");
                confirmDialog.setContent("您的账号在另外一台设备上登录，是否为本人操作，请确保账号安全。");
                confirmDialog.setCancelableFlag(false);
                confirmDialog.setSecondButtonText("取消登录");
                confirmDialog.setFirstButtonText("重新登录");
                confirmDialog.show();
                break;
            case 1: //问诊 答复信息
                // An onAskReceive message that is not an OnAskReceiveSocketMsg is ignored.
                if (msg instanceof OnAskReceiveSocketMsg) {
                    OnAskReceiveSocketMsg callBackMsg = (OnAskReceiveSocketMsg) msg;
                    // -1 means no user id is available. The unread count is then not recorded, but
                    // the message is still stored and the alert still plays.
                    int sysUserId = UserManager.getInstance().getSysUserIdWithCallback(null, null);
                    if (sysUserId != -1) {
                        MyDaoUtils.addAskUnReadMsg(sysUserId, callBackMsg.questionId, callBackMsg.messageId);
                    }

                    // Builds a local chat record from the socket message's id, text, type and
                    // question id.
                    AdvisoryChatInfo info = new AdvisoryChatInfo(callBackMsg.messageId,
                            0, false, callBackMsg.message, 0, true, "",
                            new Date().getTime(), 2, callBackMsg.type,
                            callBackMsg.questionId);
                    MyDaoUtils.insertAdvisoryChatMsgIfNotExist(info);
                    AlertPlayer.playAlert(this);
                }
                break;
        }
    }

    /*--------生命周期相关end-------------*/
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar home item finishes the screen directly, without going through exit(); the
        // item is still passed to super.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /************
     * 通用dialog相关start
     ******************************************/
    public void showLoadingWithMessage(String msg) {
        // Not cancelable; the message replaces the dialog's text.
        showLoadingDialog(false, msg);
    }

    public void dismissCommonDialog() {
        if (commonDialog != null && commonDialog.isShowing()) {
            commonDialog.dismiss();
        }
    }

    public void dismissAdapterDialog() {
        if (adapterDialog != null && adapterDialog.isShowing()) {
            adapterDialog.dismiss();
        }
    }

    public void dismissCustomDialog() {
        if (customDialog != null && customDialog.isShowing()) {
            customDialog.dismiss();
        }
    }

    public void dismissLoading() {
        // The animation is cancelled only when the dialog was showing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            if (loadingAnimation != null) {
                loadingAnimation.cancel();
            }
        }
    }

    public void showLoading() {
        showLoadingCancelable(false);
    }

    public void showLoadingCancelable(boolean cancelable) {
        showLoadingDialog(cancelable, null);
    }

    /**
     * Shows the please-login-again toast, opens LoginActivity and finishes this screen.
     */
    @Override
    public void onSessionExpired() {
        showShortToast(getString(R.string.please_login_again));
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    public void showLoadingDialog(boolean cancelable, String msg) {
        // Returns without doing anything when the dialog is already up or the activity is
        // finishing.
        if (loadingDialog != null && loadingDialog.isShowing() || isFinishing()) {
            return;
        }
        // The layout is inflated on every call but attached only when the dialog is first built.
        // Later calls reuse that dialog, so the cancelable flag from the first call stays in
        // effect.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_common_loading, null);
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this, R.style.loading_dialog_style);
            loadingDialog.setCancelable(cancelable);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            loadingDialog.setContentView(view, params);
        }
        // An empty or null message leaves the text already in the dialog unchanged.
        if (!TextUtils.isEmpty(msg)) {
            TextView tvMsg = loadingDialog.findViewById(R.id.tv_waitDialog);
            tvMsg.setText(msg);
        }
        ImageView progress = loadingDialog.findViewById(R.id.iv_progress_bar);
        // A new animation replaces the field on each call; it repeats every 1000 ms until
        // dismissLoading cancels it.
        loadingAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_common_loading_icon);
        loadingAnimation.setDuration(1000);
        loadingAnimation.setRepeatCount(Animation.INFINITE);
        progress.startAnimation(loadingAnimation);
        loadingDialog.show();
    }

    public void showTwoButtonDialog(String title, String content, String positiveActionName, String negativeActionName, boolean cancelable, DialogActionCallback callback) {
        // okText is unused in two-button mode, and ConfirmDialogView keeps the layout's label for
        // any empty button name.
        showCommonDialog(title, content, false, "", positiveActionName, negativeActionName, cancelable, callback);
    }

    public void showSingleButtonDialog(String title, String content, String okText, boolean cancelable, DialogActionCallback callback) {
        // The button names are empty because only btn_ok is visible in single-button mode.
        showCommonDialog(title, content, true, okText, "", "", cancelable, callback);
    }

    public void showCommonDialog(String title, String content, boolean singleButtonMode, String okText, String positiveActionName, String negativeActionName, boolean cancelable, DialogActionCallback callback) {
        // Stored before the dialog is built; a later common dialog replaces this callback.
        dialogCallback = callback;
        DialogPlusBuilder builder = com.orhanobut.dialogplus.DialogPlus.newDialog(this);
        // DialogButtonListener dismisses the dialog and then calls the matching callback method.
        builder.setOnClickListener(new DialogButtonListener(this));
        builder.setGravity(Gravity.CENTER);
        builder.setCancelable(cancelable);
        ConfirmDialogView holderView = new ConfirmDialogView(R.layout.dialog_common, title, content, singleButtonMode, okText, positiveActionName, negativeActionName);
        builder.setContentHolder(holderView);
        builder.setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        builder.setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        builder.setExpanded(false);
        commonDialog = builder.create();
        LogUtils.logError(tag, "isShowing:" + commonDialog.isShowing());
        commonDialog.show();
    }

    /**
     * A headerLayoutId or footLayoutId of -1 means none, and null listeners are not set. The width
     * is 89% of the screen, truncated: 1080 × 0.89 = 961.2 gives 961 pixels.
     */
    protected void showAdapterDialog(BaseAdapter adapter, OnItemClickListener itemClickListener, OnClickListener clickListener, int headerLayoutId, int footLayoutId, int gravity) {
        int screenWidth = ApplicationUtils.getScreenSize(this)[0];
        DialogPlusBuilder builder = com.orhanobut.dialogplus.DialogPlus.newDialog(this);
        builder.setAdapter(adapter);
        builder.setGravity(gravity);
        builder.setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        builder.setContentWidth((int) (screenWidth * 0.89));
        if (headerLayoutId != -1) {
            builder.setHeader(headerLayoutId);
        }
        if (footLayoutId != -1) {
            builder.setFooter(footLayoutId);
        }
        if (itemClickListener != null) {
            builder.setOnItemClickListener(itemClickListener);
        }
        if (clickListener != null) {
            builder.setOnClickListener(clickListener);
        }
        adapterDialog = builder.create();
        adapterDialog.show();
    }

    /**
     * dialog Content
     */
    class ConfirmDialogView extends ViewHolder {
        /**
         * Set in getView each time the content is inflated.
         */
        private LinearLayout buttonGroup;
        private TextView okButton;
        private String titleText;
        private String contentText;
        private boolean singleButtonMode;
        private String okText;
        private String negativeText;
        private String positiveText;

        public ConfirmDialogView(int layoutId, String title, String content, boolean singleButtonMode, String okText, String positiveActionName, String negativeActionName) {
            super(layoutId);
            this.titleText = title;
            this.contentText = content;
            this.singleButtonMode = singleButtonMode;
            this.okText = okText;
            this.negativeText = negativeActionName;
            this.positiveText = positiveActionName;
        }

        @Override
        public View getView(LayoutInflater inflater, ViewGroup parent) {
            View view = super.getView(inflater, parent);
            TextView titleView = view.findViewById(R.id.tv_title);
            TextView contentView = view.findViewById(R.id.tv_content);
            TextView negativeButton = view.findViewById(R.id.btn_negative);
            TextView positiveButton = view.findViewById(R.id.btn_positive);
            buttonGroup = view.findViewById(R.id.ll_btn_neg_posi);
            okButton = view.findViewById(R.id.btn_ok);
            // Single-button mode shows only btn_ok; otherwise only the negative and positive pair
            // shows. Empty texts keep the labels from the layout.
            if (singleButtonMode) {
                okButton.setVisibility(View.VISIBLE);
                buttonGroup.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(okText)) {
                    okButton.setText(okText);
                }
            } else {
                okButton.setVisibility(View.GONE);
                buttonGroup.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(negativeText)) {
                    negativeButton.setText(negativeText);
                }
                if (!TextUtils.isEmpty(positiveText)) {
                    positiveButton.setText(positiveText);
                }
            }
            // Title and content are set in both modes, even when they are empty.
            titleView.setText(titleText);
            contentView.setText(contentText);
            return view;
        }
    }

    /*********
     * 通用dialog相关end
     **************************************/
    protected void showLayoutDialog(int resId, int screenWidth, int screenHeight,
                                    int gravity,
                                    OnClickListener action) {
        // Wraps a layout resource in a DialogPlus holder and shows it as the custom dialog.
        Holder builder = new ViewHolder(resId);
        showBuilderDialog(builder, screenWidth, screenHeight, gravity, action);
    }

    protected void showBuilderDialog(Holder builder, int screenWidth, int screenHeight,
                                     int gravity,
                                     OnClickListener action) {
        DialogPlusBuilder dialogBuilder = com.orhanobut.dialogplus.DialogPlus.newDialog(this);
        dialogBuilder.setGravity(gravity);
        dialogBuilder.setContentHolder(builder);
        dialogBuilder.setExpanded(false);
        // A width or height of 0 leaves the DialogPlus default size.
        if (screenWidth != 0) {
            dialogBuilder.setContentWidth(screenWidth);
        }
        if (screenHeight != 0) {
            dialogBuilder.setContentHeight(screenHeight);
        }
        if (action != null) {
            dialogBuilder.setOnClickListener(action);
        }
        customDialog = dialogBuilder.create();
        customDialog.show();
    }

    /*********************************
     *
     * 选择 家庭成员
     */

    public interface MemberSelectedCallback {
        /**
         * Receives the member at the tapped position; MemberPickListener then closes the dialog.
         */
        void onMemberSelected(Member member);
    }

    /**
     * Item taps go to MemberPickListener, and clicks on other dialog views go to
     * AddMemberClickListener.
     */
    protected void showMemberSelectDialog(List<Member> mems, MemberSelectedCallback callback) {
        MemberAdapter memberAdapter = new MemberAdapter(this, mems);
        int[] screenSize = ApplicationUtils.getScreenSize(this);
        int screenWidth = screenSize[0];
        DialogPlusBuilder builder = com.orhanobut.dialogplus.DialogPlus.newDialog(this);
        builder.setAdapter(memberAdapter);
        OnItemClickListener memberPickListener =
                new MemberPickListener(this, mems, callback);
        OnClickListener memberOperationListener = new AddMemberClickListener(this);
        builder.setOnItemClickListener(memberPickListener);
        builder.setOnClickListener(memberOperationListener);
        builder.setGravity(Gravity.CENTER);
        builder.setHeader(R.layout.header_choose_mem_dialog);
        builder.setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        builder.setContentWidth((int) (screenWidth * 0.89));
        builder.setContentBackgroundResource(R.drawable.bg_white_corner10);
        builder.setExpanded(false);
        // The add-member footer appears only for fewer than 5 members: 4 members get it, 5 do not.
        if (mems.size() < 5) {
            builder.setFooter(R.layout.footer_choose_mem_dialog);
        }
        memberDialog = builder.create();
        memberDialog.show();
    }

    protected void dismissMemberDialog() {
        if (memberDialog != null && memberDialog.isShowing()) {
            memberDialog.dismiss();
        }
    }

    /**
     * Each call wraps the single value in a new Bundle and merges it into the intent's extras.
     */
    public void putBooleanExtra(Intent intent, String key, boolean value) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(key, value);
        intent.putExtras(bundle);
    }

    /*************
     * 选择 家庭成员 end
     *******************************/
    protected void showDatePicker(Calendar calendar, Calendar startDate,
                                  Calendar endDate, com.bigkoo.pickerview.listener.OnTimeSelectListener listener) {
        // calendar is the date selected at start, and the picker's range runs from startDate to
        // endDate.
        com.bigkoo.pickerview.builder.TimePickerBuilder pvTime = new com.bigkoo.pickerview.builder.TimePickerBuilder(this, listener);
        pvTime.setDate(calendar);
        pvTime.setRangDate(startDate, endDate);
        pvTime.build().show();
    }

    /**
     * Returns true when content is empty or null, after showing tip as a short toast; otherwise
     * returns false.
     */
    protected boolean validateNotEmpty(String content, String tip) {
        if (TextUtils.isEmpty(content)) {
            showShortToast(tip);
            return true;
        }
        return false;
    }

    /**
     * setContentView must come first because initBackButton and ButterKnife.bind look up views in
     * the layout. The Unbinder is released in onDestroy.
     */
    public void initView(int layoutResID) {
        setContentView(layoutResID);
        setStatusBarColorPrimary();
        initBackButton();
        unbinder = ButterKnife.bind(this);
    }

    /**
     * Same steps as initView, but with the given color resource instead of the primary color.
     */
    public void setContentViewWithColor(int layoutResID, int colorId) {
        setContentView(layoutResID);
        setStatusBarColorRes(colorId);
        initBackButton();
        unbinder = ButterKnife.bind(this);
    }

    protected Serializable readSerializableExtra(Intent intent, String key) {
        return intent.getSerializableExtra(key);
    }

    public void showLongToast(String content) {
        // Empty or null text shows no toast; showShortToast works the same way.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        Toast.makeText(this, content, Toast.LENGTH_LONG).show();
    }

    public void showShortToast(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        Toast.makeText(this, content, Toast.LENGTH_SHORT).show();
    }

    /**
     * Called by DialogButtonListener after dismiss() on the dialog: onPositive for btn_positive,
     * onNegative for btn_negative, onNeutral for the single btn_ok.
     */
    public interface DialogActionCallback {

        void onPositive();

        void onNegative();

        void onNeutral();
    }
}
