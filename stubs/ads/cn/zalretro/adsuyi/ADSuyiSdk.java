// Stand-in for the ADSuyi ad SDK core (cn.zalretro.adsuyi, not served): loads always answer "no ad".
package cn.zalretro.adsuyi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import cn.zalretro.adsuyi.config.ADSuyiInitConfig;
import cn.zalretro.adsuyi.listener.ADSuyiImageLoaderCallback;

/**
 * Entry point of the ad SDK: holds the context and the init config. Init always succeeds; no
 * device ids are read and no network is contacted.
 */
public class ADSuyiSdk {

    private static final ADSuyiSdk INSTANCE = new ADSuyiSdk();

    private Context context;
    private ADSuyiInitConfig config;
    private final ImageLoader imageLoader = new ImageLoader();

    private ADSuyiSdk() {
    }

    public static ADSuyiSdk getInstance() {
        return INSTANCE;
    }

    public void init(Context context, ADSuyiInitConfig config) {
        this.context = context == null ? null : context.getApplicationContext();
        this.config = config;
    }

    /** Null until init has run. */
    public ADSuyiInitConfig getConfig() {
        return config;
    }

    /** Null until init has run. */
    public Context getContext() {
        return context;
    }

    public boolean isDebug() {
        return config != null && config.isDebug();
    }

    /** 0: the platforms may download without asking. */
    public int getDownloadTip() {
        return 0;
    }

    /** Device ids are never read here. */
    public String getImei(Context context) {
        return "";
    }

    public String getOAID() {
        return "";
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    /**
     * Loads no image: the callback is told of an error on the main looper.
     */
    public static class ImageLoader {

        public void loadImage(Context context, String url, ImageView imageView, final ADSuyiImageLoaderCallback callback) {
            if (callback == null) {
                return;
            }
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onError();
                }
            });
        }
    }
}
