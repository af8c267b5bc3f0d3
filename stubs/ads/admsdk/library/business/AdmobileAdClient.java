// Stand-in for the ADmobile ad SDK (admsdk.library, not served): loads always answer "no ad".
package admsdk.library.business;

import android.os.Handler;
import android.os.Looper;

import admsdk.library.ad.IAdmobileAdClient;
import admsdk.library.ad.listener.AdLoadListener;

/**
 * Hands out ad clients whose every load answers {@code onFailed} on the main looper.
 */
public class AdmobileAdClient {

    private static final AdmobileAdClient INSTANCE = new AdmobileAdClient();

    private AdmobileAdClient() {
    }

    public static AdmobileAdClient getInstance() {
        return INSTANCE;
    }

    public IAdmobileAdClient getAdmobileAdClient() {
        return new NoAdClient();
    }

    /**
     * A client that serves no ad.
     */
    private static final class NoAdClient implements IAdmobileAdClient {

        private Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void setAdSize(int width, int height) {
        }

        @Override
        public void setRewardVodSkipTime(int seconds) {
        }

        @Override
        public void setRewardVodDirection(boolean landscape) {
        }

        @Override
        public void loadAd(boolean cacheEnabled, boolean autoPlay, String adType, final String posId,
                           String extra, final AdLoadListener listener) {
            if (handler == null || listener == null) {
                return;
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onFailed("no ad for position \"" + posId + "\": the ADmobile SDK is not available here");
                }
            });
        }

        /** Drops answers not yet delivered. */
        @Override
        public void release() {
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
                handler = null;
            }
        }
    }
}
