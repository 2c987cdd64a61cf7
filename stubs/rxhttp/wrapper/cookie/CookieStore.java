/*
 * Stand-in for RxHttp 2.x (not on Maven Central): the cookie jar. Cookies are kept per request
 * host, in memory and in a text file per host in the given folder (one Set-Cookie line per
 * cookie), read the first time that host is asked for.
 */
package rxhttp.wrapper.cookie;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

public class CookieStore implements CookieJar {
    private final File directory;
    private final Map<String, List<Cookie>> cookies = new HashMap<>();

    public CookieStore(File directory) {
        this.directory = directory;
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> newCookies) {
        List<Cookie> list = load(url.host());
        for (Cookie cookie : newCookies) {
            for (Iterator<Cookie> it = list.iterator(); it.hasNext(); ) {
                Cookie old = it.next();
                if (old.name().equals(cookie.name()) && old.domain().equals(cookie.domain())
                        && old.path().equals(cookie.path())) {
                    it.remove();
                }
            }
            list.add(cookie);
        }
        long now = System.currentTimeMillis();
        for (Iterator<Cookie> it = list.iterator(); it.hasNext(); ) {
            if (it.next().expiresAt() <= now) it.remove();
        }
        save(url.host(), list);
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Cookie cookie : load(url.host())) {
            if (cookie.expiresAt() > now && cookie.matches(url)) result.add(cookie);
        }
        return result;
    }

    private List<Cookie> load(String host) {
        List<Cookie> list = cookies.get(host);
        if (list != null) return list;
        list = new ArrayList<>();
        cookies.put(host, list);
        File file = file(host);
        if (!file.isFile()) return list;
        HttpUrl url = new HttpUrl.Builder().scheme("http").host(host).build();
        try (BufferedSource source = Okio.buffer(Okio.source(file))) {
            String line;
            while ((line = source.readUtf8Line()) != null) {
                Cookie cookie = Cookie.parse(url, line);
                if (cookie != null) list.add(cookie);
            }
        } catch (IOException e) {
            // an unreadable file counts as no cookies
        }
        return list;
    }

    private void save(String host, List<Cookie> list) {
        directory.mkdirs();
        try (BufferedSink sink = Okio.buffer(Okio.sink(file(host)))) {
            for (Cookie cookie : list) {
                sink.writeUtf8(cookie.toString()).writeUtf8("\n");
            }
        } catch (IOException e) {
            // the cookies stay in memory
        }
    }

    private File file(String host) {
        return new File(directory, host.replaceAll("[^A-Za-z0-9.-]", "_"));
    }
}
