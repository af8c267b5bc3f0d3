// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk, not served): loads always answer "no ad".
package com.bytedance.sdk.openadsdk;

/**
 * What an ad request asks for.
 */
public class AdSlot {

    private AdSlot() {
    }

    /**
     * Builds an {@link AdSlot}. No ad is ever served, so the options are accepted and ignored.
     */
    public static class Builder {

        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setAdCount(int adCount) {
            return this;
        }

        public Builder setSupportDeepLink(boolean supportDeepLink) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float widthDp, float heightDp) {
            return this;
        }

        public Builder setAdLoadType(TTAdLoadType loadType) {
            return this;
        }

        public Builder setSplashButtonType(int buttonType) {
            return this;
        }

        public Builder setDownloadType(int downloadType) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot();
        }
    }
}
