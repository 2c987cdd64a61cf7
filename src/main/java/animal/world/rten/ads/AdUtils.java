/*
 * Converts the display's size into pixel and dp values for sizing the splash ad slot. Every method
 * reads the context's display metrics afresh, so results follow the current configuration.
 */
package animal.world.rten.ads;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen sizes for the splash ad slot: pixels from the display metrics, and the same in dp.
 */
public class AdUtils {

    public static int getWidthPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getHeightPx(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float getExpressWidth(Context context) {
        return px2dp(context, getWidthPx(context));
    }

    public static float getExpressHeight(Context context, int heightPx) {
        return px2dp(context, heightPx);
    }

    private static float px2dp(Context context, int px) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Divides by density, so 1080 px at density 3.0 gives 360.0 dp, and 1080 px at 2.75 gives
        // about 392.7.
        return px / dm.density;
    }
}
