// Stand-in for the Pangle/CSJ ad SDK (not on Maven Central): the SDK settings, kept as given.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {

    String appId;
    boolean useTextureView;
    boolean debug;
    boolean allowShowNotify;
    /**
     * Replaced by TTAdSdk.updateAdConfig.
     */
    String data;
    int[] directDownloadNetworkType;
    boolean supportMultiProcess;

    TTAdConfig() {
    }

    public String getAppId() {
        return appId;
    }

    public boolean isUseTextureView() {
        return useTextureView;
    }

    public boolean isDebug() {
        return debug;
    }

    public boolean isAllowShowNotify() {
        return allowShowNotify;
    }

    public String getData() {
        return data;
    }

    public int[] getDirectDownloadNetworkType() {
        return directDownloadNetworkType;
    }

    public boolean isSupportMultiProcess() {
        return supportMultiProcess;
    }

    public static class Builder {

        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder useTextureView(boolean useTextureView) {
            config.useTextureView = useTextureView;
            return this;
        }

        public Builder debug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public Builder allowShowNotify(boolean allowShowNotify) {
            config.allowShowNotify = allowShowNotify;
            return this;
        }

        public Builder data(String data) {
            config.data = data;
            return this;
        }

        /**
         * No arguments means direct downloads on no network type.
         */
        public Builder directDownloadNetworkType(int... types) {
            config.directDownloadNetworkType = types;
            return this;
        }

        public Builder supportMultiProcess(boolean supportMultiProcess) {
            config.supportMultiProcess = supportMultiProcess;
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }
}
