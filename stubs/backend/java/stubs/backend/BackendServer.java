/*
 * Stand-in for the app's backend (not the real service): a small HTTP server on this machine that keeps
 * accounts, sessions and each user's data in memory and computes every answer from what it was sent.
 * Paths are those the app calls relative to its services base (for example "V002/User/Login"); each
 * part registers its own endpoints in its *Endpoints class. Start it alone with the README's command.
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

public final class BackendServer {

    /** One endpoint: computes the reply from the call and the store. */
    public interface Handler {
        Reply handle(Call call) throws Exception;
    }

    /** A request as the server saw it; account is set once the session check has passed. */
    public static final class Call {
        public final String method;
        public final String path;
        public final Map<String, String> query = new LinkedHashMap<>();
        public final Map<String, String> headers = new LinkedHashMap<>();
        public final String rawBody;
        /** The path as sent (with the services prefix) and the decoded query, as the app signs them. */
        public String requestPath;
        public String queryText;
        public Store.Account account;

        Call(String method, String path, String rawQuery, String rawBody) {
            this.method = method;
            this.path = path;
            this.rawBody = rawBody;
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    int eq = pair.indexOf('=');
                    String key = eq < 0 ? pair : pair.substring(0, eq);
                    String value = eq < 0 ? "" : pair.substring(eq + 1);
                    query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
                }
            }
        }

        public String header(String name) {
            for (Map.Entry<String, String> e : headers.entrySet()) {
                if (e.getKey().equalsIgnoreCase(name)) {
                    return e.getValue();
                }
            }
            return null;
        }

        public JsonObject json() {
            if (rawBody == null || rawBody.isEmpty()) {
                return new JsonObject();
            }
            JsonElement element = JsonParser.parseString(rawBody);
            return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        }
    }

    /** The status and JSON body sent back. */
    public static final class Reply {
        public final int status;
        public final String body;
        /** JSON unless a handler sends a page or a document. */
        public String contentType = "application/json; charset=utf-8";

        public Reply(int status, String body) {
            this.status = status;
            this.body = body;
        }

        public static Reply ok(Object body) {
            return new Reply(200, body instanceof String ? (String) body : GSON.toJson(body));
        }

        /** The server's error form: {ErrorCode, ErrorMessage}. */
        public static Reply error(int status, int errorCode, String message) {
            JsonObject o = new JsonObject();
            o.addProperty("ErrorCode", errorCode);
            o.addProperty("ErrorMessage", message);
            return new Reply(status, GSON.toJson(o));
        }
    }

    public static final Gson GSON = new Gson();

    public final Store store = new Store();
    /** Finds the signed-in account of a call, or null; the core endpoints set it from the app's session header. */
    public Function<Call, Store.Account> sessionCheck = call -> null;
    /** Every call served, in order, for a test to read what the app sent. */
    public final List<Call> calls = new CopyOnWriteArrayList<>();

    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private final Map<String, Handler> prefixRoutes = new ConcurrentHashMap<>();
    private final Map<String, Boolean> needsSession = new ConcurrentHashMap<>();
    private HttpServer http;

    public BackendServer() {
        CoreEndpoints.register(this);
        AccountEndpoints.register(this);
        TherapyEndpoints.register(this);
        DeviceEndpoints.register(this);
        ContentEndpoints.register(this);
    }

    /** Serves method and path (relative to the services base); with signedIn, unknown sessions get 401. */
    public void route(String method, String path, boolean signedIn, Handler handler) {
        routes.put(method + " " + path, handler);
        needsSession.put(method + " " + path, signedIn);
    }

    /**
     * Serves every path that starts with prefix (e.g. "linkage/status/", whose last segment is an
     * id the handler reads from call.path); an exact route wins, then the longest prefix.
     */
    public void routePrefix(String method, String prefix, boolean signedIn, Handler handler) {
        prefixRoutes.put(method + " " + prefix, handler);
        needsSession.put(method + " " + prefix, signedIn);
    }

    private String routeKey(String method, String path) {
        String key = method + " " + path;
        if (routes.containsKey(key)) {
            return key;
        }
        String best = null;
        for (String prefixKey : prefixRoutes.keySet()) {
            if (key.startsWith(prefixKey) && (best == null || prefixKey.length() > best.length())) {
                best = prefixKey;
            }
        }
        return best != null ? best : key;
    }

    public BackendServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
        return this;
    }

    /** The services base the app is pointed at. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
        }
    }

    /** The app appends this to the services URL it saves (AppPreferences.setServiceBaseUrl). */
    public static final String SERVICES_PREFIX = "PCMServices/SystemServices/REST/";

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        if (path.startsWith(SERVICES_PREFIX)) {
            path = path.substring(SERVICES_PREFIX.length());
        }
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Call call = new Call(exchange.getRequestMethod(), path, exchange.getRequestURI().getRawQuery(), body);
        call.requestPath = exchange.getRequestURI().getPath();
        call.queryText = exchange.getRequestURI().getQuery();
        exchange.getRequestHeaders().forEach((k, v) -> call.headers.put(k, v.isEmpty() ? "" : v.get(0)));
        calls.add(call);
        String key = routeKey(call.method, path);
        Handler handler = routes.containsKey(key) ? routes.get(key) : prefixRoutes.get(key);
        Reply reply;
        try {
            if (handler == null) {
                reply = Reply.error(404, 404, "No such endpoint: " + key);
            } else {
                call.account = sessionCheck.apply(call);
                if (needsSession.get(key) && call.account == null) {
                    reply = Reply.error(401, 401, "Session is not valid");
                } else {
                    reply = handler.handle(call);
                }
            }
        } catch (Exception e) {
            reply = Reply.error(500, 500, String.valueOf(e.getMessage()));
        }
        byte[] bytes = reply.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        BackendServer server = new BackendServer().start(port);
        System.out.println("Backend stand-in serving at " + server.url());
        Thread.currentThread().join();
    }
}
