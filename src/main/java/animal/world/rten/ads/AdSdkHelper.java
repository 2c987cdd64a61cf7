/*
 * Wraps the TTAdSdk ad SDK. It builds the init config from AdConfig and a stored personalised-ads
 * flag, starts the SDK once per process, and pushes later flag changes to the running SDK. The
 * flag is kept in the ADNotice SharedPreferences under isOpen. Both buildConfig and setNoticeOpen
 * encode it as the same one-entry JSON array.
 */
package animal.world.rten.ads;

import android.content.Context;
import android.content.SharedPreferences;

import animal.world.rten.App;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * description: 广告管理类
 */
public class AdSdkHelper {

    /**
     * Set right after TTAdSdk.init is started, before its callback fires. Every later init call
     * then reports success straight away.
     */
    private static boolean initialized;

    private static TTAdConfig buildConfig() {
        // adMode 2 picks a builder without directDownloadNetworkType, and any other value calls it
        // with no arguments. Both branches then share supportMultiProcess(false).
        return ((AdConfig.adMode == 2) ?
                new TTAdConfig.Builder()
                        .appId(AdConfig.getChannel())//穿山甲appid
                        .useTextureView(true) //使用TextureView控件播放视频
                        .debug(false)
                        .allowShowNotify(true)
                        .data(buildPersonalAdsJson(isNoticeOpen()))//初始化个性化开关
                :
                new TTAdConfig.Builder()
                        .appId(AdConfig.getChannel())//穿山甲appid
                        .directDownloadNetworkType()
                        .data(buildPersonalAdsJson(isNoticeOpen()))//初始化个性化开关
                        .useTextureView(true) //使用TextureView控件播放视频
                        .allowShowNotify(true)
                        .debug(false))
                .supportMultiProcess(false)
                .build();
    }

    /**
     * 仅首次调用时初始化SDK，之后直接回调成功
     */
    private static void initSdk(TTAdSdk.InitCallback initCallback) {
        // Only the first caller's callback is handed to TTAdSdk.init. Later callers get success()
        // at once, even if that first init has not finished.
        if (!initialized) {
            TTAdSdk.init(App.getInstance(), buildConfig(), initCallback);
            initialized = true;
        } else {
            if (initCallback != null)
                initCallback.success();
        }
    }

    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }

    /**
     * Gives [{"name":"personal_ads_type","value":"1"}] when isOpen is true, and the same with
     * value "0" otherwise.
     */
    private static String buildPersonalAdsJson(boolean isOpen) {
        try {
            JSONArray data = new JSONArray();
            JSONObject object = new JSONObject();
            object.put("name", "personal_ads_type");
            object.put("value", isOpen ? "1" : "0");
            data.put(object);
            return data.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when building the JSON throws.
        return "";
    }

    public static boolean isNoticeOpen() {
        // Defaults to true when nothing has been saved, so personalised ads start enabled.
        SharedPreferences preferences = App.getInstance().getSharedPreferences("ADNotice", Context.MODE_PRIVATE);
        return preferences.getBoolean("isOpen", true);
    }

    public static void init(TTAdSdk.InitCallback callback) {
        initSdk(callback);
    }

    public static void setNoticeOpen(boolean notice) {
        SharedPreferences preferences = App.getInstance().getSharedPreferences("ADNotice", Context.MODE_PRIVATE);
        preferences.edit().putBoolean("isOpen", notice).apply();
        // Only data is set on this config, so the update carries just the new personalised-ads
        // flag. The choice is saved first, so the next buildConfig uses it too.
        TTAdConfig config = new TTAdConfig
                .Builder()
                .data(buildPersonalAdsJson(notice)) //需要更新的配置
                .build();
        TTAdSdk.updateAdConfig(config);
    }
}
