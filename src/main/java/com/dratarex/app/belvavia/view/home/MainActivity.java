/*
 * Hosts the four main tabs (home, hospital, messages, mine) in a ViewPager that cannot be swiped,
 * with an AlphaTabsIndicator driving page changes and badges. At creation it builds the pages,
 * asks the presenter for the hospital notice, checks install permission for a pending update and
 * tries auto-login from the saved user ID and token. Presenter results come back through
 * onTokenValidated, onSysMsgNumGot and onHospitalNoticeGot. EventBus events refresh the system
 * message count or switch tabs. canClick blocks the message and mine tabs until the user logs in,
 * and login results return through onActivityResult.
 */
package com.dratarex.app.belvavia.view.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;

import com.dratarex.app.belvavia.R;
import com.dratarex.app.belvavia.application.MyApplication;
import com.dratarex.app.belvavia.bean.CommonEvent;
import com.dratarex.app.belvavia.bean.HospitalNoticeBean;
import com.dratarex.app.belvavia.dao.MyDaoUtils;
import com.dratarex.app.belvavia.utils.ActivityStack;
import com.dratarex.app.belvavia.utils.LogUtils;
import com.dratarex.app.belvavia.utils.UserManager;
import com.dratarex.app.belvavia.view.advisory.audio.AlertPlayer;
import com.dratarex.app.belvavia.view.customeview.NoScrollViewPager;
import com.dratarex.app.belvavia.view.message.MessageFragment;
import com.dratarex.app.belvavia.view.user.LoginActivity;
import com.dratarex.app.belvavia.websocketUtils.bean.ReceiverSocketMsg;
import com.yinglan.alphatabs.AlphaTabsIndicator;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import app.common.base.core.contract.main.MainView;
import app.presenter.PresenterContract;
import app.presenter2.MainPresenter;
import app.ui.base.BaseMvpActivity;

/**
 * 首页展示的主Activity, 包含多个Fragment
 */
public class MainActivity extends BaseMvpActivity<MainPresenter> implements MainView, AlphaTabsIndicator.ClickChecker {
    /**
     * viewpager
     */
    private NoScrollViewPager viewPager;
    /**
     * MineFragment
     */
    private MineFragment mineFragment;
    /**
     * MessageFragment
     */
    private MessageFragment messageFragment;
    /**
     * HospitalFragment
     */
    private HospitalFragment hospitalFragment;

    private Toolbar toolbar;
    private AlphaTabsIndicator alphaTabsIndicator;
    private MainPagerAdapter pagerAdapter;

    /**
     * 上一次点击返回键的时间
     */
    private long lastBackPressTime;
    /**
     * Holds the raw system message count from the last onSysMsgNumGot, before the badge cap of 99;
     * being static, it is shared by every instance of this activity.
     */
    public static int sysMsgNum;

    /**
     * 检查安装权限
     */
    private void checkInstallPermission() {
        // Runs only when update info is present. On Android O and above, installing the downloaded
        // package needs the install-unknown-apps permission, so without it a dialog asks for it
        // first; older versions show the update dialog directly.
        if (MyApplication.versionInfo != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                boolean canInstall = getPackageManager().canRequestPackageInstalls();
                if (!canInstall) {
                    showTwoButtonDialog(getString(R.string.t_update_un_caption), getString(R.string.t_update_un_content),
                            getString(R.string.t_update_positive), getString(R.string.t_update_negative), false,
                            new MainUpdateListener(this));
                } else {
                    showUpdateDialog();
                }
            } else {
                showUpdateDialog();
            }
        }
    }

    /**
     * 退出APP或关闭所有Activity
     */
    final void exitApp() {
        // Logs out with the second argument false, then finishes every activity held in
        // ActivityStack.
        UserManager.getInstance().logout(this, false);
        ActivityStack.finishAll();
    }

    /**
     * 刷新咨询的Badge
     */
    private void refreshAskUnreadBadge() {
        // Counts the unread advisory items for the current user ID and shows that number on tab 3.
        int allAskUnReadNum = MyDaoUtils.getAllAskUnReadNum(UserManager.getInstance().getSysUserIdWithCallback(this,
                null));
        alphaTabsIndicator.getTabView(3).showNumber(allAskUnReadNum);
    }

    /**
     * 显示新版本下载对话框
     */
    private void showUpdateDialog() {
        new UpdateDialog(this, MyApplication.versionInfo, new MainUpdateDialogListener(this)).show();
    }

    public void initPresenter() {
        // Only releases the presenter when one exists; unlike MineFragment.initPresenter, it
        // requests no data.
        if (presenter != null) {
            presenter.release();
        }
    }

    /**
     * 切换到首页tab
     */
    public void goHomeTab() {
        viewPager.setCurrentItem(0);
    }

    /**
     * 选择tab
     */
    public void selectTab(int tabIndex) {
        viewPager.setCurrentItem(tabIndex);

    }

    /**
     * 隐藏TabBadge
     */
    public void hideTabBadge(int index) {
        alphaTabsIndicator.getTabView(index).removeShow();
    }

    /**
     * 请求码: 1002 消息tab登录, 1003 我的tab登录, 1004 安装权限
     */
    @SuppressLint("NewApi")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes 1002 and 1003 come from canClick, 1004 is for the install permission, and
        // any other code is forwarded to hospitalFragment.
        if (Activity.RESULT_OK == resultCode) {
            // A successful 1002 login does nothing here, so the message tab is not opened
            // automatically.
            if (requestCode != 1002) {
                if (requestCode == 1003) {
                    //登录后刷新用户信息
                    mineFragment.initPresenter();
                } else if (requestCode == 1004) {
                    showUpdateDialog();
                } else {
                    hospitalFragment.onActivityResult(requestCode, resultCode, data);
                }
            }

        } else {
            // For 1004 the result code alone is not relied on; the permission is read again from
            // the package manager.
            if (requestCode == 1004) {
                boolean canInstall = getPackageManager().canRequestPackageInstalls();
                if (canInstall) {
                    showUpdateDialog();
                } else {
                    //拒绝安装权限
                    if (MyApplication.versionInfo.isForce()) {
                        showLongToast(getString(R.string.install_permission_denied_close));
                        exitApp();
                    }
                }
            } else if (requestCode != 1002 && requestCode != 1003) {
                hospitalFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
        // The base class always gets the result last, after the tab-specific handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // On the hospital tab (index 1) the fragment may take the back press first, for example to
        // go back inside its page.
        if (viewPager.getCurrentItem() == 1 && hospitalFragment.handleBackPressed()) {
            return;
        }
        long curTime = System.currentTimeMillis();
        long interval = curTime - lastBackPressTime;
        // Pressing back twice within 2 seconds exits. A first press at 10000 ms sets the mark and
        // shows a toast; a press at 11500 ms (interval 1500) finishes all activities, while one at
        // 12500 ms (interval 2500) only shows the toast again. Because the mark starts at 0, the
        // first press always shows the toast.
        if (interval > 2 * 1000) {
            lastBackPressTime = curTime;
            showShortToast(getString(R.string.press_again_to_exit));
        } else {
            ActivityStack.finishAll();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(R.layout.activity_main);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        viewPager = (NoScrollViewPager) findViewById(R.id.mViewPager);
        // Swiping is turned off, so pages change only through the tab indicator or setCurrentItem.
        viewPager.setNoScroll(true);
        // The adapter constructor creates the four fragments and fills the hospitalFragment,
        // messageFragment and mineFragment fields, so those fields are set from this point on.
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(pagerAdapter);
        // With four pages, a limit of 4 keeps every page alive, so fragment state and web content
        // survive tab switches.
        viewPager.setOffscreenPageLimit(4);

        // The notice arrives in onHospitalNoticeGot, where it is shown only if the load succeeded
        // and returned a bean.
        presenter.loadHospitalNotice();
        alphaTabsIndicator = (AlphaTabsIndicator) findViewById(R.id.alphaIndicator);

        // The extra "goIndexFragment" is a tab index, and -1 means none was given. The same extra
        // is read again in onNewIntent.
        int goFrg = getIntent().getIntExtra("goIndexFragment", -1);
        if (goFrg != -1) {
            viewPager.setCurrentItem(goFrg);
            LogUtils.logInfo("MainActivity", "indexFrg:" + goFrg);
        }

        //检查更新安装权限
        checkInstallPermission();
        // When logged out, the token is validated only if both a saved user ID (default -1) and a
        // non-empty token exist; the result comes back through onTokenValidated.
        if (UserManager.getInstance().isLoggedOut()) {
            //使用本地保存的用户ID和Token自动登录
            int sysUserId = UserManager.getInstance().loadSysUserId(this, -1);
            String token = UserManager.getInstance().loadToken(this, "");
            if (sysUserId != -1 && !TextUtils.isEmpty(token)) {
                presenter.validateToken(sysUserId, token);
            }
        } else if (UserManager.getInstance().isLoggedIn()) {
            // When already logged in, the mine tab reloads its account and user info.
            if (mineFragment != null) {
                mineFragment.initPresenter();
            }
        }
        alphaTabsIndicator.setViewPager(viewPager);
        alphaTabsIndicator.setClickChecker(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissLoading();
    }

    @Subscribe
    @Override
    public void onMessageEvent(ReceiverSocketMsg message) {
        // Both a system message push and a reopened socket reload the system message count; any
        // other message is left to the base class.
        switch (message.getM()) {
            case "onReceiveSys":
                LogUtils.logError("MainActivity", "receive sysMsg from EventBus");
                presenter.loadSysMsgNum();
                break;
            case "onOpen":
                //Socket连接打开，重新刷新数量
                presenter.loadSysMsgNum();
                break;
            default:
                super.onMessageEvent(message);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        LogUtils.logInfo("MainActivity", "onNewIntent");
        super.onNewIntent(intent);
        int goFrg = intent.getIntExtra("goIndexFragment", -1);
        // For the hospital tab (index 1), a non-empty "url" extra is loaded into the existing
        // fragment before the tab is switched.
        if (goFrg == 1) {
            String url = intent.getStringExtra("url");
            LogUtils.logError("MainActivity", "url from Intent:" + url);
            if (!TextUtils.isEmpty(url)) {
                if (hospitalFragment != null) {
                    hospitalFragment.setUrl(url);
                    hospitalFragment.loadCurrentUrl();
                }
            }
        }
        if (goFrg != -1) {
            viewPager.setCurrentItem(goFrg);
            LogUtils.logInfo("MainActivity", "indexFrg:" + goFrg);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Badges are refreshed on every resume when logged in; when logged out, the message (2)
        // and mine (3) badges are cleared.
        if (UserManager.getInstance().isLoggedIn()) {
            refreshAskUnreadBadge();
            presenter.loadSysMsgNum();
        } else {
            hideTabBadge(2);
            hideTabBadge(3);
        }
    }

    @Override
    public void onSessionExpired() {
        showShortToast(getString(R.string.please_login_again));
        startActivity(new Intent(this, LoginActivity.class));
    }

    /**
     * 点击tab前检查登录状态, 未登录时跳转登录页并拦截点击
     */
    @Override
    public boolean canClick(int currentItem) {
        // Only tabs 2 and 3 need login. When logged out, the login screen opens with request code
        // 1002 (tab 2) or 1003 (tab 3), and returning false blocks the tab switch.
        if (currentItem == 2 || currentItem == 3) {
            if (UserManager.getInstance().isLoggedIn()) {
                return true;
            }
            int code;
            if (currentItem == 2) {
                code = 1002;
            } else {
                code = 1003;
            }
            //如果当前是未登录状态，先取消Token验证
            presenter.cancelValidateToken();
            LogUtils.logInfo("login", "cancel tokenValidate, start login");
            startActivityForResult(new Intent(this, LoginActivity.class), code);
            return false;
        }
        return true;
    }

    /**
     * On success the mine tab reloads its data; on failure the user is asked to log in by hand.
     */
    public void onTokenValidated(boolean success, String msg) {
        if (success) {
            if (mineFragment != null) {
                mineFragment.initPresenter();
            }
        } else {
            showShortToast(getString(R.string.auto_login_fail_manual));
            LogUtils.logError("login", "validate token fail：" + msg);
        }
    }

    @Override
    public MainPresenter createPresenter() {
        return new MainPresenter();
    }

    public void onSysMsgNumGot(boolean success, String msg, int sysNum) {
        LogUtils.logError("onGetNewSysMsgNum, succeed" + success + ", msg:" + msg + ", num:" + sysNum);
        // The static field keeps the uncapped value; only the local copy is capped for display.
        sysMsgNum = sysNum;
        int num = sysMsgNum;
        // The badge shows at most 99: a count of 150 displays as 99. Any positive count also plays
        // the alert sound.
        num = num <= 99 ? num : 99;
        if (num > 0) {
            AlertPlayer.playAlert(this);
            alphaTabsIndicator.getTabView(2).showNumber(num);
        } else {
            hideTabBadge(2);
        }
    }

    @Subscribe
    public void onMessageEvent(CommonEvent event) {
        switch (event.getType()) {
            // 切换tab
            case CommonEvent.TYPE_GO_SPECIFIED_TAB:
                try {
                    // The "tabIndex" parameter is unboxed to int. A missing key throws
                    // NullPointerException and a non-Integer value throws ClassCastException; both
                    // are caught and printed, leaving the tab unchanged.
                    selectTab((int) event.getParams().get("tabIndex"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    public void onHospitalNoticeGot(boolean success, String msg, HospitalNoticeBean bean) {
        if (success && bean != null) {
            showSingleButtonDialog(bean.getTitle(), bean.getContent(), getString(R.string.t_lec_kown), false,
                    new MainExitListener(this));
        }
    }

    public interface MainTabListener {
    }


    /**
     * Serves as both the page source and the page-change listener (registered in onCreate), so it
     * can update tab badges when pages are selected.
     */
    private class MainPagerAdapter extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener {

        private List<Fragment> fragments = new ArrayList<>();

        public MainPagerAdapter(FragmentManager fm) {
            super(fm);
            // The launching intent's "url" becomes the hospital fragment's start page.
            String url = getIntent().getStringExtra("url");
            LogUtils.logError("MainActivity", "url from Intent:" + url);
            hospitalFragment = HospitalFragment.newInstance(url);
            messageFragment = MessageFragment.newInstance(null);
            mineFragment = MineFragment.newInstance(null);
            // The order added here fixes the tab indexes used across this class: 0 home, 1
            // hospital, 2 message, 3 mine.
            fragments.add(HomeFragment.newInstance(null));
            fragments.add(hospitalFragment);
            fragments.add(messageFragment);
            fragments.add(mineFragment);

        }


        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Selecting home lowers its badge by one (for example 3 becomes 2); selecting tab 2 or
            // 3 clears that tab's badge.
            if (position == 0) {
                alphaTabsIndicator.getTabView(0).showNumber(alphaTabsIndicator.getTabView(0).getBadgeNumber() - 1);
            } else if (2 == position) {
                alphaTabsIndicator.getCurrentItemView().removeShow();
            } else if (3 == position) {
                alphaTabsIndicator.getCurrentItemView().removeShow();
            }

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }
}
