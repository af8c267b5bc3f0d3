/*
 * Static helpers that read device and install facts through the TsApplication singleton: the
 * ANDROID_ID setting, a UUID built from build fields plus that ID, whether this is the main
 * process, and the distribution channel from manifest metadata, which LoginCacheUtil caches after
 * the first lookup.
 */
package com.prinelio.friendread.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.prinelio.friendread.app.TsApplication;

import java.util.UUID;

public class AppUtils {
    public static String getAndroidId() {

        return Settings.System.getString(TsApplication.getsInstance().getContentResolver(), Settings.System.ANDROID_ID);
    }

    /**
     * 获取当前进程名
     *
     * @return 进程名
     */
    private static String getCurrentProcessName() {
        // Keeps the name of the running process whose pid matches ours; with no match the empty
        // string is returned, so isMainProcess reports false.
        int pid = android.os.Process.myPid();
        String processName = "";
        ActivityManager manager = (ActivityManager) TsApplication.getsInstance().getSystemService
                (Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.pid == pid) {
                processName = process.processName;
            }
        }
        return processName;
    }

    public static String getDeviceUuid() {


        // Builds "35" plus twelve digits, each the last digit of a build field's length; a
        // seven-character BOARD adds 7 and a twelve-character MODEL adds 2.
        String m32 = "35" +
                Build.BOARD.length() % 10 + Build.BRAND.length() % 10 +
                Build.DEVICE.length() % 10 + Build.DISPLAY.length() % 10 +
                Build.HOST.length() % 10 + Build.ID.length() % 10 +
                Build.MANUFACTURER.length() % 10 + Build.MODEL.length() % 10 +
                Build.PRODUCT.length() % 10 + Build.TAGS.length() % 10 +
                Build.TYPE.length() % 10 + Build.USER.length() % 10;

        try {
            String androidId = Settings.System.getString(TsApplication.getsInstance().getContentResolver(), Settings.System.ANDROID_ID);
            // If ANDROID_ID comes back null, androidId.hashCode() throws and the catch falls through
            // to the fallback below.
            return new UUID(m32.hashCode(),
                    androidId.hashCode()).toString();
        } catch (Exception e) {
        }

        // Same high half with a fixed low half, so the id then depends only on build field
        // lengths.
        return new UUID(m32.hashCode(),
                "serial".hashCode()).toString();

    }

    //判断当前应用是不是主进程
    public static boolean isMainProcess() {
        return TsApplication.getsInstance().getPackageName().equals(getCurrentProcessName());
    }



    public static String getChannel(Context ctx) {
        // A cached channel wins, so the package manager is read only until a value is stored.
        String cachedChannel = LoginCacheUtil.getInstallChannel();
        if (!TextUtils.isEmpty(cachedChannel)) {
            return cachedChannel;
        }
        String channel = "官方";
        try {
            ApplicationInfo appInfo = ctx.getPackageManager()
                    .getApplicationInfo(ctx.getPackageName(),
                            PackageManager.GET_META_DATA);
            if (appInfo != null) {
                if (appInfo.metaData != null) {
                    // APP_CHANNEL is read only when UMENG_CHANNEL is absent or empty.
                    channel = appInfo.metaData.getString("UMENG_CHANNEL");
                    if (TextUtils.isEmpty(channel))
                        channel = appInfo.metaData.getString("APP_CHANNEL");
                }
                LoginCacheUtil.setInstallChannel(channel);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return channel;
    }

    public static String getEmpty() {
        return "";
    }
}
