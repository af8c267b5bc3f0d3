/*
 * Maps the ADSuyi download-tip setting to the download type placed on Toutiao ad requests, with a
 * helper for checking the OS API level.
 */
package cn.zalretro.adsuyi.adapter.toutiao.util;

import android.os.Build;

import cn.zalretro.adsuyi.ADSuyiSdk;

public class DownloadUtils {

    /**
     * 系统版本是否不高于 API 22
     */
    public static boolean isLegacyOs(){
        return Build.VERSION.SDK_INT <= 22;
    }

    /**
     * 获得下载类型
     */
    public static int getDownloadType(){
        // Tip 1 gives 0 on Wi-Fi and 1 otherwise, tip 2 always gives 1, and any other tip gives 0;
        // for example, tip 1 on mobile data returns 1.
        int downloadTip = ADSuyiSdk.getInstance().getDownloadTip();
        if (downloadTip == 1){
            return NetworkUtils.isWifi() ? 0 : 1;
        }else if (downloadTip == 2){
            return 1;
        }else {
            return 0;
        }
    }

}
