package com.qmuiteam.qmui.arch;

import android.app.Application;

/**
 * Stand-in for QMUI arch's QMUISwipeBackActivityManager (com.qmuiteam:arch, not on Maven
 * Central): init creates the one manager, which keeps the application.
 */
public class QMUISwipeBackActivityManager {

    private static QMUISwipeBackActivityManager sInstance;

    private final Application mApplication;

    private QMUISwipeBackActivityManager(Application application) {
        mApplication = application;
    }

    /**
     * Only keeps the application; no activity callbacks are registered, so nothing tracks
     * activities for swipe back.
     */
    public static void init(Application application) {
        if (sInstance == null) {
            sInstance = new QMUISwipeBackActivityManager(application);
        }
    }
}
