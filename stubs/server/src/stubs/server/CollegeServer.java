/*
 * Stands in for the college's servers that the app talks to: the EMS/student-portal host
 * (ApiInterface, PGCStudentApiInterface), the e-learning host (ApiServicePGC.create2), the main,
 * survey and portal hosts, the campus web site (www and api hosts) and the analytics host.
 * It answers on loopback only. The app reaches it through the system property pgc.server: every
 * base URL "https://HOST/rest" becomes "<base>/HOST/rest", so the first path segment names the
 * original host. Answers are computed from college-data.json and from what requests wrote (in memory).
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.stream.JsonReader;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CollegeServer {

    /** One endpoint: reads the request, answers from the store. */
    interface Handler {
        Reply handle(Req req) throws Exception;
    }

    /** Status and JSON body of an answer; a null body sends none. */
    static final class Reply {
        final int status;
        final JsonElement body;
        String html;

        Reply(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }

        static Reply ok(JsonElement body) {
            return new Reply(200, body);
        }

        static Reply status(int status, JsonElement body) {
            return new Reply(status, body);
        }

        /** An HTML page, for what the app opens in the phone's browser. */
        static Reply page(String html) {
            Reply reply = new Reply(200, null);
            reply.html = html;
            return reply;
        }
    }

    /** A request: method, original host, path after the host, JSON or form body, query. */
    static final class Req {
        String method;
        String host;
        String path;
        String rawBody;
        JsonElement raw;
        JsonObject body = new JsonObject();
        final Map<String, String> query = new HashMap<>();

        /** The first of the named fields present in the body (names ignore case), else in the query. */
        String str(String... names) {
            for (String name : names) {
                for (Map.Entry<String, JsonElement> e : body.entrySet()) {
                    if (e.getKey().equalsIgnoreCase(name) && e.getValue().isJsonPrimitive()) {
                        return e.getValue().getAsString();
                    }
                }
            }
            for (String name : names) {
                for (Map.Entry<String, String> e : query.entrySet()) {
                    if (e.getKey().equalsIgnoreCase(name)) {
                        return e.getValue();
                    }
                }
            }
            return null;
        }

        int integer(String name, int fallback) {
            String value = str(name);
            try {
                return value == null ? fallback : Integer.parseInt(value.trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        /** The value of a one-field body whatever its key ({"val":"1:2"}), or a bare JSON string. */
        String single() {
            if (raw != null && raw.isJsonPrimitive()) {
                return raw.getAsString();
            }
            for (Map.Entry<String, JsonElement> e : body.entrySet()) {
                if (e.getValue().isJsonPrimitive()) {
                    return e.getValue().getAsString();
                }
            }
            return "";
        }
    }

    private static final class Route {
        final String method;
        final Handler handler;

        Route(String method, Handler handler) {
            this.method = method;
            this.handler = handler;
        }
    }

    private static final Gson GSON = new Gson();

    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Map<String, Route>> hostRoutes = new HashMap<>();

    private CollegeServer(int port, Store store) throws IOException {
        this.store = store;
        new EmsApi(store).register(this);
        new ElApi(store).register(this);
        new SiteApi(store).register(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(8);
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts on the given port (0 = a free one) with the data file found by {@link Store#locateData()}. */
    public static CollegeServer start(int port) throws IOException {
        return start(port, Store.locateData());
    }

    public static CollegeServer start(int port, Path dataFile) throws IOException {
        return new CollegeServer(port, Store.load(dataFile));
    }

    public String getBaseUrl() {
        InetSocketAddress address = http.getAddress();
        String host = address.getAddress().getHostAddress();
        if (host.contains(":")) {
            host = "[" + host + "]";
        }
        return "http://" + host + ":" + address.getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Text messages the servers would have sent (a parent's PIN), newest last. */
    public List<String> getOutbox() {
        return store.outbox();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        CollegeServer server = args.length > 1 ? start(port, Paths.get(args[1])) : start(port);
        System.out.println(server.getBaseUrl());
    }

    /** An endpoint on every host. */
    void add(String method, String path, Handler handler) {
        routes.put(key(path), new Route(method, handler));
    }

    /** An endpoint whose path means something else on another host. */
    void add(String host, String method, String path, Handler handler) {
        hostRoutes.computeIfAbsent(host.toLowerCase(Locale.ROOT), h -> new HashMap<>())
                .put(key(path), new Route(method, handler));
    }

    private static String key(String path) {
        String p = path.toLowerCase(Locale.ROOT);
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        if (p.startsWith("api/")) {
            p = p.substring(4);
        }
        while (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p;
    }

    private void serve(HttpExchange exchange) throws IOException {
        long started = System.nanoTime();
        Req req = null;
        Reply reply;
        try {
            req = read(exchange);
            Route route = hostRoutes.getOrDefault(req.host, Map.of()).get(key(req.path));
            if (route == null) {
                route = routes.get(key(req.path));
            }
            if (route == null) {
                reply = Reply.status(404, J.o("message", "No such endpoint: " + req.path));
            } else if (!route.method.equals(req.method)) {
                reply = Reply.status(405, J.o("message", "Method not allowed: " + req.method));
            } else {
                reply = route.handler.handle(req);
            }
        } catch (Exception e) {
            reply = Reply.status(500, J.o("message", String.valueOf(e)));
        }
        byte[] bytes = reply.html != null ? reply.html.getBytes(StandardCharsets.UTF_8)
                : reply.body == null ? null : GSON.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        if (bytes != null) {
            exchange.getResponseHeaders().set("Content-Type", reply.html != null ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
        }
        exchange.sendResponseHeaders(reply.status, bytes == null ? -1 : bytes.length);
        if (bytes != null) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
        String sent = req == null || req.rawBody == null ? "" : req.rawBody.replaceAll("\\s+", " ");
        if (sent.length() > 160) {
            sent = sent.substring(0, 160) + "...";
        }
        System.err.println("[college-server] " + exchange.getRequestMethod() + " " + exchange.getRequestURI()
                + " -> " + reply.status + " (" + (System.nanoTime() - started) / 1_000_000 + " ms) " + sent);
    }

    private static Req read(HttpExchange exchange) throws IOException {
        Req req = new Req();
        req.method = exchange.getRequestMethod().toUpperCase(Locale.ROOT);
        String path = exchange.getRequestURI().getRawPath();
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        int slash = path.indexOf('/');
        String first = slash < 0 ? path : path.substring(0, slash);
        if (first.contains(".")) {
            req.host = URLDecoder.decode(first, StandardCharsets.UTF_8).toLowerCase(Locale.ROOT);
            path = slash < 0 ? "" : path.substring(slash + 1);
        } else {
            req.host = "";
        }
        req.path = URLDecoder.decode(path, StandardCharsets.UTF_8);
        parseForm(exchange.getRequestURI().getRawQuery(), req.query);

        String text = readAll(exchange.getRequestBody());
        req.rawBody = text;
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase(Locale.ROOT).contains("x-www-form-urlencoded")) {
            Map<String, String> form = new HashMap<>();
            parseForm(text, form);
            for (Map.Entry<String, String> e : form.entrySet()) {
                req.body.add(e.getKey(), new JsonPrimitive(e.getValue()));
            }
        } else if (!text.trim().isEmpty()) {
            JsonReader reader = new JsonReader(new StringReader(text));
            reader.setLenient(true);
            req.raw = new JsonParser().parse(reader);
            if (req.raw.isJsonObject()) {
                req.body = req.raw.getAsJsonObject();
            }
        }
        return req;
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
