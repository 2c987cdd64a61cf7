/*
 * Base activity that throttles ads and relays ad-close events from AdManager back to the screen
 * that asked for them. showAdIfDue lets at most one batch of interstitial and banner loads through
 * per interval. It uses a static timestamp shared by every subclass, so moving between screens
 * does not restart the clock. Each instance is registered with EventBus between onCreate and
 * onDestroy. An AdCloseEvent calls onAdClosed only in the activity whose class name is stored in
 * pendingAdClass.
 */
package animal.world.rten.ads;

import android.os.Bundle;
import android.view.ViewGroup;

import animal.world.rten.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class AdActivity extends BaseActivity {

    /**
     * Class name of the screen waiting for an ad to close. AdFragment also writes it, and a
     * matching receiver clears it so that only one receiver acts.
     */
    public static String pendingAdClass;
    public static boolean showAdDialog = true;
    protected boolean adDialogShowing = false;
    /**
     * One hour in milliseconds: 1000 × 60 × 60.
     */
    public static long adIntervalMillis = 1000 * 60 * 60;
    public static long lastBannerTime;
    public static long lastAdTime;

    /**
     * 每隔 adIntervalMillis 最多加载一次插屏和 banner 广告
     */
    protected void showAdIfDue(ViewGroup bannerContainer, ViewGroup interactionContainer) {
        if (AdConfig.adsDisabled) {
            return;
        }
        // lastAdTime starts at 0, so the first call after the process starts always passes. For
        // example, a call 30 minutes after the last batch is skipped, while one at 61 minutes
        // loads again.
        if (System.currentTimeMillis() - lastAdTime >= adIntervalMillis) {
            lastAdTime = System.currentTimeMillis();
            showInterstitialAd();
            // adMode 为 0 时不加载第二个广告位
            if (AdConfig.adMode != 0) {
                showBannerAd(interactionContainer);
            }
            showBannerAd(bannerContainer);
        }
    }

    private void showInterstitialAd() {
        if (AdConfig.adMode == 0) {
            return;
        }
        // Set here and cleared by AdDialogCloseEvent, which AdManager posts when it skips the
        // interstitial.
        adDialogShowing = true;
        AdManager adManager = AdManager.getInstance();
        adManager.setActivity(this);
        adManager.loadFullScreenVideo();
    }

    private void showBannerAd(ViewGroup container) {
        AdManager adManager = AdManager.getInstance();
        adManager.setActivity(this);
        adManager.showBanner(container);
    }

    protected void onAdClosed() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(AdCloseEvent event) {
        if (this.getClass().getName().equals(pendingAdClass)) {
            pendingAdClass = null;
            onAdClosed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(AdDialogCloseEvent event) {
        if (adDialogShowing) {
            adDialogShowing = false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
