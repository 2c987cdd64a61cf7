/*
 * Sets up process-wide state at startup. MultiDex is installed while the base context is attached.
 * onCreate then stores the instance for getInstance and initialises permissions, the LitePal
 * database, QMUI swipe-back tracking and HTTP settings. Last, it runs a Umeng pre-init keyed by
 * AdConfig.appId and the channel string.
 */
package animal.world.rten;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import animal.world.rten.ads.AdConfig;
import animal.world.rten.util.HttpConfigurator;

import com.hjq.permissions.XXPermissions;
import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.umeng.commonsdk.UMConfigure;

import org.litepal.LitePal;

public class App extends Application {

    private static App instance;

    /**
     * Returns null until onCreate has run.
     */
    public static App getInstance() {
        return instance;
    }

    /**
     * The trailing slash lets callers append a file name directly.
     */
    public String getRingtonesDir() {
        return getExternalFilesDir("ringtones").getPath() + "/";
    }
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }
    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        XXPermissions.setScopedStorage(true);
        LitePal.initialize(this);
        QMUISwipeBackActivityManager.init(this);
        HttpConfigurator.init(this);
        UMConfigure.preInit(this, AdConfig.appId, getString(R.string.channel));
    }
}
