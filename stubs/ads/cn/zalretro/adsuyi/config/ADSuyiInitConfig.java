// Stand-in for the ADSuyi ad SDK core (cn.zalretro.adsuyi, not served): loads always answer "no ad".
package cn.zalretro.adsuyi.config;

/**
 * Options passed to {@code ADSuyiSdk.init}. The platforms may use location, Wi-Fi and phone state.
 */
public class ADSuyiInitConfig {

    private final boolean debug;

    private ADSuyiInitConfig(Builder builder) {
        this.debug = builder.debug;
    }

    public boolean isDebug() {
        return debug;
    }

    public boolean isCanUseLocation() {
        return true;
    }

    public boolean isCanUseWifiState() {
        return true;
    }

    public boolean isCanUsePhoneState() {
        return true;
    }

    /**
     * Builds an {@link ADSuyiInitConfig}.
     */
    public static class Builder {

        private boolean debug;

        /** The app id given by the ad platform; not needed here, since no ad is requested. */
        public Builder appId(String appId) {
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public ADSuyiInitConfig build() {
            return new ADSuyiInitConfig(this);
        }
    }
}
