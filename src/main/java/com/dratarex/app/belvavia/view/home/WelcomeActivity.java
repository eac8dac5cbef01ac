/*
 * Launch screen that logs out any stored session, asks the presenter for gateway info, and then
 * reacts to the answer. On a good answer it stores the version info, installs the service URLs,
 * may revalidate a saved token and clear the web cache, and schedules the next step. A successful
 * token check opens MainActivity at once and cancels the scheduled runnables, and each failure
 * shows a single-button tip dialog.
 */
package com.dratarex.app.belvavia.view.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.ImageView;

import base.app.core.mvp.contract.view.WelcomeView;
import app.network.RetrofitProvider;
import app.presenter.PresenterContract;
import app.presenter2.WelcomePresenter;
import app.ui.base.BaseMvpActivity;
import app.config.HospitalUrlBuilder;

import com.dratarex.app.belvavia.R;
import com.dratarex.app.belvavia.application.MyApplication;
import com.dratarex.app.belvavia.bean.GateWayInfo;
import com.dratarex.app.belvavia.bean.UrlsInfo;
import com.dratarex.app.belvavia.utils.ApplicationUtils;
import com.dratarex.app.belvavia.utils.LogUtils;
import com.dratarex.app.belvavia.utils.SpUtils;
import com.dratarex.app.belvavia.utils.UserManager;
import com.dratarex.app.belvavia.utils.WebViewUtils;
import com.jaeger.library.StatusBarUtil;

public class WelcomeActivity extends BaseMvpActivity<WelcomePresenter> implements WelcomeView {

  /**
   * Set by WelcomeActivity_ViewBinding and used to make the status bar translucent over the image.
   */
  ImageView ivWelcome;

  /**
   * Loaded in onGetBaseInfo; an id of -1 or an empty token means there is no saved session, so
   * validateToken is not called.
   */
  private int savedUserId;
  private String savedToken;
  private Handler handler;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Marks the first launch as done in preferences before any network work starts.
    SpUtils.putValue(this, "isFirst", false);
    // 初始化
    initData();
  }

  @Override
  protected void setStatusBarColorPrimary() {
    StatusBarUtil.setTranslucentForImageView(this, 0, ivWelcome);
  }

  private void initData() {
    initView(R.layout.activity_welcome);
    // The handler must exist before the gateway request, because onGetBaseInfo posts to it.
    handler = new Handler();
    // 进入应用时把已登录的用户退出
    UserManager.getInstance().logout(this, false);
    // 每次进入应用时都获取
    presenter.getGateWayInfo(0, 0, ApplicationUtils.getVersionCode(this), 1);
  }

  @Override
  public WelcomePresenter createPresenter() {
    return new WelcomePresenter();
  }

  public void onValidateToken(boolean success, String failReason) {
    // 验证token
    LogUtils.logInfo("WelcomeActivity", "ValidateToken, success:" + success + ", msg:" + failReason);
    // Removing every pending callback stops the delayed WelcomeToMainRunnable from running after
    // MainActivity has already started; a failed check changes nothing and lets that runnable run.
    if (success) {
      handler.removeCallbacksAndMessages(null);
      startActivity(new Intent(this, MainActivity.class));
      this.finish();
    }
  }

  public void onGetBaseInfo(boolean success, String failReason, GateWayInfo data) {
    LogUtils.logError("WelcomeActivity", "getBaseInfo:" + data);
    // The single & evaluates both sides, but the result is true only when the call succeeded and
    // data is non-null.
    if (success & data != null) {
      // 获取基础信息后
      MyApplication.versionInfo = data.getVersion();
      if (!data.isStatus()) {
        // 网关服务器状态值为false时，提示
        LogUtils.logError("WelcomeActivity", "server status false");
        String tips = TextUtils.isEmpty(data.getMessage()) ?
            getString(R.string.get_base_info_error_tips) : data.getMessage();
        showTipDialog(getString(R.string.tips), tips);
      } else {
        UrlsInfo urlsInfo = data.getUrls();
        // All four URLs must be non-blank after trimming; otherwise nothing is installed and the
        // generic error tip is shown.
        if (urlsInfo != null &&
            !TextUtils.isEmpty(urlsInfo.getWeb().trim()) &&
            !TextUtils.isEmpty(urlsInfo.getCoreApi().trim()) &&
            !TextUtils.isEmpty(urlsInfo.getWebSocket().trim()) &&
            !TextUtils.isEmpty(urlsInfo.getPayment().trim())) {
          HospitalUrlBuilder.setUrls(urlsInfo);

          // The order here is that URLs are set, then Retrofit is reset, and only after that is a
          // token request made.
          RetrofitProvider.resetRetrofit();
          // 验证一下是否处于登录状态
          savedUserId = UserManager.getInstance().loadSysUserId(this, -1);
          savedToken = UserManager.getInstance().loadToken(this, "");
          if (savedUserId != -1 && !TextUtils.isEmpty(savedToken)) {
            presenter.validateToken(savedUserId, savedToken);
          }
          // Example: a stored 3 with a server 5 stores 5, notifies logout and clears the WebView
          // cache; a server 3 leaves it alone; no stored value (-1) triggers on any positive
          // server version; a server 0 skips the check.
          if (data.getWebVersion() > 0) {
            int webVersion = SpUtils.getInt(this, "webVersion", -1);
            // 如果服务端的web版本大于记录的版本，清空web缓存，并退出登录状态
            if (webVersion == -1 || data.getWebVersion() > webVersion) {
              SpUtils.putValue(this, "webVersion", data.getWebVersion());
              WebViewUtils.notifyLogout();
              WebViewUtils.clearWebView(new WebView(this));
            }
          }
          handler.postDelayed(new WelcomeToMainRunnable(this), 1000);
        } else {
          // 数据有问题，提示
          showTipDialog(getString(R.string.tips),
              getString(R.string.get_base_info_error_tips));
        }
      }
    } else {
      MyApplication.versionInfo = null;
      // On failure, the version info is cleared and WelcomeSetupRunnable is posted after 200 ms
      // alongside the retrying tip.
      handler.postDelayed(new WelcomeSetupRunnable(this), 200);
      // 获取基础信息出错时，弹窗提示
      showTipDialog(getString(R.string.tips),
          getString(R.string.get_base_info_error_retrying));
    }
  }

  /**
   * Every tip dialog uses one close button and a WelcomeUpdateListener bound to this activity.
   */
  private void showTipDialog(String title, String message) {
    showSingleButtonDialog(title,
        message,
        getString(R.string.close),
        false,
        new WelcomeUpdateListener(this));
  }
}
