/*
 * Sets up RxHttp on an OkHttp client with 10-second connect, read and write timeouts and cookies
 * stored under the external cache dir. It then enables debug logging and a disk response cache.
 */
package animal.world.rten.util;

import android.app.Application;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.cookie.CookieStore;
import rxhttp.wrapper.param.RxHttp;

public class HttpConfigurator {

    static {
        new OkHttpClient.Builder().build();
    }

    public static void init(Application app) {
        File externalCacheDir = app.getExternalCacheDir();
        // Cookies are kept in an RxHttpCookie file under the external cache dir, so they survive
        // restarts.
        File savePath = new File(externalCacheDir, "RxHttpCookie");
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .cookieJar(new CookieStore(savePath))
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                ;
        OkHttpClient mOkHttpClient = builder.build();
        RxHttp.init(mOkHttpClient);

        RxHttp.setDebug(true, true);
        // The cache is capped at 100000 bytes and is read only when the network request fails.
        RxHttpPlugins.setCache(new File(app.getExternalCacheDir(), "RxHttpCache"), 100000L, CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        // A parameter named time is left out of cache keys, so requests that differ only in it
        // share one entry.
        RxHttpPlugins.setExcludeCacheKeys("time");
    }
}
