package animal.world.rten.util;

import android.app.Application;

import java.io.File;
import java.util.concurrent.TimeUnit;

import l.f.b.b;
import l.f.i.p;

import okhttp3.OkHttpClient;

public class HttpConfigurator {

    static {
        new OkHttpClient.Builder().build();
    }

    public static void init(Application app) {
        // getExternalCacheDir() returns null when external storage is unavailable, and the path
        // then becomes a bare relative name.
        File externalCacheDir = app.getExternalCacheDir();
        File savePath = new File(externalCacheDir, "RxHttpCookie");
        // Connect, read and write each time out separately after 10 seconds.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .cookieJar(new l.f.e.a(savePath))
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                ;
        OkHttpClient mOkHttpClient = builder.build();
        p.m(mOkHttpClient);

        p.p(true, true);
        l.e_2.h(new File(app.getExternalCacheDir(), "RxHttpCache"), 100000L, b.REQUEST_NETWORK_FAILED_READ_CACHE);
        l.e_2.j("time");
    }
}
