// Stand-in for the Pangle/CSJ ad SDK (not on Maven Central): the SDK settings. Only the data
// (the personalisation entry) is kept; nothing here reads the other settings.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {

    /**
     * Replaced by TTAdSdk.updateAdConfig.
     */
    String data;

    TTAdConfig() {
    }

    public String getData() {
        return data;
    }

    public static class Builder {

        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) {
            return this;
        }

        public Builder useTextureView(boolean useTextureView) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder allowShowNotify(boolean allowShowNotify) {
            return this;
        }

        public Builder data(String data) {
            config.data = data;
            return this;
        }

        public Builder directDownloadNetworkType(int... types) {
            return this;
        }

        public Builder supportMultiProcess(boolean supportMultiProcess) {
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }
}
