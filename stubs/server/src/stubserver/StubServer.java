// Part of the stand-in for the app's server: the HTTP listeners, request parsing and routing.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Listens on the host of system property river.server (default 127.0.0.1) at ports 8903, 8913
 * and 8098, all with the same handler: POST /json/reply/<Name> runs an endpoint, GET /<path>
 * serves an uploaded file. An unknown endpoint or file is a 404.
 */
public final class StubServer {
    static final int[] PORTS = {8903, 8913, 8098};
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Store STORE = new Store();
    private static final Map<String, Endpoint> ENDPOINTS = new HashMap<>();
    /** Other paths an area answers (request fields -> answer text, null for 404): HTML for .html, else JSON. */
    static final Map<String, Function<JsonObject, String>> PAGES = new HashMap<>();

    static {
        // One line per area of the app.
        FileApi.register(ENDPOINTS, STORE);
        UserApi.register(ENDPOINTS, STORE);
        AddressApi.register(ENDPOINTS, STORE);
        HomeApi.register(ENDPOINTS, STORE);
        RiverApi.register(ENDPOINTS, STORE);
        StatsApi.register(ENDPOINTS, STORE);
        PatrolApi.register(ENDPOINTS, STORE);
        EventApi.register(ENDPOINTS, STORE);
        DcloudApi.register(ENDPOINTS, STORE);
    }

    private static final List<HttpServer> servers = new ArrayList<>();
    private static ExecutorService pool;
    private static String host = "127.0.0.1";

    private StubServer() {
    }

    public static Store store() {
        return STORE;
    }

    /** Starts the listeners unless they run already; sets river.server to the host if it was unset. */
    public static synchronized void start() {
        if (!servers.isEmpty()) {
            return;
        }
        host = System.getProperty("river.server", "127.0.0.1");
        System.setProperty("river.server", host);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        try {
            for (int port : PORTS) {
                HttpServer s = HttpServer.create(new InetSocketAddress(host, port), 0);
                s.createContext("/", StubServer::handle);
                s.setExecutor(pool);
                s.start();
                servers.add(s);
            }
        } catch (IOException e) {
            stop();
            throw new UncheckedIOException("stub server: cannot listen on " + host, e);
        }
    }

    /** Reseeds the store (dropping tokens) and deletes the uploaded files. */
    public static synchronized void reset() {
        STORE.reset();
        FileApi.clear();
    }

    public static synchronized void stop() {
        for (HttpServer s : servers) {
            s.stop(0);
        }
        servers.clear();
        if (pool != null) {
            pool.shutdownNow();
            pool = null;
        }
    }

    /** The full address of a relative path on one of the ports, e.g. url(8903, "upload/x.jpg"). */
    static String url(int port, String path) {
        return "http://" + host + ":" + port + "/" + path;
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("Stand-in server on http://" + host + ":8903 (also :8913, :8098); Ctrl-C stops it.");
        Thread.currentThread().join();
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/json/reply/")) {
                String name = path.substring("/json/reply/".length()).trim();
                Endpoint ep = ENDPOINTS.get(name);
                if (ep == null) {
                    send(ex, 404, "text/plain; charset=utf-8", ("no endpoint " + name).getBytes(StandardCharsets.UTF_8));
                    return;
                }
                JsonObject request = request(ex);
                String answer;
                synchronized (STORE) {
                    answer = GSON.toJson(ep.handle(request, ex.getRequestHeaders().getFirst("Token")));
                }
                send(ex, 200, "application/json; charset=utf-8", answer.getBytes(StandardCharsets.UTF_8));
            } else if (PAGES.containsKey(path)) {
                JsonObject request = request(ex);
                String answer;
                synchronized (STORE) {
                    answer = PAGES.get(path).apply(request);
                }
                String type = path.endsWith(".html") ? "text/html" : "application/json";
                send(ex, answer == null ? 404 : 200, type + "; charset=utf-8", (answer == null ? "" : answer).getBytes(StandardCharsets.UTF_8));
            } else {
                Path f = FileApi.find(path.substring(1));
                byte[] seeded = f == null ? FileApi.seeded(path.substring(1)) : null;
                if (f == null && seeded == null) {
                    send(ex, 404, "text/plain; charset=utf-8", ("no file " + path).getBytes(StandardCharsets.UTF_8));
                } else {
                    String type = URLConnection.guessContentTypeFromName(path);
                    send(ex, 200, type == null ? "application/octet-stream" : type, f != null ? Files.readAllBytes(f) : seeded);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
    }

    /** The request's fields: query string, then a JSON, form or multipart body (empty is fine). */
    private static JsonObject request(HttpExchange ex) throws IOException {
        JsonObject req = new JsonObject();
        form(ex.getRequestURI().getRawQuery(), req);
        byte[] raw = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/form-data")) {
            multipart(raw, type, req);
            return req;
        }
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            try {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                    req.add(e.getKey(), e.getValue());
                }
            } catch (JsonSyntaxException | IllegalStateException e) {
                // an unreadable body counts as empty
            }
        } else if (text.contains("=")) {
            form(text, req);
        }
        return req;
    }

    private static void form(String text, JsonObject req) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                req.addProperty(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    /** Text parts become fields; a file part is saved and its field holds the relative path. */
    private static void multipart(byte[] raw, String type, JsonObject req) {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (!b.find()) {
            return;
        }
        String all = new String(raw, StandardCharsets.ISO_8859_1); // one char per byte
        for (String part : all.split(Pattern.quote("--" + b.group(1)))) {
            int head = part.indexOf("\r\n\r\n");
            String name = head < 0 ? null : attribute(part.substring(0, head), "name");
            if (name == null) {
                continue;
            }
            String body = part.substring(head + 4);
            if (body.endsWith("\r\n")) {
                body = body.substring(0, body.length() - 2);
            }
            byte[] bytes = body.getBytes(StandardCharsets.ISO_8859_1);
            String file = attribute(part.substring(0, head), "filename");
            req.addProperty(name, file != null
                    ? FileApi.save(new String(file.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8), bytes)
                    : new String(bytes, StandardCharsets.UTF_8));
        }
    }

    private static String attribute(String headers, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }
}
