package org.litepal;

import android.content.Context;

/**
 * Stand-in for LitePal (not on Maven Central): the app only calls initialize, which keeps the
 * context.
 */
public class LitePal {

    private static Context sContext;

    public static void initialize(Context context) {
        sContext = context;
    }
}
