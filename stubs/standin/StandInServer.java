/*
 * Stand-in for the servers the program calls (the ad SDK's server: S2S bids, win/loss notices,
 * commerce log; the ad networks' bidding endpoints; the game server's risk query; the report
 * gateway). One small HTTP server on 127.0.0.1 that answers each route from what it was sent and
 * from values a caller set on it, and keeps every request it received.
 */
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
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
    /**
     * Path suffix -> route; the first whose suffix ends the request's path answers. The root "/"
     * answers the path "/" only.
     */
    private final Map<String, Function<Received, Reply>> routes = new LinkedHashMap<>();

    private StandInServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        routes.put("/api/indicator/queryIndicator", this::riskIndicators);
        routes.put("/reportData", this::reportData);
        routes.put("/logCollect", this::logCollect);
        routes.put("/commerce_common_service/log/event/save", this::commerceLogEvent);
        routes.put("/", this::s2sBid);
        routes.put("/gdt/bidding", this::gdtBid);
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
            if (matches(received.get(i).path, pathSuffix)) {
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
            if (matches(request.path, route.getKey())) {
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

    /** Risk query: each requested code answers the value set as "indicator.<code>", else "0". */
    private Reply riskIndicators(Received request) {
        JsonArray codes = JsonParser.parseString(request.body).getAsJsonObject()
                .getAsJsonObject("data").getAsJsonArray("indicatorCodes");
        JsonArray data = new JsonArray();
        for (JsonElement code : codes) {
            JsonObject item = new JsonObject();
            item.addProperty("indicatorCode", code.getAsString());
            item.addProperty("indicatorValue", value("indicator." + code.getAsString(), "0"));
            data.add(item);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("success", true);
        reply.addProperty("code", 0);
        reply.add("data", data);
        return new Reply(200, reply.toString());
    }

    /** Report gateway: echoes the sent apdid, with the token set as "report.token". */
    private Reply reportData(Received request) {
        JsonObject bizData = JsonParser.parseString(request.body).getAsJsonObject().getAsJsonObject("bizData");
        JsonObject resultData = new JsonObject();
        resultData.addProperty("apdid", text(bizData, "apdid"));
        resultData.addProperty("token", value("report.token", ""));
        JsonObject reply = new JsonObject();
        reply.addProperty("success", true);
        reply.addProperty("resultCode", "SUCCESS");
        reply.add("resultData", resultData);
        return new Reply(200, reply.toString());
    }

    /** Report gateway's log: success only for a non-empty "log" text. */
    private Reply logCollect(Received request) {
        JsonElement log = JsonParser.parseString(request.body).getAsJsonObject().get("log");
        boolean success = log != null && log.isJsonPrimitive() && log.getAsJsonPrimitive().isString()
                && !log.getAsString().isEmpty();
        return new Reply(200, "{\"success\":" + success + "}");
    }

    private static String text(JsonObject object, String key) {
        return object == null || !object.has(key) || object.get(key).isJsonNull() ? "" : object.get(key).getAsString();
    }

    private static boolean matches(String path, String key) {
        return key.equals("/") ? path.equals("/") : path.endsWith(key);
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

    private int status(String key) {
        return Integer.parseInt(value(key, "200"));
    }

    /** The SDK's commerce log: answers with the event's name. */
    private Reply commerceLogEvent(Received request) {
        JSONObject event = JSON.parseObject(request.body);
        JSONObject reply = new JSONObject();
        reply.put("code", 0);
        reply.put("eventName", event.getString("eventName"));
        return new Reply(200, reply.toJSONString());
    }

    /**
     * The SDK's server-to-server bid for the sent sdkToken and adsLots: the bid is "s2s.adm" at
     * "s2s.price" with the win and loss notice URLs "s2s.winNoticeUrl" and "s2s.lossNoticeUrl"; with
     * no adm set it answers no bid. "s2s.status" sets the HTTP status.
     */
    private Reply s2sBid(Received request) {
        JSONObject bidRequest = JSON.parseObject(request.body);
        String lots = String.valueOf(bidRequest.getJSONArray("adsLots"));
        JSONObject reply = new JSONObject();
        String adm = values.get("s2s.adm");
        if (adm == null || bidRequest.getString("sdkToken") == null) {
            reply.put("statusCode", "20001");
            reply.put("desc", "no bid for " + lots);
        } else {
            reply.put("statusCode", "0");
            reply.put("desc", "bid for " + lots);
            reply.put("adm", adm);
            reply.put("price", value("s2s.price", "0"));
            reply.put("winNoticeUrl", notices("s2s.winNoticeUrl"));
            reply.put("lossNoticeUrl", notices("s2s.lossNoticeUrl"));
        }
        return new Reply(status("s2s.status"), reply.toJSONString());
    }

    private List<String> notices(String key) {
        String url = values.get(key);
        return url == null ? Collections.emptyList() : Collections.singletonList(url);
    }

    /**
     * GDT server bidding: one seat bid at "gdt.price" (cents) with "gdt.token" (default "token-" and the
     * asked slot id); no bid when no price is set; status "gdt.status" when set.
     */
    private Reply gdtBid(Received request) {
        if (values.containsKey("gdt.status")) {
            return new Reply(status("gdt.status"), "");
        }
        String token = value("gdt.token", "token-" + JSON.parseObject(request.body).getString("placementId"));
        if (!values.containsKey("gdt.price")) {
            return new Reply(200, "{\"nbr\":\"1\",\"token\":\"" + token + "\"}");
        }
        return new Reply(200, "{\"token\":\"" + token + "\",\"seatbid\":[{\"bid\":[{\"price\":\""
                + value("gdt.price", "") + "\"}]}]}");
    }
}
