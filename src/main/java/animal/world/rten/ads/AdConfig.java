/*
 * Holds ad settings as static fields read by AdManager, AdActivity and AdFragment: the ad unit id
 * for each placement, the on/off flags and adMode. The code ids start empty and are filled through
 * the setters. adsEnabled and adsDisabled are separate flags, and different callers check
 * different ones.
 */
package animal.world.rten.ads;

public class AdConfig {
    public static String appId = "YOUR_APP_KEY";
    private static String channel = "1";
    private static String fullScreenCodeId = "";

    /**
     * 全屏视频广告位
     */
    private static String interactionCodeId = "";

    /**
     * 插屏广告位
     */
    private static String videoCodeId = "";

    /**
     * banner广告位
     */
    private static String bannerCodeId = "";

    public static boolean adsEnabled = true;
    /**
     * AdActivity and AdFragment check only adsDisabled. AdManager's loaders also require
     * adsEnabled to be true.
     */
    public static boolean adsDisabled = false;
    // 0 时不加载插屏广告；2 时先弹出看广告解锁的对话框
    public static int adMode;

    /**
     * channel stays "1" until setChannel replaces it.
     */
    public static String getChannel() {
        return channel;
    }

    public static String getBannerCodeId() {
        return bannerCodeId;
    }

    public static String getVideoCodeId() {
        return videoCodeId;
    }

    public static String getFullScreenCodeId() {
        return fullScreenCodeId;
    }

    public static String getInteractionCodeId() {
        return interactionCodeId;
    }

    public static void setAppName(String appName) {
    }

    public static void setChannel(String channel) {
        AdConfig.channel = channel;
    }

    public static void setBannerCodeId(String bannerCodeId) {
        AdConfig.bannerCodeId = bannerCodeId;
    }

    public static void setVideoCodeId(String videoCodeId) {
        AdConfig.videoCodeId = videoCodeId;
    }

    public static void setFullScreenCodeId(String fullScreenCodeId) {
        AdConfig.fullScreenCodeId = fullScreenCodeId;
    }

    public static void setInteractionCodeId(String interactionCodeId) {
        AdConfig.interactionCodeId = interactionCodeId;
    }
}
