/*
 * Runs the launch sequence. initData resets the shared ad timers and sends one of two config
 * requests, whose results set the static ad flags in AdConfig and AdActivity. After a response, or
 * after its last retry, either request calls checkAndProceed. That waits 500 ms, then initialises
 * analytics and the ad SDK and shows a splash ad. The routes onward, whether ads are off, init
 * fails, the splash fails or the splash closes, end in goToMain, which opens MainActivity and
 * finishes this one.
 */
package animal.world.rten.activty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import animal.world.rten.MainActivity;
import animal.world.rten.R;
import animal.world.rten.ads.AdActivity;
import animal.world.rten.ads.AdConfig;
import animal.world.rten.ads.AdSdkHelper;
import animal.world.rten.ads.AdUtils;
import animal.world.rten.base.BaseActivity;
import animal.world.rten.entity.AdConfigModel;
import animal.world.rten.entity.ApiConfig;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.Map;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

public class LauncherActivity extends BaseActivity {

    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;
    /**
     * Counts attempts for whichever request method runs. It starts at 1, and an error retries only
     * while the count is 1 or 2.
     */
    private int retryCount = 1;

    private void goToMain() {
        Intent it = new Intent(this, MainActivity.class);
        startActivity(it);
        // Clearing the container drops the splash ad view before the activity finishes.
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        finish();
    }

    /**
     * Used when ad ids are already stored. It refreshes only the on/off switch, the ad mode and
     * the ad interval, and sends the stored channel as the key.
     */
    private void fetchAdConfig() {
        RxHttpFormParam params = RxHttp.postForm(ApiConfig.queryConfigByKey);
        params.add("key", AdConfig.getChannel());
        // RxLife.toMain delivers the result on the main thread and ties the subscription to this
        // activity's lifecycle.
        params.asClass(AdConfigModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new DisposableObserver<AdConfigModel>() {
                    @Override
                    public void onNext(AdConfigModel t) {
                        if (t.getCode() == AdConfigModel.SUCCESSCODE) {
                            Map<String, String> map = t.getObj();
                            if (map != null) {
                                String status = map.get("status");
                                // A status of "0", together with this channel's map entry equal to
                                // "1.1", turns ads off regardless of closeAd.
                                if ("0".equals(status) && "1.1".equalsIgnoreCase(map.get(getString(R.string.channel)))){
                                    AdConfig.adsDisabled=true;
                                }else{
                                    String channel = getString(R.string.channel);
                                    // By precedence this reads closeAd == -1 || (channel matches
                                    // neither listed name). For example, a listed channel with
                                    // closeAd 0 gets ads on, while an unlisted channel is decided
                                    // by whether its map entry is "1.1".
                                    if (t.getCloseAd() == -1 || !"huawei".equals(channel) && !"vivo".equals(channel)){
                                        AdConfig.adsDisabled = "1.1".equalsIgnoreCase(map.get(getString(R.string.channel)));
                                    }
                                    else {
                                        AdConfig.adsDisabled = t.getCloseAd() == 1;
                                    }
                                }
                                // The mode comes from the vacation field and is forced to 0 by
                                // status "0". A "1" or "2" under the key read next then overrides
                                // both.
                                AdConfig.adMode = t.getVacation();
                                if ("0".equals(status)){
                                    AdConfig.adMode = 0;
                                }
                                String val = map.get("meizu");
                                if ("1".equals(val)) {
                                    AdConfig.adMode = 1;
                                } else if ("2".equals(val)) {
                                    AdConfig.adMode = 2;
                                }
                                val = map.get("baidu");
                                if (!TextUtils.isEmpty(val)) {
                                    try {
                                        // Converts minutes to milliseconds: "5" gives 5 * 60 *
                                        // 1000 = 300000. The product is computed in int
                                        // arithmetic, so values above 35791 minutes wrap.
                                        // Non-numeric text leaves the interval unchanged.
                                        AdActivity.adIntervalMillis = Integer.parseInt(val) * 60 * 1000;
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                // With no map, only closeAd decides: 1 disables ads and any other
                                // value enables them.
                                AdConfig.adsDisabled = t.getCloseAd() == 1;
                            }
                        } else {
                            AdConfig.adsDisabled = t.getCloseAd() == 1;
                        }
                        // Runs after any delivered response, whatever its code, so the launch
                        // continues.
                        checkAndProceed();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Trace: the first error bumps 1 to 2 and retries, and the second bumps 2
                        // to 3 and retries. The third proceeds with whatever config is already
                        // stored.
                        if (retryCount > 2) {
                            checkAndProceed();
                        } else {
                            retryCount++;
                            fetchAdConfig();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Full Umeng init happens only here, on the ads-enabled path, while App.onCreate only
     * pre-initialises it.
     */
    private void initUmeng() {
        UMConfigure.init(this, AdConfig.appId, getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    private void initAdSdk() {
        if (!AdConfig.adsDisabled) {
            initUmeng();
            Log.i("广告TAG", "开始初始化");
            // An already initialised SDK lets the splash load without initialising again.
            if (TTAdSdk.isInitSuccess()) {
                Log.i("广告TAG", "初始化成功1");
                loadSplashAd();
            } else {

                AdSdkHelper.init(new TTAdSdk.InitCallback() {
                    @Override
                    public void success() {
                        Log.i("广告TAG", "初始化成功");
                        loadSplashAd();

                    }

                    @Override
                    public void fail(int i, String s) {
                        Log.i("广告TAG", "初始化失败");
                        // An init failure turns ads off for the rest of the process before moving
                        // on, so later screens also see adsDisabled.
                        AdConfig.adsDisabled = true;
                        goToMain();
                    }
                });
            }
        } else {
            goToMain();
        }
    }

    /**
     * Requests a full-screen splash sized to the device. The last argument to
     * TTAdNative.loadSplashAd is the load timeout in milliseconds.
     */
    private void loadSplashAd() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        // The image size is the device's pixel size. The express size uses the AdUtils width and a
        // height derived from that pixel height.
        int width = AdUtils.getWidthPx(this);
        int height = AdUtils.getHeightPx(this);
        float expressViewAcceptedWidth = AdUtils.getExpressWidth(this);
        float expressViewAcceptedHeight = AdUtils.getExpressHeight(this, height);

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getFullScreenCodeId())
                .setExpressViewAcceptedSize(expressViewAcceptedWidth, expressViewAcceptedHeight)
                .setImageAcceptedSize(width, height)
                .build();

        TTAdNative ttAdNative = AdSdkHelper.getAdManager().createAdNative(this);
        
        ttAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                if (ad == null) {
                    return;
                }
                // The container becomes visible only once a rendered ad is ready to show in it.
                mSplashContainer.setVisibility(View.VISIBLE);
                ad.showSplashView(mSplashContainer);
                //设置SplashView的交互监听器
                ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd ad) {
                        Log.d("广告TAG", "onAdShow");
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd ad) {
                        Log.d("广告TAG", "onAdClicked");
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                        // Any close type continues to the main screen.
                        goToMain();
                    }
                });
            }

            @Override
            public void onSplashLoadSuccess() {

            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                // Load failures and render failures both skip the splash and go straight to the
                // main screen.
                goToMain();

            }

            @Override
            public void onSplashRenderFail(CSJSplashAd splashAd, CSJAdError error) {
                goToMain();
            }

        }, 3500);
    }


    /**
     * Used when the channel is "1" or no full-screen id is stored. It sends a fixed key and,
     * besides the flags, stores the channel, four ad code ids and the app name from the map.
     */
    private void fetchConfigAndInit() {
        RxHttpFormParam params = RxHttp.postForm(ApiConfig.queryConfigByKey);
        params.add("key", "animal.world.rten");
        params.asClass(AdConfigModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new DisposableObserver<AdConfigModel>() {
                    @Override
                    public void onNext(AdConfigModel t) {
                        if (t.getCode() == AdConfigModel.SUCCESSCODE) {
                            Map<String, String> map = t.getObj();
                            if (map != null) {
                                // The channel stored here becomes the key that fetchAdConfig sends
                                // when initData later chooses that path.
                                AdConfig.setChannel(map.get("appName"));
                                AdConfig.setFullScreenCodeId(map.get("huawei"));
                                AdConfig.setInteractionCodeId(map.get("vivo"));
                                AdConfig.setVideoCodeId(map.get("xiaomi"));
                                AdConfig.setBannerCodeId(map.get("oppo"));
                                AdConfig.setAppName(map.get("three"));

                                String channel = getString(R.string.channel);
                                // Makes the same decision as fetchAdConfig, but without the
                                // status-"0" check before it.
                                if (t.getCloseAd() == -1 || !"huawei".equals(channel) && !"vivo".equals(channel)){
                                    AdConfig.adsDisabled = "1.1".equalsIgnoreCase(map.get(getString(R.string.channel)));
                                }
                                else {
                                    AdConfig.adsDisabled = t.getCloseAd() == 1;
                                }
                                AdConfig.adMode = t.getVacation();
                                String status = map.get("status");
                                // As in fetchAdConfig, status "0" zeroes the mode, then a "1" or
                                // "2" under the next key overrides it.
                                if ("0".equals(status)){
                                    AdConfig.adMode = 0;
                                }
                                String val = map.get("meizu");
                                if ("1".equals(val)) {
                                    AdConfig.adMode = 1;
                                } else if ("2".equals(val)) {
                                    AdConfig.adMode = 2;
                                }
                                val = map.get("baidu");
                                if (!TextUtils.isEmpty(val)) {
                                    try {
                                        AdActivity.adIntervalMillis = Integer.parseInt(val) * 60 * 1000;
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                AdConfig.adsDisabled = t.getCloseAd() == 1;
                            }
                        } else {
                            AdConfig.adsDisabled = t.getCloseAd() == 1;
                        }
                        checkAndProceed();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same limit of three attempts, counted by the shared retryCount.
                        if (retryCount > 2) {
                            checkAndProceed();
                        } else {
                            retryCount++;
                            fetchConfigAndInit();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Without a full-screen code id no splash can load, so ads are forced off. Ad init then runs
     * after a 500 ms delay, unless the launcher has finished by then.
     */
    private void checkAndProceed() {
        if (TextUtils.isEmpty(AdConfig.getFullScreenCodeId())) {
            AdConfig.adsDisabled = true;
        }
        // Handler() binds to the calling thread's looper, which is the main thread here because
        // RxLife.toMain delivers the callbacks there.
        new Handler().postDelayed(() -> {
            if (!isFinishing()) {
                initAdSdk();
            }
        }, 500);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }


    @Override
    protected void initData() {
        // A launch that only brings an existing task to the front closes this screen at once, so
        // the launch sequence does not run again.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        // Resetting these statics makes each fresh launch start with no recent banner or ad time
        // and with the ad dialog enabled.
        AdActivity.lastBannerTime = 0L;
        AdActivity.lastAdTime = 0L;
        AdActivity.showAdDialog = true;
        // Without a stored full-screen id, or with channel "1", the full config is fetched.
        // Otherwise only the flags are refreshed.
        if ("1".equals(AdConfig.getChannel()) || TextUtils.isEmpty(AdConfig.getFullScreenCodeId())) {
            fetchConfigAndInit();
        } else {
            fetchAdConfig();
        }
    }
    @Override
    public void finish() {
        super.finish();
        // Zero animations make the launcher disappear without an exit transition, both from
        // goToMain and from the early finish.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Placed before super.onCreate, because requestWindowFeature fails if called after content
        // has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

}
