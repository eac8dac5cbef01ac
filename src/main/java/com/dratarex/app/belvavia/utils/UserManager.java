/*
 * Process-wide holder of the login session: the login state, the token, the user, system-user and
 * member ids, and the last fetched member, account info and user detail. onLoginSuccess sets the
 * state, saves the token and ids through SpUtils, starts background fetches and starts the socket
 * service; logout undoes this and resets networking and web storage. The id and token getters
 * return the in-memory value when logged in and fall back to preferences when the field is unset.
 * When logged out they return an empty value and call the session listener where one is passed.
 * The fetch methods run Retrofit calls on the io scheduler, and consumer classes write the results
 * back here on the main thread.
 */
package com.dratarex.app.belvavia.utils;

import android.content.Context;
import android.text.TextUtils;

import com.dratarex.app.belvavia.application.MyApplication;
import com.dratarex.app.belvavia.bean.AccountInfo;
import com.dratarex.app.belvavia.bean.CommonEvent;
import com.dratarex.app.belvavia.bean.Member;
import com.dratarex.app.belvavia.bean.UserDetailInfo;
import com.dratarex.app.belvavia.dao.entity.UserInfo;
import com.dratarex.app.belvavia.websocketUtils.SocketService;

import java.util.List;

import app.network.RetrofitProvider;
import app.network.api.MemberApi;
import app.network.api.UserApi;
import app.ui.base.SessionListener;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import org.greenrobot.eventbus.EventBus;

public class UserManager {
    /**
     * An empty token means not held in memory; getToken then reloads it from preferences.
     */
    private String token = "";
    /**
     * -1 marks an id not cached in memory; the getters then read it from SharedPreferences.
     */
    private int userId = -1;
    private int sysUserId = -1;
    private int memberId = -1;
    private Member member = null;
    /**
     * Package-private so AccountInfoConsumer can store fetched data here directly; userDetail
     * below works the same way for UserDetailConsumer.
     */
    AccountInfo accountInfo;
    private String account;
    UserDetailInfo userDetail;

    /**
     * Static and volatile so every thread sees the latest state: initSocket sets 1, onLoginSuccess
     * sets 2 and logout sets 0.
     */
    private volatile static int loginState;  //0已退出 1连接websocket中 2已经登录成功

    public void setSysUserId(Context context, int sysUserId) {
        // Ids of zero or less are ignored, so neither the field nor the stored value changes.
        if (sysUserId <= 0) return;
        this.sysUserId = sysUserId;
        SpUtils.putValue(context, "sysUserId", sysUserId);
    }

    public void setUserId(Context context, int userId) {
        if (userId <= 0) return;
        this.userId = userId;
        SpUtils.putValue(context, "userId", userId);
    }

    public boolean isLoggedIn() {
        return loginState == 2;
    }

    public boolean isConnecting() {
        return loginState == 1;
    }

    public boolean isLoggedOut() {
        return loginState == 0;
    }

    private UserManager() {}

    /**
     * The JVM creates INSTANCE on first access to the holder class, which makes creation lazy and
     * thread-safe.
     */
    public static class SingletonHolder{
        static UserManager INSTANCE = new UserManager();
    }

    public static UserManager getInstance(){
        return SingletonHolder.INSTANCE;
    }

    /**
     * Updates memory only, for a token that was just read from preferences.
     */
    private void setTokenLocal(String token) {
        if (!TextUtils.isEmpty(token)) {
            this.token = token;
        }
    }

    public void setToken(Context context, String token){
        if (!TextUtils.isEmpty(token)) {
            this.token = token;
            SpUtils.putValue(context, "token", token);
        }
    }

    /**
     * Stores an empty string rather than removing the key, so containsKey still reports "token".
     */
    public void clearToken(Context context){
        token = "";
        SpUtils.putValue(context, "token", "");
    }

    public String getMemberName() {
        if (isLoggedIn()) {
            return account;
        }
        return "";
    }

    public void setAccount(String account) {
        this.account = account;
    }

    /**
     * Marks the session as connecting and stops the socket service; nothing here starts it again.
     */
    public void initSocket(Context context){

        loginState = 1;
        SocketService.stopSocketService(context);
    }

    /**
     * 用户登录成功
     */
    public void onLoginSuccess(Context context, String token, int sysUserId, int userId, int memberId) {
        // The state becomes logged-in before the token and ids are saved, so any getter called
        // from here on takes the logged-in path.
        loginState = 2;
        setToken(context, token);
        // Each setter ignores ids of zero or less, so login passing -1 keeps whatever was saved
        // before. Example: after logout(ctx, false) and then login(ctx, t), the fields are -1, and
        // the getters read the earlier ids back from preferences.
        setSysUserId(context, sysUserId);
        setUserId(context, userId);
        setMemberId(context, memberId);
        //获取用户信息
        fetchMember();
        fetchUserDetail();
        //登录socket
        SocketService.startSocketService(context);
    }

    public void login(Context context, String token) {
        onLoginSuccess(context, token, -1, -1, -1);
    }

    /**
     * With clearToken false only the in-memory ids are reset, and the token and ids stay in
     * preferences. member, accountInfo and userDetail stay in memory, but their getters return
     * null while logged out.
     */
    public void logout(Context context, boolean clearToken) {
        loginState = 0;
        if (clearToken){
            clearToken(context);
            SpUtils.putValue(context, "memberId", -1);
            SpUtils.putValue(context, "userId", -1);
            SpUtils.putValue(context, "sysUserId", -1);
        }
        memberId = -1;
        userId = -1;
        sysUserId = -1;
        SocketService.stopSocketService(context);
        RetrofitProvider.resetRetrofit();
        WebViewUtils.clearWebStorage();
        // After networking and web storage are reset, this event asks subscribers to reload the
        // original URL.
        EventBus.getDefault().post(new CommonEvent(CommonEvent.TYPE_RELOAD_ORIGIN_URL));
    }

    /**
     * When logged in with an empty field, it reads the saved token and caches it if it is not
     * empty. When not logged in it returns an empty string without reading preferences.
     */
    public String getToken(Context context){
        if (isLoggedIn()) {
            if (!TextUtils.isEmpty(this.token)) {
                return this.token;
            } else {
                String tokenLocal = loadToken(context, "");
                setTokenLocal(tokenLocal);
                return tokenLocal;
            }
        }
        return "";
    }

    public int getUserIdWithCallback(Context context, SessionListener listener){
        return getUserId(context, -1, listener);
    }

    /**
     * When logged in, it returns the cached id or else reads preferences with defUserId as the
     * default and caches only a positive result. When not logged in, it calls onSessionExpired and
     * returns -1 whatever defUserId is.
     */
    public int getUserId(Context context, int defUserId, SessionListener listener){
        if (isLoggedIn()) {
            if (this.userId != -1) {
                return this.userId;
            } else {
                int userIdLocal = loadUserId(context, defUserId);
                cacheUserId(userIdLocal);
                return userIdLocal;
            }
        }
        if (listener != null) listener.onSessionExpired();
        return -1;
    }

    public int loadUserId(Context context, int defUserId){
        return SpUtils.getInt(context, "userId", defUserId);
    }

    public int loadSysUserId(Context context, int defSysUserId){
        return SpUtils.getInt(context, "sysUserId", defSysUserId);
    }

    private void cacheUserId(int userId){
        if (userId > 0) {
            this.userId = userId;
        }
    }

    public int getSysUserIdWithCallback(Context context, SessionListener listener){
        return getSysUserId(context, -1, listener);
    }

    /**
     * Same flow as getUserId, applied to the system-user id and its own preference key.
     */
    public int getSysUserId(Context context, int defSysUserId, SessionListener listener){
        if (isLoggedIn()) {
            if (this.sysUserId != -1) {
                return this.sysUserId;
            } else {
                int sysUserIdLocal = loadSysUserId(context, defSysUserId);
                cacheSysUserId(sysUserIdLocal);
                return sysUserIdLocal;
            }
        }
        if (listener != null) listener.onSessionExpired();
        return -1;
    }

    private void cacheSysUserId(int sysUserId){
        if (sysUserId > 0) {
            this.sysUserId = sysUserId;
        }
    }

    /**
     * Looks up the local UserInfo rows whose SYS_USER_ID matches the current system-user id and
     * returns the first, or null if there is none. The null listener means no expiry callback from
     * this lookup.
     */
    public UserInfo getUserInfo(){
        if (isLoggedIn()) {
            List<UserInfo> list = MyApplication.getInstance().getDaoSession().getUserInfoDao().queryRaw(
                    "where SYS_USER_ID=?", String.valueOf(getSysUserId(MyApplication.getInstance(), -1, null)));
            if (!list.isEmpty()) return list.get(0);
        }
        return null;
    }

    public Member getMember() {
        if (isLoggedIn()) {
            return member;
        }
        return null;
    }

    /**
     * Unlike getMember, this requires a listener: when logged out it is called without a null
     * check.
     */
    public UserDetailInfo getUserDetailInfo(SessionListener listener){
        if (isLoggedIn()) {
            return userDetail;
        }
        listener.onSessionExpired();
        return null;
    }

    public void fetchUserDetail(){
        fetchUserDetailInfo(null);
    }

    public String loadToken(Context context, String defToken){
        return SpUtils.getString(context, "token", defToken);
    }

    public int loadMemberId(Context context, int defMemberId) {
        return SpUtils.getInt(context, "memberId", defMemberId);
    }

    public void cacheMemberId(int memberId) {
        if (memberId > 0) {
            this.memberId = memberId;
        }
    }

    public void setMemberId(Context context, int memberId) {
        if (memberId <= 0) return;
        this.memberId = memberId;
        SpUtils.putValue(context, "memberId", memberId);
    }

    public int getMemberId(Context context, SessionListener listener){
        return getMemberId(context, -1, listener);
    }

    /**
     * Same flow as getUserId, applied to the member id.
     */
    public int getMemberId(Context context, int defMemberId, SessionListener listener){
        if (isLoggedIn()) {
            if (this.memberId != -1) {
                return this.memberId;
            } else {
                int memberId = loadMemberId(context, defMemberId);
                cacheMemberId(memberId);
                return memberId;
            }
        }
        if (listener != null) listener.onSessionExpired();
        return -1;
    }

    public interface MemberCallback{
        void onResult(boolean success, Member member);
    }

    public void fetchMember() {
        fetchMemberInfo(null);
    }

    /**
     * Both consumers get the same callback, so it hears about server results and transport errors
     * alike. The callback may be null.
     */
    public void fetchMemberInfo(MemberCallback callback) {
        RetrofitProvider.getPrimaryRetrofit().create(MemberApi.class)
                .getDefaultMember()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MemberInfoConsumer(this, callback), new ErrorConsumer(this, callback));
    }

    public void setMember(Member member) {
        this.member = member;
    }

    public void setAccountInfo(AccountInfo accountInfo) {
        this.accountInfo = accountInfo;
    }

    /**
     * listener must not be null, because it is called without a check when logged out.
     */
    public AccountInfo getAccountInfo(SessionListener listener){
        if (isLoggedIn()) {
            return accountInfo;
        }
        listener.onSessionExpired();
        return null;
    }

    /**
     * Transport errors report failure through the lambda without logging; a succeeded response is
     * stored by AccountInfoConsumer.
     */
    public void fetchAccountInfo(AccountInfoCallback callback) {
        RetrofitProvider.getPrimaryRetrofit().create(UserApi.class)
                .getUserAccount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AccountInfoConsumer(this, callback), throwable -> {
                    if (callback != null) callback.onResult(false, null);
                });
    }

    public interface AccountInfoCallback{
        void onResult(boolean success, AccountInfo accountInfo);
    }

    public interface UserDetailCallback{
        void onResult(boolean success, UserDetailInfo userDetailInfo);
    }


    /**
     * As with fetchAccountInfo, transport errors only report failure; UserDetailConsumer stores a
     * succeeded response in userDetail.
     */
    public void fetchUserDetailInfo(UserDetailCallback callback){
        RetrofitProvider.getPrimaryRetrofit().create(UserApi.class)
                .getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserDetailConsumer(this, callback), throwable -> {
                    if (callback != null) callback.onResult(false, null);
                });
    }

}
