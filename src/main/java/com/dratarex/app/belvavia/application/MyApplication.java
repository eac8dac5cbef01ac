/*
 * Sets up app-wide state once at process start and exposes it through static fields and a
 * singleton accessor. onCreate computes the debug flag from the manifest's debuggable bit and
 * publishes the instance. It then opens the database session, prepares preferences, logging,
 * notification channels and crash reporting, restores the selected area, and finally starts
 * debugging and statistics tools. The order matters: logging, crash reporting and statistics all
 * read debugMode, so it must be set before them.
 */
package com.dratarex.app.belvavia.application;

import support.app.base.BaseApplication;

import android.content.Context;

import com.baidu.mobstat.StatService;
import com.facebook.stetho.Stetho;
import com.dratarex.app.belvavia.bean.VersionInfo;
import com.dratarex.app.belvavia.dao.DaoMaster;
import com.dratarex.app.belvavia.dao.DaoSession;
import com.dratarex.app.belvavia.dao.MyDaoHelper;
import com.dratarex.app.belvavia.dao.entity.Area;
import com.dratarex.app.belvavia.utils.ApplicationUtils;
import com.dratarex.app.belvavia.utils.LogUtils;
import com.dratarex.app.belvavia.utils.NotificationChannelHelper;
import com.dratarex.app.belvavia.utils.SpUtils;
import com.tencent.bugly.crashreport.CrashReport;

public class MyApplication extends BaseApplication {

    //是否为调试模式
    private static boolean debugMode = false;

    /**
     * Set in onCreate; getInstance returns null until then.
     */
    private static MyApplication instance = null;

    public static int currentAreaId = -1; // 当前选择的城市ID

    /**
     * Assigned in onCreate, either from the saved "area" preference or from Area.defaultArea().
     */
    public static Area currentArea;

    public static boolean areaChanged = false;

    /**
     * volatile, so a write from one thread is seen by readers on other threads without locking.
     */
    public static volatile VersionInfo versionInfo;

    /**
     * Created by initDatabase during onCreate; getDaoSession returns null if called before that.
     */
    private DaoSession daoSession;

    public static MyApplication getInstance() {
        return instance;
    }

    private void initCrashReport() {
        Context context = getApplicationContext();
        // 获取当前包名
        String packageName = context.getPackageName();
        // 获取当前进程名
        String processName = ApplicationUtils.getProcessName(android.os.Process.myPid());
        // 设置是否为上报进程
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // Only the process whose name equals the package name uploads crash reports; if the
        // process name cannot be found, uploading is still allowed.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        // 初始化Bugly
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", debugMode, strategy);
    }

    private void initDatabase() {
        MyDaoHelper daoHelper = new MyDaoHelper(this, "belvavia_user.db", null);
        // getWritableDatabase opens or creates the database file, and this runs on the main thread
        // during startup.
        DaoMaster daoMaster = new DaoMaster(daoHelper.getWritableDatabase());
        daoSession = daoMaster.newSession();
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // FLAG_DEBUGGABLE is set for debuggable builds, so masking it gives true there and false
        // in release builds.
        debugMode = (getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        // Published before the init calls, so code they reach through getInstance sees this
        // object.
        instance = this;

        initDatabase();
        // 初始化SpUtils
        SpUtils.setAppContext(this);
        LogUtils.setEnabled(debugMode);
        NotificationChannelHelper.createNotificationChannels();
        initCrashReport();
        // Two cases fall back to the default area: no saved key, or a saved value that
        // SpUtils.getArea returns as null.
        if (SpUtils.containsKey(this, "area")) {
            Area tempArea = SpUtils.getArea(this, "area");
            if (tempArea != null) {
                currentArea = tempArea;
            } else {
                currentArea = Area.defaultArea();
            }
        } else {
            currentArea = Area.defaultArea();
        }
        // Stetho is started only in debuggable builds.
        if (debugMode) {
            Stetho.initializeWithDefaults(this);
        }
        StatService.start(this);
        StatService.setDebugOn(debugMode);
    }

}
