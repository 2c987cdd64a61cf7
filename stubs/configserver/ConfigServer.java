/*
 * Stand-in for the app's config server (ApiConfig.baseUrl, which cannot be reached here): a small
 * HTTP server on loopback that answers api/queryConfigByKey and api/getPolicy from a plain JSON data
 * file (config.json beside this file), and serves the species' article pages of that file.
 * Start it alone with: java -cp target/classes:<gson jar> configserver.ConfigServer [port] [data file]
 */
package configserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class ConfigServer {

    public static final String DEFAULT_DATA = "stubs/configserver/config.json";

    private final HttpServer server;
    private final JsonObject data;

    /** data holds "configs" (key -> closeAd, vacation, obj), "policies" (umengid -> text), "articles" (name -> html). */
    public ConfigServer(int port, JsonObject data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/m/api/queryConfigByKey", ex -> reply(ex, 200, config(form(ex).get("key"))));
        server.createContext("/m/api/getPolicy", ex -> reply(ex, 200, policy(form(ex).get("umengid"))));
        server.createContext("/m/article/", ex -> {
            JsonElement page = section("articles").get(ex.getRequestURI().getPath().substring("/m/article/".length()));
            reply(ex, page == null ? 404 : 200, page == null ? "" : page.getAsString());
        });
    }

    public static JsonObject load(String path) throws IOException {
        return new Gson().fromJson(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8), JsonObject.class);
    }

    public ConfigServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    private JsonObject section(String name) {
        JsonObject s = data.getAsJsonObject(name);
        return s == null ? new JsonObject() : s;
    }

    private String config(String key) {
        JsonElement entry = key == null ? null : section("configs").get(key);
        if (entry == null) {
            return error("no config for key " + key);
        }
        JsonObject out = entry.getAsJsonObject().deepCopy();
        out.addProperty("code", 200);
        out.addProperty("msg", "ok");
        return out.toString();
    }

    private String policy(String umengid) {
        JsonElement text = umengid == null ? null : section("policies").get(umengid);
        if (text == null) {
            return error("no policy for " + umengid);
        }
        JsonObject obj = new JsonObject();
        obj.addProperty("privContent", text.getAsString());
        JsonObject out = new JsonObject();
        out.addProperty("code", 200);
        out.addProperty("msg", "ok");
        out.add("obj", obj);
        return out.toString();
    }

    private static String error(String msg) {
        JsonObject out = new JsonObject();
        out.addProperty("code", 0);
        out.addProperty("msg", msg);
        return out.toString();
    }

    private static Map<String, String> form(HttpExchange ex) throws IOException {
        Map<String, String> fields = new HashMap<>();
        String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return fields;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) != -1; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void reply(HttpExchange ex, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", body.startsWith("{") ? "application/json; charset=utf-8" : "text/html; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18931;
        new ConfigServer(port, load(args.length > 1 ? args[1] : DEFAULT_DATA)).start();
        System.out.println("config server on http://127.0.0.1:" + port + "/m/");
    }
}
