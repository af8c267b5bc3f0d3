/*
 * Reports whether the active network is Wi-Fi, which DownloadUtils uses to choose a download type.
 * The ADSuyi privacy setting is checked first, and every failure path answers false.
 */
package cn.zalretro.adsuyi.adapter.toutiao.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.zalretro.adsuyi.ADSuyiSdk;
import cn.zalretro.adsuyi.config.ADSuyiInitConfig;

public class NetworkUtils {

    /**
     * 判断是否为WiFi
     */
    @SuppressLint("MissingPermission")
    public static boolean isWifi(){
        ADSuyiInitConfig config = ADSuyiSdk.getInstance().getConfig();
        // If the ADSuyi config forbids reading Wi-Fi state, the answer is false without querying
        // the system.
        if (config != null && !config.isCanUseWifiState()) {
            return false;
        }
        boolean isWifi = false;
        try {
            ConnectivityManager connManager = (ConnectivityManager) ADSuyiSdk.getInstance().getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            // A missing connectivity service and a missing active network both leave the result
            // false.
            NetworkInfo activeNetInfo = connManager == null ? null : connManager.getActiveNetworkInfo();
            if (activeNetInfo != null && ConnectivityManager.TYPE_WIFI == activeNetInfo.getType()) {
                isWifi = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isWifi;
    }

}
