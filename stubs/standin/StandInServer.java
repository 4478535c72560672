/*
 * Stand-in for the servers the program calls (the ad SDK's server: S2S bids, win/loss notices,
 * commerce log; the ad networks' bidding endpoints; the game server's risk query; the report
 * gateway). One small HTTP server on 127.0.0.1 that answers each route from what it was sent and
 * from values a caller set on it, and keeps every request it received.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

public final class StandInServer {

    /** One request as the server received it. */
    public static final class Received {
        public final String method;
        public final String path;
        public final String query;
        public final String body;

        Received(String method, String path, String query, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
        }
    }

    /** A route's answer. */
    public static final class Reply {
        final int status;
        final String body;

        public Reply(int status, String body) {
            this.status = status;
            this.body = body;
        }
    }

    private final HttpServer server;
    private final List<Received> received = new CopyOnWriteArrayList<>();
    private final Map<String, String> values = new ConcurrentHashMap<>();
    /** Path suffix -> route; the first whose suffix ends the request's path answers. */
    private final Map<String, Function<Received, Reply>> routes = new LinkedHashMap<>();

    private StandInServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        routes.put("/ks/bidding", this::ksBidding);
    }

    /** Starts a server on a free port of 127.0.0.1. */
    public static StandInServer start() throws IOException {
        StandInServer standIn = new StandInServer();
        standIn.server.start();
        return standIn;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Sets a value the routes answer from. */
    public StandInServer set(String key, String value) {
        values.put(key, value);
        return this;
    }

    public List<Received> received() {
        return new ArrayList<>(received);
    }

    /** The last request whose path ends with {@code pathSuffix}, or null. */
    public Received last(String pathSuffix) {
        for (int i = received.size() - 1; i >= 0; i--) {
            if (received.get(i).path.endsWith(pathSuffix)) {
                return received.get(i);
            }
        }
        return null;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Received request = new Received(exchange.getRequestMethod(), exchange.getRequestURI().getPath(),
                exchange.getRequestURI().getRawQuery(),
                new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        received.add(request);
        Reply reply = new Reply(200, "{}");
        for (Map.Entry<String, Function<Received, Reply>> route : routes.entrySet()) {
            if (request.path.endsWith(route.getKey())) {
                reply = route.getValue().apply(request);
                break;
            }
        }
        byte[] bytes = reply.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Kuaishou S2S bid: one bid at the price set as "ks.price" (default 1500), none when it is blank. */
    private Reply ksBidding(Received request) {
        String price = value("ks.price", "1500");
        String bids = price.isEmpty() ? "[]" : "[{\"ecpm\":\"" + price + "\",\"price\":\"" + price
                + "\",\"winNoticeUrl\":\"" + url() + "/ks/win?price=WIN_PRICE\"}]";
        return new Reply(200, "{\"data\":{\"bids\":" + bids + "}}");
    }

    private String value(String key, String fallback) {
        return values.getOrDefault(key, fallback);
    }
}
