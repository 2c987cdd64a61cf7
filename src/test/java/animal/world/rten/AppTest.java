/*
 * Checks the RxHttp client setup against a local JDK HttpServer bound to the port of
 * ApiConfig.baseUrl. It verifies that cookies are stored and sent back, that an answer comes from
 * the cache once the server is gone, that all three timeouts are ten seconds, and that the
 * ringtone folder sits under external files.
 */
package animal.world.rten;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import animal.world.rten.entity.AdConfigModel;
import animal.world.rten.entity.ApiConfig;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rxhttp.wrapper.cookie.CookieStore;
import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Posts key and time as a form to the config endpoint and blocks until the parsed
     * AdConfigModel arrives. Each call passes a different time (1, 2, 3).
     */
    private static AdConfigModel ask(int time) {
        return ((RxHttpFormParam) RxHttp.postForm("api/queryConfigByKey").add("key", "k").add("time", time))
                .asClass(AdConfigModel.class).blockingFirst();
    }

    @Test
    public void clientKeepsCookiesAndAnswersFromTheCacheWhenTheServerIsGone() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Uri.parse(ApiConfig.baseUrl).getPort()), 0);
        server.createContext("/m/", ex -> {
            String cookie = ex.getRequestHeaders().getFirst("Cookie");
            // The body is lenient JSON whose msg is null when no Cookie header arrived, else the
            // quoted header, e.g. {code:200,msg:'sid=42'} on the second call.
            byte[] body = ("{code:200,msg:" + (cookie == null ? null : "'" + cookie + "'") + "}").getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().add("Set-Cookie", "sid=42; Path=/");
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        try {
            // The first request carries no cookie, and the Set-Cookie from its answer must come
            // back on the second.
            assertNull(ask(1).getMsg());
            assertEquals("sid=42", ask(2).getMsg());
        } finally {
            server.stop(0);
        }
        // The server is stopped by now, so a 200 carrying the cookie text must come from the
        // client's cache.
        AdConfigModel cached = ask(3);
        assertEquals(200, cached.getCode());
        assertEquals("sid=42", cached.getMsg());
    }

    @Test
    public void clientTimesOutAfterTenSecondsAndRingtonesLiveInExternalFiles() throws Exception {
        // okClient is read by reflection from RxHttp's static field to inspect the configured
        // client.
        Field field = RxHttp.class.getDeclaredField("okClient");
        field.setAccessible(true);
        OkHttpClient client = (OkHttpClient) field.get(null);
        assertEquals("10000 10000 10000", client.connectTimeoutMillis() + " " + client.readTimeoutMillis() + " "
                + client.writeTimeoutMillis());
        assertTrue(client.cookieJar() instanceof CookieStore);

        App app = App.getInstance();
        // The expected path ends in a slash, so getRingtonesDir returns a directory prefix ready
        // for a file name.
        assertEquals(new File(app.getExternalFilesDir(null), "ringtones").getPath() + "/", app.getRingtonesDir());
    }
}
