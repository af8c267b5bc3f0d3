// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk, not served): loads always answer "no ad".
package com.bytedance.sdk.openadsdk;

/**
 * Init options of the SDK. The options are accepted and ignored.
 */
public class TTAdConfig {

    private TTAdConfig() {
    }

    /**
     * Builds a {@link TTAdConfig}.
     */
    public static class Builder {

        public Builder appId(String appId) {
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public Builder useTextureView(boolean useTextureView) {
            return this;
        }

        public Builder titleBarTheme(int theme) {
            return this;
        }

        public Builder allowShowNotify(boolean allow) {
            return this;
        }

        public Builder allowShowPageWhenScreenLock(boolean allow) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder directDownloadNetworkType(int... networkTypes) {
            return this;
        }

        public Builder supportMultiProcess(boolean support) {
            return this;
        }

        public Builder customController(TTCustomController controller) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
