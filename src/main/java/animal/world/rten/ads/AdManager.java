/*
 * Process-wide helper that loads full-screen video and banner ads from the ad SDK and shows them
 * in the activity last passed to setActivity. Callers get the singleton, call setActivity, then
 * call one load or show method. The activity is kept in a field and used later by asynchronous SDK
 * callbacks. Results go back over EventBus: AdCloseEvent when a full-screen video closes or cannot
 * be shown, and AdDialogCloseEvent when the interstitial is skipped. After a video closes, another
 * one is preloaded into fullScreenAd for the next watch-ad request.
 */
package animal.world.rten.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import animal.world.rten.App;
import animal.world.rten.R;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class AdManager {

    private static AdManager instance;
    private Activity activity;
    /**
     * Preloaded video held for the next watch-ad request. Only loadVideoAd(false) sets it, and it
     * is cleared once that video has closed.
     */
    private TTFullScreenVideoAd fullScreenAd;
    /**
     * Created when the singleton is built. getInstance retries the creation whenever this is still
     * null.
     */
    private TTAdNative adNative = AdSdkHelper.getAdManager().createAdNative(App.getInstance());

    private void postAdClose() {
        EventBus.getDefault().post(new AdCloseEvent());
    }

    private void postAdDialogClose() {
        EventBus.getDefault().post(new AdDialogCloseEvent());
    }

    private AdManager() {
    }

    /**
     * Also recreates adNative if an earlier attempt left it null, so every caller gets an instance
     * whose adNative has at least been retried.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        if (instance.adNative == null) {
            instance.adNative = AdSdkHelper.getAdManager().createAdNative(App.getInstance());
        }
        return instance;
    }

    /**
     * Shows the preloaded video if one is ready. Otherwise it calls loadVideoAd(true), which shows
     * the video as soon as it arrives.
     */
    private void showFullScreenVideo() {
        if (fullScreenAd == null) {
            loadVideoAd(true);
        } else {
            fullScreenAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                @Override
                public void onAdShow() {
                    Log.d("\u5e7f\u544aTAG", "Callback --> FullVideoAd show");
                }

                @Override
                public void onAdVideoBarClick() {
                    Log.d("\u5e7f\u544aTAG", "Callback --> FullVideoAd bar click");
                }

                @Override
                public void onAdClose() {
                    Log.d("\u5e7f\u544aTAG", "Callback --> FullVideoAd close");
                    // Cleared before posting so that a used ad is never shown twice.
                    // loadVideoAd(false) then refills the field for the next request.
                    fullScreenAd = null;
                    postAdClose();
                    loadVideoAd(false);
                }

                @Override
                public void onVideoComplete() {
                    Log.d("\u5e7f\u544aTAG", "Callback --> FullVideoAd complete");
                }

                @Override
                public void onSkippedVideo() {
                    Log.d("\u5e7f\u544aTAG", "Callback --> FullVideoAd skipped");
                }
            });
            fullScreenAd.showFullScreenVideoAd(activity);
        }
    }

    public void loadFullScreenVideo() {
        // When the SDK object is missing or ads are off, AdDialogCloseEvent is posted instead, so
        // listeners can reset their dialog flags.
        if (adNative == null || !AdConfig.adsEnabled || AdConfig.adsDisabled) {
            postAdDialogClose();
            return;
        }
        // Uses the video code id, an express size of 500 by 500 and orientation 1. The loaded ad
        // is shown at once, without an interaction listener.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getVideoCodeId())
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                .setOrientation(1)
                .build();
        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i("\u5e7f\u544aTAG", "\u63d2\u5c4f\u5e7f\u544a\uff0c" + code + " : " + message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                // Shown as soon as it loads, in the activity most recently passed to setActivity.
                ttFullScreenVideoAd.showFullScreenVideoAd(activity);
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {

            }

            @Override
            public void onFullScreenVideoCached() {

            }
        });
    }

    /**
     * isShow chooses between two uses. With true, the loaded video is shown at once, and
     * AdCloseEvent is posted on failure or close. With false, the video is only stored in
     * fullScreenAd for showFullScreenVideo. Example: the first watch-ad tap finds fullScreenAd
     * null and calls loadVideoAd(true). The video plays, and on close loadVideoAd(false) preloads
     * the next one.
     */
    public void loadVideoAd(boolean isShow) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getInteractionCodeId())
                .build();

        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i("\u5e7f\u544aTAG","\u5168\u5c4f\u89c6\u9891\u5e7f\u544a\uff0c" + code + " : " + message);
                // Only the showing path reports failure, so a waiting screen still proceeds when
                // no video arrives. A failed preload posts nothing and leaves fullScreenAd as it
                // was.
                if (isShow) postAdClose();
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                // A preload stops here with no listener attached. showFullScreenVideo attaches its
                // own listener before playing.
                if (!isShow) {
                    fullScreenAd = ttFullScreenVideoAd;
                    return;
                }
                ttFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        Log.d("\u5e7f\u544aTAG", "Callback --> FullVideoAd show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.d("\u5e7f\u544aTAG", "Callback --> FullVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {
                        Log.d("\u5e7f\u544aTAG", "Callback --> FullVideoAd close");
                        // The waiting screen is released first, then the next video is preloaded.
                        postAdClose();
                        loadVideoAd(false);
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.d("\u5e7f\u544aTAG", "Callback --> FullVideoAd complete");
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.d("\u5e7f\u544aTAG", "Callback --> FullVideoAd skipped");
                    }
                });
                ttFullScreenVideoAd.showFullScreenVideoAd(activity);
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {

            }

            @Override
            public void onFullScreenVideoCached() {

            }
        });
    }


    /**
     * Returns this for chaining. The stored activity is used by later show calls and by the dialog
     * constructors, so it must be set before each of them.
     */
    public AdManager setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    /**
     * 显示banner广告
     */
    public void showBanner(ViewGroup container) {
        if (!AdConfig.adsEnabled || AdConfig.adsDisabled) {
            return;
        }
        // Requests 3 express banners of 600 by 90 with the banner code id, but only the first one
        // in the returned list is used.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getBannerCodeId())
                .setSupportDeepLink(true)
                .setAdCount(3)
                .setExpressViewAcceptedSize(600, 90)
                .build();
        adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                Log.d("\u5e7f\u544aTAG", "showBannerBottom code==" + i + ", message = " + s);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                if (list == null || list.get(0) == null) {
                    return;
                }
                TTNativeExpressAd ad = list.get(0);
                // Sets a slide interval of 3000 ms on the banner.
                ad.setSlideIntervalTime(3000);
                ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int i) {

                    }

                    @Override
                    public void onAdShow(View view, int i) {

                    }

                    @Override
                    public void onRenderFail(View view, String s, int i) {

                    }

                    @Override
                    public void onRenderSuccess(View view, float v, float v1) {
                        // The banner view is attached only after it renders successfully. It
                        // replaces whatever the container held, so repeated calls do not stack
                        // banners.
                        if (container != null) {
                            container.removeAllViews();
                            container.addView(view);
                        }
                    }
                });
                DislikeInfo dislikeInfo = ad.getDislikeInfo();
                // The custom dislike dialog is attached only when the SDK supplies at least one
                // filter word. Choosing any entry removes the banner from its container.
                if (dislikeInfo != null && dislikeInfo.getFilterWords() != null && !dislikeInfo.getFilterWords().isEmpty()) {
                    DislikeDialog dislikeDialog = new DislikeDialog(activity, dislikeInfo);
                    dislikeDialog.setOnFilterSelectListener(new DislikeDialog.OnFilterSelectListener() {
                        @Override
                        public void onFilterSelected(FilterWord filterWord) {
                            container.removeAllViews();
                        }
                    });
                    dislikeDialog.setCallback(new DislikeDialog.DislikeCallback() {
                    });

                    ad.setDislikeDialog(dislikeDialog);
                }
                //渲染广告
                ad.render();
            }
        });
    }

    /**
     * 显示看广告dialog
     */
    public void showWatchAdDialog() {
        // A skipped dialog still posts AdCloseEvent, so the screen that set pendingAdClass
        // proceeds as if the ad had been watched. showAdDialog is cleared when the user agrees, so
        // after one agreement every later request takes this path for the rest of the process.
        if (adNative == null || !AdConfig.adsEnabled || AdConfig.adsDisabled || !AdActivity.showAdDialog) {
            postAdClose();
            return;
        }
        // The dialog cannot be dismissed by back or an outside touch. Cancel closes it without
        // posting any event, so the waiting screen does not proceed.
        new AlertDialog.Builder(activity)
                .setTitle("\u63d0\u793a")
                .setMessage("\u89c2\u770b\u5e7f\u544a\u53ef\u4ee5\u89e3\u9501\u6240\u6709\u529f\u80fd\u54e6\uff01")
                .setIcon(R.mipmap.ic_launcher)
                .setCancelable(false)
                .setPositiveButton("\u89c2\u770b\u5e7f\u544a", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AdActivity.showAdDialog = false;
                        showFullScreenVideo();
                    }
                })
                .setNegativeButton("\u53d6\u6d88", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .create()
                .show();
    }
}
