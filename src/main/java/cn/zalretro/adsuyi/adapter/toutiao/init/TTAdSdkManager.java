/*
 * Holds one process-wide Toutiao SDK setup. Init builds a TTAdConfig from the app id and name plus
 * ADSuyi settings and starts TTAdSdk once, and createAdNative hands out loaders only after that.
 * Privacy answers come from a custom controller that reads the ADSuyi config each time the SDK
 * asks, so later config changes are seen. Init must run before createAdNative, which otherwise
 * returns null.
 */
package cn.zalretro.adsuyi.adapter.toutiao.init;

import android.content.Context;
import android.text.TextUtils;

import cn.zalretro.adsuyi.ADSuyiSdk;
import cn.zalretro.adsuyi.config.ADSuyiInitConfig;
import cn.zalretro.adsuyi.util.ADSuyiLogUtil;
import cn.zalretro.adsuyi.util.ADSuyiPackageUtil;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;

public class TTAdSdkManager {

    /**
     * Created lazily in getInstance with double-checked locking on the class.
     */
    private static TTAdSdkManager instance;

    private TTAdConfig config;

    /**
     * Set as soon as TTAdSdk.init is called, whatever the success or fail callback later reports.
     */
    private boolean initialized;

    public static TTAdSdkManager getInstance(){
        if (instance == null){
            synchronized (TTAdSdkManager.class){
                if (instance == null){
                    instance = new TTAdSdkManager();
                }
            }
        }
        return instance;
    }

    /**
     * An empty or null appName falls back to the app name read from the ADSuyi context. Debug mode
     * follows the ADSuyi debug flag, and multi-process support is turned off.
     */
    private TTAdConfig buildConfig(String appId, String appName){
        return new TTAdConfig.Builder()
                .appId(appId)
                .useTextureView(true)
                .appName(TextUtils.isEmpty(appName) ? ADSuyiPackageUtil.getAppName(ADSuyiSdk.getInstance().getContext()) : appName)
                .titleBarTheme(0)
                .allowShowNotify(true)
                .allowShowPageWhenScreenLock(true)
                .debug(ADSuyiSdk.getInstance().isDebug())
                .directDownloadNetworkType(getDirectDownloadNetworkTypes())
                .supportMultiProcess(false)
                .customController(new TTCustomController() {
                    @Override
                    public boolean isCanUseLocation() {
                        ADSuyiInitConfig config = ADSuyiSdk.getInstance().getConfig();
                        // With no ADSuyi config the SDK may use location; otherwise the config
                        // decides. The Wi-Fi and phone-state answers below follow the same rule.
                        return config == null ? true : config.isCanUseLocation();
                    }

                    @Override
                    public String getDevImei() {
                        // Device identifiers are supplied through ADSuyiSdk's own getters on each
                        // request.
                        return ADSuyiSdk.getInstance().getImei(ADSuyiSdk.getInstance().getContext());
                    }

                    @Override
                    public String getDevOaid() {
                        return ADSuyiSdk.getInstance().getOAID();
                    }

                    @Override
                    public boolean isCanUseWifiState() {
                        ADSuyiInitConfig config = ADSuyiSdk.getInstance().getConfig();
                        return config == null ? true : config.isCanUseWifiState();
                    }

                    @Override
                    public boolean isCanUsePhoneState() {
                        ADSuyiInitConfig config = ADSuyiSdk.getInstance().getConfig();
                        return config == null ? true : config.isCanUsePhoneState();
                    }
                })
                .build();
    }

    public void init(String appId, String appName){
        // The config is rebuilt on every call, but once initialized is true the new config is
        // never passed to the SDK.
        config = buildConfig(appId, appName);
        if (initialized || config == null){
            return;
        }
        initialized = true;
        TTAdSdk.init(ADSuyiSdk.getInstance().getContext(), config, new TTAdSdk.InitCallback() {
            @Override
            public void success() {
                // Both outcomes are only logged; neither one changes initialized.
                ADSuyiLogUtil.d("toutiaoadapter init success");
            }

            @Override
            public void fail(int code, String msg) {
                ADSuyiLogUtil.d("toutiaoadapter init fail code: " + code + " msg: " + msg);
            }
        });
    }

    public TTAdNative createAdNative(Context context){
        // Returns null until init has run, so callers must handle a missing loader.
        if (initialized){
            return TTAdSdk.getAdManager().createAdNative(context);
        }
        return null;
    }

    /**
     * 设置直接下载的网络类型
     */
    private static int[] getDirectDownloadNetworkTypes(){
        // downloadTip 0 yields the five-entry list, 2 yields an empty list, and any other value,
        // such as 1, yields the single entry 4.
        int downloadTip = ADSuyiSdk.getInstance().getDownloadTip();
        if (downloadTip == 0){
            return new int[]{4, 2, 3, 5, 1};
        }else if (downloadTip == 2){
            return new int[0];
        }
        return new int[]{4};
    }

}
