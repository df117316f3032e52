package com.zalnevo.hexiao.host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.FileInputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the data server, which is not here. On a loopback port it answers the two requests
 * that the app makes, in the server's {code, msg, data} envelope, from stubs/data/data-server.json:
 * smartscreen/advertisement gives a device's advertisements, their images served from
 * stubs/data/images; order/quickpayinfo gives a member's coupons and those orders paid within
 * maxInterval minutes of now, or an error for a member it does not know.
 */
public class DataServer {
    private static final String OK = "000000";
    private static final String NO_MEMBER = "100001";

    private final File dir;
    private final JsonObject data;
    private final HttpServer server;

    public DataServer(File dir) throws IOException {
        this.dir = dir;
        try (InputStream in = new FileInputStream(new File(dir, "data-server.json"))) {
            data = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/data-server/smartscreen/advertisement", this::advertisement);
        server.createContext("/data-server/order/quickpayinfo", this::quickPayInfo);
        server.createContext("/data-server/images/", this::image);
        server.start();
    }

    /** The address to store under SP_API_URL. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/data-server/";
    }

    public void stop() {
        server.stop(0);
    }

    private void advertisement(HttpExchange exchange) throws IOException {
        String device = form(exchange).get("equipmentCode");
        JsonElement found = data.getAsJsonObject("advertisements").get(device == null ? "" : device);
        JsonArray ads = found == null ? new JsonArray() : found.deepCopy().getAsJsonArray();
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/data-server/";
        for (JsonElement ad : ads) {
            for (JsonElement recommend : ad.getAsJsonObject().getAsJsonArray("recommendList")) {
                JsonObject item = recommend.getAsJsonObject();
                item.addProperty("imgUrl", base + item.get("imgUrl").getAsString());
            }
        }
        reply(exchange, OK, null, ads);
    }

    private void quickPayInfo(HttpExchange exchange) throws IOException {
        Map<String, String> form = form(exchange);
        String code = form.get("memberCode");
        JsonElement found = data.getAsJsonObject("members").get(code == null ? "" : code);
        if (found == null) {
            reply(exchange, NO_MEMBER, "会员不存在", null);
            return;
        }
        JsonObject member = found.getAsJsonObject();
        long maxInterval = Long.parseLong(form.get("maxInterval"));
        long now = System.currentTimeMillis();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        JsonArray orders = new JsonArray();
        for (JsonElement element : member.getAsJsonArray("orders")) {
            JsonObject order = element.deepCopy().getAsJsonObject();
            long minutesAgo = order.remove("minutesAgo").getAsLong();
            if (minutesAgo <= maxInterval) {
                order.addProperty("orderCreateTime", format.format(new Date(now - minutesAgo * 60000)));
                orders.add(order);
            }
        }
        JsonObject result = new JsonObject();
        result.add("orderList", orders);
        result.add("couponList", member.get("couponList"));
        reply(exchange, OK, null, result);
    }

    private void image(HttpExchange exchange) throws IOException {
        File file = new File(dir, exchange.getRequestURI().getPath().substring("/data-server/".length()));
        if (!file.isFile()) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        send(exchange, Files.readAllBytes(file.toPath()));
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        InputStream in = exchange.getRequestBody();
        for (int n; (n = in.read(buffer)) > 0; ) {
            body.write(buffer, 0, n);
        }
        Map<String, String> fields = new HashMap<>();
        for (String pair : body.toString("UTF-8").split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return fields;
    }

    private static void reply(HttpExchange exchange, String code, String msg, JsonElement result) throws IOException {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("msg", msg);
        envelope.add("data", result);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(exchange, envelope.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, byte[] bytes) throws IOException {
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
