/*
 * Static helpers that read device and package state from Android system services: screen metrics,
 * version info, running services, process names and app icons. They also convert units, format
 * numbers to two decimals, make UUIDs and copy text to the clipboard. Each method stands alone,
 * but spToPx and dpToPx read display metrics from the MyApplication singleton rather than a passed
 * Context, so that instance must exist when they run.
 */
package com.dratarex.app.belvavia.utils;

import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.WindowManager;

import com.dratarex.app.belvavia.application.MyApplication;
import com.dratarex.app.belvavia.utils.glide.ImageUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.List;
import java.util.UUID;

public class ApplicationUtils {

    // 获取屏幕宽度
    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    /**
     * Returns pixels as {width, height}, read from the same display metrics that getScreenWidth
     * uses for index 0.
     */
    public static int[] getScreenSize(Context context) {
        int[] size = new int[2];
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        size[0] = outMetrics.widthPixels;
        size[1] = outMetrics.heightPixels;

        return size;
    }

    // 获取版本号
    public static int getVersionCode(Context context) {
        // Stays -1 when the package lookup throws NameNotFoundException, and getVersionName
        // likewise returns an empty string.
        int versionCode = -1;
        PackageInfo pinfo;
        try {
            pinfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            versionCode = pinfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("ApplicationUtils", e.getMessage());
        }
        return versionCode;
    }

    public static String getVersionName(Context context) {
        String versionName = "";
        PackageInfo pinfo;
        try {
            pinfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            versionName = pinfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("ApplicationUtils", e.getMessage());
        }

        return versionName;
    }

    public static int spToPx(int sp) {
        // applyDimension scales by the display's font-scaled density and the int cast truncates,
        // e.g. 15 sp at a scaled density of 2.0 gives 30.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, MyApplication.getInstance().getResources().getDisplayMetrics());
    }

    public static String formatDouble(double data) {
        // The pattern always prints two fraction digits but no integer digit for values below 1,
        // so 0.5 formats as ".50" and the branch below turns it into "0.50".
        DecimalFormat decimalFormat = new DecimalFormat("#.00");
        String result = decimalFormat.format(data);
        if (result.startsWith(".")) {
            result = "0" + result;
        }
        return result;
    }

    public static String getProcessName(int pid) {

        BufferedReader reader = null;

        try {
            // cmdline holds the process arguments separated by NUL bytes; readLine returns them as
            // one line and trim strips the trailing NULs because they sort below the space
            // character.
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();

            if (!TextUtils.isEmpty(processName)) {

                processName = processName.trim();

            }

            return processName;

        } catch (Throwable throwable) {

            throwable.printStackTrace();

        } finally {

            try {

                if (reader != null) {

                    reader.close();

                }

            } catch (IOException exception) {

                exception.printStackTrace();

            }

        }

        // Reached only when reading failed, so any Throwable yields null.
        return null;

    }

    public static String formatFloat(float data) {
        // Same two-decimal rule as formatDouble, applied to a float.
        DecimalFormat decimalFormat = new DecimalFormat("#.00");
        String result = decimalFormat.format(data);
        if (result.startsWith(".")) {
            result = "0" + result;
        }
        return result;
    }

    public static String generateUuid() {
        return UUID.randomUUID().toString();
    }

    public static boolean isServiceRunning(Context context, String serviceName) {

        boolean isRunning = false;

        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);

        // Only the first 40 running services are checked, by exact match on the component class
        // name, so serviceName must be the fully qualified class name.
        List<ActivityManager.RunningServiceInfo> lists = am.getRunningServices(40);

        if (lists.size() <= 0) {
            return false;
        }

        for (int i = 0; i < lists.size(); i++) {

            String runningServiceName = lists.get(i).service.getClassName()
                    .toString();

            if (runningServiceName.equals(serviceName)) {

                isRunning = true;

                break;

            }

        }

        return isRunning;

    }

    /**
     * 获取应用icon
     * 判断8.0
     */
    public static Bitmap getAppIcon(PackageManager pm, String packageName) {

        // On API 26 and above the icon is converted by ImageUtils. Below that it is cast directly
        // to BitmapDrawable, and any failure, including a cast error for another drawable type,
        // returns null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return ImageUtils.getAppIconBitmap(pm, packageName);
        }

        Drawable drawable;
        try {
            drawable = pm.getApplicationIcon(packageName);
            return ((BitmapDrawable) drawable).getBitmap();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public static int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, MyApplication.getInstance().getResources().getDisplayMetrics());
    }

    /**
     * 复制内容到剪贴板
     */
    public static void copyToClipboard(Context context, String label, String text) {
        //获取剪贴板管理器
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The label is the clip's user-visible description; the text is stored as plain text.
        ClipData clipData = ClipData.newPlainText(label, text);
        cm.setPrimaryClip(clipData);
    }
}
