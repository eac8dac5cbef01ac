/*
 * Receives calls from the page in a JsBridgeWebView and turns them into native actions: starting
 * activities, posting EventBus events, writing MyApplication state, or posting bridge runnables to
 * the UI thread. registerHandlers binds each JavaScript handler name to a handler object holding
 * this instance. Those handlers call back into the package-private methods here, and the ones
 * carrying JSON arguments go through invokeTask so that parse errors become a toast. Every screen
 * launch, toast and runOnUiThread goes through the activity given to the constructor.
 * registerHandlers needs a non-null web view.
 */
package app.bridge.action;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.dratarex.app.belvavia.application.MyApplication;
import com.dratarex.app.belvavia.bean.CommonEvent;
import com.dratarex.app.belvavia.bean.H5ArgBoundDeviceInfo;
import com.dratarex.app.belvavia.bean.H5ArgDeviceInfo;
import com.dratarex.app.belvavia.qrcode.BasicQrCodeActivity;
import com.dratarex.app.belvavia.utils.LogUtils;
import com.dratarex.app.belvavia.utils.UserManager;
import com.dratarex.app.belvavia.view.advisory.AdvisoryChatActivity;
import com.dratarex.app.belvavia.view.advisory.PicTextAdvisoryActivity;
import com.dratarex.app.belvavia.view.common.PDFViewerActivity;
import com.dratarex.app.belvavia.view.common.QrCodeIdCardActivity;
import com.dratarex.app.belvavia.view.home.MainActivity;
import com.dratarex.app.belvavia.view.lecture.LectureDetailActivity;
import com.dratarex.app.belvavia.view.mine.BindDeviceActivity;
import com.dratarex.app.belvavia.view.mine.BodyCheckScanActivity;
import com.dratarex.app.belvavia.view.mine.BoundDeviceDetailActivity;
import com.dratarex.app.belvavia.view.mine.MemberInfoActivity;
import com.dratarex.app.belvavia.view.mine.SignDoctorActivity;
import com.dratarex.app.belvavia.view.pay.PayActivity;
import com.dratarex.app.belvavia.view.user.LoginActivity;
import app.config.HospitalUrlBuilder;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

public class JsCallAndroid {
    /**
     * Checked non-null by the constructor. It is the context for every intent, toast and
     * runOnUiThread call in this class.
     */
    Activity activity;
    JsBridgeWebView webView;
    int ownerId;
    /**
     * Set through setListener. While it is null, requestLocation, notifyDone and callUp return
     * without doing anything.
     */
    PageListener listener;

    /**
     * 带JSON参数的JS交互任务
     */
    interface ParamTask {
        /**
         * Work that parses the page's JSON argument. invokeTask runs it so that a com.google.gson.JsonSyntaxException failure
         * becomes a toast instead of a crash.
         */
        void run();
    }

    /**
     * 执行JS交互任务, JSON参数异常时给出提示
     */
    void invokeTask(ParamTask task){
        // Only com.google.gson.JsonSyntaxException is caught. Any other exception from the task reaches whoever called
        // invokeTask.
        try {
            task.run();
        }catch (com.google.gson.JsonSyntaxException ex){
            showToast("参数异常");
            ex.printStackTrace();
        }
    }

    /**
     * 异常时的错误提示
     */
    public void showToast(String message){
        // Called from invokeTask on JSON errors and from goLectureDetailPage on a bad topic id. It
        // uses the stored activity as context and the short duration.
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Logs under the bridge name clearHistoryAndGoBack and posts a ClearHistoryBridge to the UI
     * thread. Unlike requestLocation, it does not check listener first.
     */
    final void clearHistory(){
        LogUtils.logError("JsCallAndroid", "clearHistoryAndGoBack");
        activity.runOnUiThread(new ClearHistoryBridge(this));
    }

    /**
     * Posts a ReloadBridge to the UI thread only when a listener is set. Otherwise the page's
     * getLocationAsync call has no effect.
     */
    final void requestLocation(){
        LogUtils.logError("JsCallAndroid", "getLocationAsync");
        if(listener != null){
            activity.runOnUiThread(new ReloadBridge(this));
        }
    }

    /**
     * Opens LoginActivity with the boolean extra "reload" set to true. It uses startActivity with
     * no request code, so no result comes back to this activity.
     */
    final void goLoginAndReload(){
        LogUtils.logError("JsCallAndroid", "goLoginAndReload");
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("reload",true);
        activity.startActivity(intent);
    }

    final void goSignDoctor(){
        activity.startActivity(new Intent(activity, SignDoctorActivity.class));
    }

    /**
     * Request code 1008 is both the "request_function" extra and the startActivityForResult code,
     * so the scanner and the activity's result handler see the same value. certificateIdCard opens
     * the same screen with 1009.
     */
    final void scanIdCard(){
        LogUtils.logError("JsCallAndroid", "scanIdCard");
        Intent intent = new Intent(activity, QrCodeIdCardActivity.class);
        intent.putExtra("request_function", 1008);
        activity.startActivityForResult(intent, 1008);

    }

    /**
     * The title from the page becomes the "caption" extra, and request code 2 marks the result in
     * the activity's onActivityResult.
     */
    void scanQrCode(String title){
        LogUtils.logError("JsCallAndroid", "scanQrCode");
        Intent intent = new Intent(activity, BasicQrCodeActivity.class);
        intent.putExtra("caption",title);
        activity.startActivityForResult(intent,2);
    }

    /**
     * Same screen as scanIdCard, but 1009 is used as both the extra and the request code, which
     * lets the two results be told apart. A member id is also added.
     */
    final void certificateIdCard(){
        LogUtils.logError("JsCallAndroid", "certificateIdCard");
        Intent intent = new Intent(activity, QrCodeIdCardActivity.class);
        intent.putExtra("request_function", 1009);
        // The logged-in user's own member is the one certified.
        intent.putExtra("memberId", UserManager.getInstance().getMemberId(activity, null));
        activity.startActivityForResult(intent, 1009);
    }

    /**
     * Posts a StopBridge to the UI thread only when a listener is set.
     */
    final void notifyDone(){
        if(listener != null){
            activity.runOnUiThread(new StopBridge(this));
        }
    }

    /**
     * runOnUiThread runs the bridge at once when already on the UI thread and otherwise queues it.
     * backToMainPage and backToOrigin below post their bridges the same way, without checking
     * listener.
     */
    final void backOrFinish(){
        LogUtils.logError("JsCallAndroid", "backOrFinish");
        activity.runOnUiThread(new GoBackBridge(this));
    }

    final void backToMainPage(){
        LogUtils.logError("JsCallAndroid", "backToMainPage");
        activity.runOnUiThread(new GoHomeBridge(this));
    }

    final void backToOrigin(){
        LogUtils.logError("JsCallAndroid", "backToOrigin");
        activity.runOnUiThread(new GoHomeTabBridge(this));
    }

    /**
     * The info travels as a Serializable extra under "boundDeviceInfo", so H5ArgBoundDeviceInfo
     * has to be Serializable for putSerializable to accept it. goBindDevicePage does the same with
     * "deviceInfo".
     */
    void goBoundDeviceDetailPage(H5ArgBoundDeviceInfo info){
        Intent intent = new Intent(activity, BoundDeviceDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("boundDeviceInfo", info);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
    void goBindDevicePage(H5ArgDeviceInfo info){
        Intent intent = new Intent(activity, BindDeviceActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("deviceInfo", info);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Posts a LoadUrlBridge built with the phone number to the UI thread only when a listener is
     * set. With no listener the call is dropped.
     */
    void callUp(String phoneNum){
        if(listener != null){
            activity.runOnUiThread(new LoadUrlBridge(this,phoneNum));
        }
    }

    /**
     * Without a login, LoginActivity opens with no extras and the doctor id is not passed on. A
     * logged-in user goes straight to PicTextAdvisoryActivity with the "doctorId" extra.
     */
    void goPicTextAdvisoryPage(int doctorId){
        LogUtils.logError("JsCallAndroid", "goPicTextAdvisoryPage");
        if(!UserManager.getInstance().isLoggedIn()){
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        }else{
            Intent intent = new Intent(activity, PicTextAdvisoryActivity.class);
            intent.putExtra("doctorId", doctorId);
            activity.startActivity(intent);
        }
    }

    /**
     * Does not navigate by itself. It posts a TYPE_LOAD_URL CommonEvent on the default EventBus
     * with the URL under "redirectUrl", for whichever subscriber loads it.
     */
    void postRedirectUrl(String redirectUrl){
        LogUtils.logError("JsCallAndroid", "redirectUrl:"+redirectUrl);
        CommonEvent event = new CommonEvent(CommonEvent.TYPE_LOAD_URL);
        Map<String,Object> params = new HashMap<>();
        params.put("redirectUrl",redirectUrl);
        event.setParams(params);
        EventBus.getDefault().post(event);
    }

    /**
     * The caption parameter is stored under the extra key "title", not "caption", next to
     * "reportId".
     */
    void goBodyCheckScanPage(int reportId, String caption){

        Intent intent = new Intent(activity, BodyCheckScanActivity.class);
        intent.putExtra("reportId", reportId);
        intent.putExtra("title", caption);
        activity.startActivity(intent);
    }

    void goPDFViewerPage(String url,String title){
        PDFViewerActivity.start(activity,url,title);
    }

    /**
     * A topic id of 0 or -1 shows a toast and opens nothing. An id of 5 opens
     * LectureDetailActivity with the extra topicId 5.
     */
    void goLectureDetailPage(int topicId){
        LogUtils.logError("JsCallAndroid", "goLectureDetailPage, topicId:" + topicId);
        if(topicId <=0){
            showToast("专题信息丢失！");
            return;
        }
        Intent intent = new Intent(activity, LectureDetailActivity.class);
        intent.putExtra("topicId",topicId);
        activity.startActivity(intent);
    }

    /**
     * Unlike postRedirectUrl, this goes through LoginActivity, handing it the URL as the
     * "redirectUrl" extra.
     */
    void goLoginAndRedirect(String redirectUrl){
        LogUtils.logError("JsCallAndroid", "goLoginAndRedirect, redirectUrl:" + redirectUrl);
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("redirectUrl",redirectUrl);
        activity.startActivity(intent);
    }

    /**
     * The price is sent as the float extra "payNum", and request code 8102 marks the payment
     * result in onActivityResult.
     */
    final void payFromH5(final float price, final String tradeNo, final String hospitalId, final String subject,final int bizType, final String payResultUrl, final String payCancelUrl){
        LogUtils.logWarn("JsCallAndroid", "payFromH5, price:" + price+", tradeNo:" + tradeNo+ ", hospId:" + hospitalId+ ", subject:" + subject+ ", bizType:" + bizType+ ", redirectUrl:"+payResultUrl);
        Intent intent = new Intent(activity, PayActivity.class);
        intent.putExtra("payNum", price);
        intent.putExtra("tradeNo", tradeNo);
        // hospitalId arrives as a string. "12" becomes 12, while a non-numeric value such as
        // "abc", or null, makes Integer.valueOf throw NumberFormatException, which is caught,
        // leaving -1 in the "hospitalId" extra instead of failing.
        int hospId = -1;
        try{
            hospId = Integer.valueOf(hospitalId);
        }catch(NumberFormatException e){
            e.printStackTrace();
        }
        intent.putExtra("hospitalId", hospId);
        intent.putExtra("subject", subject);
        intent.putExtra("bizType", bizType);
        intent.putExtra("payResultUrl",payResultUrl);
        intent.putExtra("payCancelUrl",payCancelUrl);
        activity.startActivityForResult(intent,8102);
    }

    void goAdvisoryChatPage(int questionId){
        LogUtils.logWarn("JsCallAndroid", "goAdvisoryChatPage, questionId=" + questionId);
        Intent intent = new Intent(activity, AdvisoryChatActivity.class);
        intent.putExtra("questionId",questionId);
        activity.startActivity(intent);
    }

    /**
     * Marks every launch with "isFromH5" set to true, alongside the three values from the page.
     */
    final void goMemberInfoPage(boolean isModify, int memberId,boolean needReload){
        Intent intent = new Intent(activity, MemberInfoActivity.class);
        intent.putExtra("isFromH5",true);
        intent.putExtra("isModify",isModify);
        intent.putExtra("memberId",memberId);
        intent.putExtra("needReload",needReload);
        activity.startActivity(intent);
    }

    /**
     * Writes the id into the static MyApplication.currentAreaId, which is shared by the whole
     * process rather than held by this instance.
     */
    void setCurrentHospId(final int hospId){
        LogUtils.logError("JsCallAndroid","setCurrentHospId:"+hospId);
        MyApplication.currentAreaId = hospId;
    }

    /**
     * Compares class names rather than using instanceof, so a subclass of MainActivity takes the
     * else branch. Inside MainActivity it switches to tab 1 and posts a TYPE_LOAD_HOSP_PAGE event
     * carrying "hospId". Elsewhere it starts MainActivity with CLEAR_TOP and SINGLE_TOP, which
     * reuses an existing instance and removes the activities above it. That intent passes tab
     * index 1 and the hospital URL built from the id.
     */
    void loadHospPage(int hospId){
        if(MainActivity.class.getName().equals(activity.getClass().getName())){
            LogUtils.logError("JsCallAndroid","loadHospPage1, hospId:"+hospId);
            ((MainActivity)activity).selectTab(1);
            CommonEvent event = new CommonEvent(CommonEvent.TYPE_LOAD_HOSP_PAGE);
            Map<String,Object> params = new HashMap<>();
            params.put("hospId",hospId);
            event.setParams(params);
            EventBus.getDefault().post(event);
        }else{
            LogUtils.logError("JsCallAndroid","loadHospPage2, hospId:"+hospId);
            Intent intent = new Intent(activity, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("goIndexFragment",1);
            intent.putExtra("url", HospitalUrlBuilder.getHospitalUrl(hospId));
            activity.startActivity(intent);
        }
    }

    /**
     * 通过回调接口,通知Java端执行任务
     */
    public void setListener(PageListener listener) {
        // Passing null turns requestLocation, notifyDone and callUp back into no-ops.
        this.listener = listener;
    }

    /**
     * Java端的回调接口,回调时在onMessage中拿到消息
     */
    public static interface PageListener {
        void onMessage(String url);
        void onReset();
        void onBack();
    }

    /*****************************JS注册初始化**************************/
    public void registerHandlers(){
        // The string keys are the names the page's JavaScript calls through the bridge, so
        // renaming one here breaks the matching call in the page.
        webView.registerHandler("backOrFinish",new BackOrFinishHandler(this));
        webView.registerHandler("backToMainPage",new RefreshBridge(this));
        webView.registerHandler("backToOrigin",new ReloadPageBridge(this));
        webView.registerHandler("clearHistoryAndGoBack",new RefreshPageBridge(this));
        webView.registerHandler("goLoginAndReload",new ReloadDataBridge(this));
        webView.registerHandler("goPicTextAdvisoryPage",new ShowDoctorPageBridge(this));
        webView.registerHandler("payFromH5",new PaymentPageBridge(this));
        webView.registerHandler("goAdvisoryChatPage",new ShowQuestionPageBridge(this));
        webView.registerHandler("loadHospPage",new ShowHospitalPageBridge(this));
        webView.registerHandler("getLocationAsync",new GetLocationHandler(this));
        webView.registerHandler("scanQrCode",new ScanQrCodeHandler(this));
        webView.registerHandler("scanIdCard",new ScanIdCardHandler(this));
        webView.registerHandler("certificateIdCard",new CertificateIdCardHandler(this));
        webView.registerHandler("callUp",new CallUpHandler(this));
        webView.registerHandler("goLoginAndRedirect",new GoLoginAndRedirectHandler(this));
        webView.registerHandler("redirectUrl",new RedirectUrlHandler(this));
        webView.registerHandler("goLectureDetailPage",new GoLectureDetailHandler(this));
        webView.registerHandler("goSignDoctorPage",new GoSignDoctorHandler(this));
        webView.registerHandler("goMemberInfoPage",new GoMemberInfoHandler(this));
        webView.registerHandler("goBoundDeviceDetailPage",new GoBoundDeviceDetailHandler(this));
        webView.registerHandler("goBindDevicePage",new ScheduleCallback(this));
        webView.registerHandler("setCurrentHospId",new HospIdActionListener(this));
        webView.registerHandler("uploadAvatar",new RefreshListener(this));
        webView.registerHandler("goBodyCheckScanPage",new CloseWindowBridge(this));
        webView.registerHandler("goPDFViewerPage",new ShowPdfPageBridge(this));
    }

    /**
     * Only activity is checked. A null webView is accepted here and fails later when
     * registerHandlers calls registerHandler on it.
     */
    public JsCallAndroid(Activity activity, JsBridgeWebView webView, int ownerId){
        if(activity == null){
            throw new IllegalArgumentException("JsCallAndroid的构造方法需要一个非空的activity");
        }
        this.webView = webView;
        this.ownerId = ownerId;
        this.activity = activity;
    }
}
