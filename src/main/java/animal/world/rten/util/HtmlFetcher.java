/*
 * Fetches page HTML over HTTP through one shared OkHttp client, and supplies the home grid's
 * bundled image list.
 */
package animal.world.rten.util;

import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HtmlFetcher {

    /**
     * One client serves every fetch, so its connection pool is shared.
     */
    private static final OkHttpClient client = new OkHttpClient();

    /**
     * Blocking GET; call it off the main thread. Any failure gives "", which Jsoup parses to an
     * empty document.
     */
    public static String fetch(String url) {
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            ResponseBody body = response.body();
            // A non-2xx status or a missing body also yields "", so callers cannot tell a failure
            // from an empty page. The body is read before try-with-resources closes the response.
            return response.isSuccessful() && body != null ? body.string() : "";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * The home grid's images, shipped in assets, so no network is needed on the main thread.
     */
    public static List<String> getImageList() {
        return AnimalCategories.images("lion", "panda", "eagle", "butterfly", "turtle", "elephant");
    }
}
