/*
 * Stand-in for RxHttp 2.x, RxJava 3 flavour (not on Maven Central): the class rxhttp-compiler
 * generates for the app. Only what the app calls: init, setDebug, postForm and add. A path that
 * does not start with "http" is joined to ApiConfig.baseUrl, as the generated class does.
 */
package rxhttp.wrapper.param;

import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import animal.world.rten.entity.ApiConfig;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.cahce.CacheMode;

public class RxHttp {
    private static final String TAG = "RxHttp";
    private static OkHttpClient okClient;
    private static boolean debug;
    private static boolean segmentPrint;

    private final String url;
    private final List<String[]> fields = new ArrayList<>();

    protected RxHttp(String url) {
        this.url = url;
    }

    public static void init(OkHttpClient client) {
        okClient = client;
    }

    public static void setDebug(boolean debug, boolean segmentPrint) {
        RxHttp.debug = debug;
        RxHttp.segmentPrint = segmentPrint;
    }

    public static RxHttpFormParam postForm(String url, Object... formatArgs) {
        if (formatArgs != null && formatArgs.length > 0) {
            url = String.format(url, formatArgs);
        }
        return new RxHttpFormParam(fullUrl(url));
    }

    /** A null value is sent as an empty string. */
    public RxHttp add(String key, Object value) {
        fields.add(new String[]{key, value == null ? "" : String.valueOf(value)});
        return this;
    }

    private static String fullUrl(String url) {
        if (url.startsWith("http")) return url;
        String base = ApiConfig.baseUrl;
        if (base.endsWith("/") && url.startsWith("/")) return base + url.substring(1);
        if (!base.endsWith("/") && !url.startsWith("/")) return base + "/" + url;
        return base + url;
    }

    /**
     * Posts the form and returns the response body. With REQUEST_NETWORK_FAILED_READ_CACHE a good
     * body is saved, and a failed call (IOException) is answered from the saved body if there is one.
     * A non-2xx answer is an error.
     */
    String execute() throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (String[] field : fields) {
            form.add(field[0], field[1]);
        }
        Request request = new Request.Builder().url(url).post(form.build()).build();
        boolean useCache = RxHttpPlugins.getCacheMode() == CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE;
        String cacheKey = url + "?" + query(RxHttpPlugins.getExcludeCacheKeys());
        log("--> POST " + url + "\n" + query(Collections.<String>emptySet()));
        int code;
        String message;
        String body;
        OkHttpClient client = okClient != null ? okClient : (okClient = new OkHttpClient());
        try (Response response = client.newCall(request).execute()) {
            code = response.code();
            message = response.message();
            body = response.body().string();
        } catch (IOException e) {
            String cached = useCache ? RxHttpPlugins.readCache(cacheKey) : null;
            if (cached == null) {
                log("<-- " + url + " failed: " + e);
                throw e;
            }
            log("<-- " + url + " failed: " + e + ", answered from cache\n" + cached);
            return cached;
        }
        log("<-- " + code + " " + url + "\n" + body);
        if (code < 200 || code >= 300) {
            throw new IOException("HTTP " + code + " " + message + " " + url);
        }
        if (useCache) {
            RxHttpPlugins.writeCache(cacheKey, body);
        }
        return body;
    }

    private String query(Set<String> exclude) {
        StringBuilder sb = new StringBuilder();
        for (String[] field : fields) {
            if (exclude.contains(field[0])) continue;
            if (sb.length() > 0) sb.append('&');
            sb.append(field[0]).append('=').append(field[1]);
        }
        return sb.toString();
    }

    private static void log(String msg) {
        if (!debug) return;
        if (!segmentPrint) {
            Log.d(TAG, msg);
            return;
        }
        // Logcat cuts long lines, so print them in pieces.
        for (int i = 0; i < msg.length(); i += 3000) {
            Log.d(TAG, msg.substring(i, Math.min(msg.length(), i + 3000)));
        }
    }
}
