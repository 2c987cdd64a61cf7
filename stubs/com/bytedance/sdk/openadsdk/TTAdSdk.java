// Stand-in for the Pangle/CSJ ad SDK (not on Maven Central): keeps the config and reports a
// started SDK; no network, no real ads.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {

    private static final TTAdManager adManager = new TTAdManager();
    private static TTAdConfig config;
    private static boolean started;

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig adConfig, InitCallback callback) {
        config = adConfig;
        started = true;
        if (callback != null) {
            // The callback runs at once on the calling thread, and fail is never called here,
            // whatever is passed. The SDK's init can fail.
            callback.success();
        }
    }

    public static boolean isInitSuccess() {
        return started;
    }

    /**
     * Usable before init.
     */
    public static TTAdManager getAdManager() {
        return adManager;
    }

    /**
     * Takes the new config's data; the other values stay as init set them.
     */
    public static void updateAdConfig(TTAdConfig adConfig) {
        if (adConfig == null) {
            return;
        }
        if (config == null) {
            config = adConfig;
        } else {
            config.data = adConfig.data;
        }
    }

    /**
     * The config in force (null before init or update).
     */
    public static TTAdConfig getAdConfig() {
        return config;
    }

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }
}
