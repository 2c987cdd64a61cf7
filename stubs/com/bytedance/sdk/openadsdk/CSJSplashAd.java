// Stand-in for the Pangle/CSJ ad SDK (not on Maven Central): a placeholder splash that shows
// "广告" with a 3 s countdown, then reports its close.
package com.bytedance.sdk.openadsdk;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class CSJSplashAd {

    /**
     * closeType passed to onSplashAdClose when the countdown runs out.
     */
    public static final int CLOSE_TYPE_COUNT_DOWN_OVER = 2;
    private static final int COUNT_DOWN_SECONDS = 3;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private SplashAdListener listener;
    private TextView view;
    private int secondsLeft = COUNT_DOWN_SECONDS;

    CSJSplashAd() {
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    /**
     * Shows once. The countdown stops if the view is taken out of its container.
     */
    public void showSplashView(ViewGroup container) {
        if (container == null || view != null) {
            return;
        }
        view = new TextView(container.getContext());
        view.setBackgroundColor(0xff3f51b5);
        view.setTextColor(Color.WHITE);
        view.setTextSize(24);
        view.setGravity(Gravity.CENTER);
        view.setText("广告 " + secondsLeft);
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onSplashAdShow(CSJSplashAd.this);
                }
            }
        });
        // Only the countdown ends this ad. Nothing here calls onSplashAdClick, and no skip control
        // is shown, while the SDK reports taps on its splash and offers a skip.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (view.getParent() == null) {
                    return;
                }
                secondsLeft--;
                if (secondsLeft > 0) {
                    view.setText("广告 " + secondsLeft);
                    handler.postDelayed(this, 1000);
                } else if (listener != null) {
                    listener.onSplashAdClose(CSJSplashAd.this, CLOSE_TYPE_COUNT_DOWN_OVER);
                }
            }
        }, 1000);
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }
}
