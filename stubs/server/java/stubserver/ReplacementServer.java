/*
 * Replacement for the field-sales app's backend server, written for this project (the real
 * server is not available). It answers the POST endpoints the app calls, plus GET /images/...,
 * keeps all state in memory, seeds its masters (users, routes, vehicles, leave, locations,
 * products, gifts, samples, expense heads, notifications, outlets, farmers, targets) from
 * seed.json, and computes every answer from that state and the request.
 *
 * Run: java -cp <classes>:<gson jar> stubserver.ReplacementServer [port]   (default 8088)
 * Seed file: -Dstubserver.seed=<path> (default stubs/server/seed.json); placeholder.png is read
 * from the seed file's folder.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ReplacementServer {

    /** One endpoint: turns a parsed request into a value that is sent as JSON. */
    interface Handler {
        Object handle(Req r);
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;
    private final Map<String, Handler> routes = new HashMap<>();
    private final byte[] placeholder;
    private volatile boolean log;
    private final Map<String, List<Map<String, String>>> received = new HashMap<>();

    private ReplacementServer(int port, Path seedFile) throws IOException {
        store = new Store(seedFile);
        Path png = seedFile.toAbsolutePath().getParent().resolve("placeholder.png");
        placeholder = Files.exists(png) ? Files.readAllBytes(png) : new byte[0];
        CoreApi.register(routes, store);
        FieldApi.register(routes, store);
        SalesApi.register(routes, store);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        pool = Executors.newFixedThreadPool(4);
        http.setExecutor(pool);
        http.createContext("/", this::serve);
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free port (see {@link #port()}). */
    public static ReplacementServer start(int port) {
        String seed = System.getProperty("stubserver.seed", "stubs/server/seed.json");
        try {
            ReplacementServer s = new ReplacementServer(port, Paths.get(seed));
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("Cannot start replacement server (seed " + seed + "): " + e.getMessage(), e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The text parameters of each request received on an endpoint so far, oldest first. */
    public List<Map<String, String>> received(String endpoint) {
        synchronized (received) {
            return new ArrayList<>(received.getOrDefault(endpoint, new ArrayList<>()));
        }
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8088;
        ReplacementServer s = start(port);
        s.log = true;
        System.out.println("Replacement server listening on http://127.0.0.1:" + s.port() + "/");
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body;
            try (InputStream in = ex.getRequestBody()) {
                body = in.readAllBytes();
            }
            int code;
            if (path.contains("/images/")) {
                code = placeholder.length > 0 ? 200 : 404;
                ex.getResponseHeaders().set("Content-Type", "image/png");
                send(ex, code, placeholder);
            } else {
                String endpoint = path.substring(path.lastIndexOf('/') + 1);
                Handler h = routes.get(endpoint);
                Object out;
                if (h == null) {
                    code = 404;
                    out = Store.fail("Unknown endpoint: " + endpoint);
                } else if (!"POST".equalsIgnoreCase(ex.getRequestMethod())) {
                    code = 405;
                    out = Store.fail("Use POST");
                } else {
                    Req req = new Req(endpoint, ex.getRequestURI().getRawQuery(), ex.getRequestHeaders().getFirst("Content-Type"), body);
                    synchronized (received) {
                        received.computeIfAbsent(endpoint, k -> new ArrayList<>()).add(req.params);
                    }
                    code = 200;
                    try {
                        synchronized (store) {
                            out = h.handle(req);
                        }
                    } catch (RuntimeException e) {
                        code = 500;
                        out = Store.fail("Server error: " + e);
                    }
                }
                ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                send(ex, code, GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
            }
            if (log) System.out.println(ex.getRequestMethod() + " " + path + " -> " + code + " (" + body.length + " bytes in)");
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, byte[] data) throws IOException {
        ex.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
        if (data.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(data);
            }
        }
    }
}
