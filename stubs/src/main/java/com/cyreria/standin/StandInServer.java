// Stand-in for the app's backend API (shared/API.md), which cannot be had here: a small HTTP server
// on 127.0.0.1 over the seed file stubs/standin/seed.json (system property "standin.seed"). The API
// is served under /api, the images of stubs/standin/images under /images.
package com.cyreria.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class StandInServer {

    private static final DateTimeFormatter FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Object lock = new Object();
    private static final Map<String, List<JSONObject>> stored = new HashMap<>();
    // The signed-in users' cities and keywords, keyed by token + "/locations" or "/keywords".
    private static final Map<String, List<JSONObject>> userItems = new HashMap<>();
    private static HttpServer server;
    private static JSONObject seed;
    private static File images;
    private static int nextId;

    public static void main(String[] args) throws Exception {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in server on http://127.0.0.1:" + port);
    }

    /**
     * Starts with fresh state; port 0 takes a free port. Returns the bound port.
     */
    public static synchronized int start(int port) throws IOException, JSONException {
        stop();
        File file = new File(System.getProperty("standin.seed", "stubs/standin/seed.json")).getAbsoluteFile();
        synchronized (lock) {
            seed = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            images = new File(file.getParentFile(), "images");
            stored.clear();
            userItems.clear();
            nextId = 1;
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    /**
     * What the server received: "reports", "shares", "feedback" or "clicks", oldest first.
     */
    public static List<JSONObject> stored(String kind) {
        synchronized (lock) {
            List<JSONObject> list = stored.get(kind);
            return list == null ? new ArrayList<JSONObject>() : new ArrayList<>(list);
        }
    }

    private static void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/images/")) {
                File file = new File(images, new File(path).getName());
                if (!file.isFile()) throw new Failure(404, "No image " + path);
                out = Files.readAllBytes(file.toPath());
                type = "image/png";
            } else {
                synchronized (lock) {
                    out = api(exchange.getRequestMethod(), path, query(exchange.getRequestURI().getRawQuery()),
                            body.trim().isEmpty() ? new JSONObject() : new JSONObject(body)).toString().getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (Failure e) {
            status = e.status;
            out = errors(e.getMessage());
        } catch (JSONException e) {
            status = 400;
            out = errors(e.getMessage());
        } catch (Exception e) {
            status = 500;
            out = errors(String.valueOf(e));
        }
        System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + status);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.getResponseHeaders().set("Cache-Control", "no-cache, no-store");
        exchange.sendResponseHeaders(status, out.length);
        exchange.getResponseBody().write(out);
        exchange.close();
    }

    private static Object api(String method, String path, Map<String, String> q, JSONObject json) throws JSONException {
        String token = q.get("token");
        String user = token != null && token.matches("([0-9a-f]{2})+") ? token : null;
        String[] p = path.split("/");
        boolean get = method.equals("GET"), post = method.equals("POST");
        String res = p.length > 2 && p[1].equals("api") ? p[2] : "";
        if (post && p.length == 3 && res.equals("authenticate")) {
            String facebookToken = json.optString("facebook_token");
            if (facebookToken.isEmpty()) throw new Failure(400, "facebook_token is required");
            // The token is the facebook token in hex: one user per facebook token, valid for ever.
            StringBuilder hex = new StringBuilder();
            for (byte b : facebookToken.getBytes(StandardCharsets.UTF_8)) hex.append(String.format("%02x", b));
            return new JSONObject().put("token", hex.toString());
        }
        if (get && p.length == 3 && res.equals("about")) return seed.getJSONArray("about");
        if (get && p.length == 3 && res.equals("geo")) {
            String search = q.containsKey("search") ? q.get("search").toLowerCase(Locale.ROOT) : "";
            JSONArray result = new JSONArray();
            JSONArray locations = seed.getJSONArray("locations");
            for (int i = 0; i < locations.length(); i++) {
                JSONObject l = locations.getJSONObject(i);
                if (l.getString("full_name").toLowerCase(Locale.ROOT).contains(search)) result.put(geo(l));
            }
            return result;
        }
        if (get && p.length == 3 && res.equals("posters")) return wall(q);
        if (p.length > 3 && res.equals("posters")) {
            if (get && p.length == 4 && (q.containsKey("click") || q.containsKey("location") || q.containsKey("date")))
                store("clicks", new JSONObject().put("poster_id", p[3]).put("click", q.get("click"))
                        .put("location", q.get("location")).put("date", q.get("date")).put("token", token));
            JSONObject poster = null;
            JSONArray posters = seed.getJSONArray("posters");
            for (int i = 0; i < posters.length(); i++)
                if (posters.getJSONObject(i).getString("id").equals(p[3])) poster = poster(posters.getJSONObject(i));
            if (poster == null) throw new Failure(404, "No poster with id " + p[3]);
            if (get && p.length == 4) return poster;
            if (post && p.length == 5 && p[4].equals("report"))
                return store("reports", new JSONObject().put("poster_id", p[3]).put("message", json.optString("message")).put("token", token));
            if (post && p.length == 5 && p[4].equals("share"))
                return store("shares", new JSONObject().put("poster_id", p[3]).put("media", q.get("media")).put("token", token));
        }
        if (post && p.length == 3 && res.equals("feedback"))
            return store("feedback", new JSONObject().put("message", json.optString("message")).put("token", token));
        if (p.length > 3 && res.equals("me") && (p[3].equals("locations") || p[3].equals("keywords")))
            return mine(method, p, user, json);
        throw new Failure(404, "Not found: " + method + " " + path);
    }

    private static JSONObject wall(Map<String, String> q) throws JSONException {
        JSONObject location = location(q.get("location"));
        if (location == null && q.containsKey("latitude") && q.containsKey("longitude")) {
            double lat = Double.parseDouble(q.get("latitude")), lng = Double.parseDouble(q.get("longitude"));
            double best = Double.MAX_VALUE;
            JSONArray locations = seed.getJSONArray("locations");
            for (int i = 0; i < locations.length(); i++) {
                JSONObject l = locations.getJSONObject(i);
                double dy = l.getDouble("latitude") - lat, dx = (l.getDouble("longitude") - lng) * Math.cos(Math.toRadians(lat));
                if (dx * dx + dy * dy < best) {
                    best = dx * dx + dy * dy;
                    location = l;
                }
            }
        }
        if (location == null) location = location(seed.getString("default_location"));
        String search = q.containsKey("search") ? q.get("search").toLowerCase(Locale.ROOT) : "";
        JSONObject result = new JSONObject();
        for (String key : new String[] {"posters", "tv_radio", "exhibition", "promoted"}) result.put(key, new JSONArray());
        JSONArray posters = seed.getJSONArray("posters");
        for (int i = 0; i < posters.length(); i++) {
            JSONObject s = posters.getJSONObject(i);
            String text = s.getString("title") + " " + s.getString("description") + " " + s.optString("venue_name") + " "
                    + s.optString("tv_radio_channel") + " " + s.getString("owner") + " " + s.getString("venue_city");
            if (!s.getString("location_id").equals(location.getString("id")) || !text.toLowerCase(Locale.ROOT).contains(search)
                    || date(s.getString("ends_at")).isBefore(LocalDateTime.now())) continue;
            int type = s.getInt("poster_type");
            result.getJSONArray(s.optBoolean("promoted") ? "promoted" : type == 3 ? "tv_radio" : type == 2 ? "exhibition" : "posters").put(poster(s));
        }
        return result.put("location", geo(location));
    }

    private static Object mine(String method, String[] p, String user, JSONObject json) throws JSONException {
        boolean list = method.equals("GET") && p.length == 4;
        if (user == null) {
            if (list) return new JSONArray();
            throw new Failure(401, "Not signed in");
        }
        List<JSONObject> items = userItems.get(user + "/" + p[3]);
        if (items == null) userItems.put(user + "/" + p[3], items = new ArrayList<>());
        if (list) return new JSONArray(items);
        String now = LocalDateTime.now().format(FORMAT);
        if (method.equals("POST") && p.length == 4) {
            boolean cities = p[3].equals("locations");
            String key = cities ? "location_id" : "keyword", value = json.optString(key);
            JSONObject location = cities ? location(value) : null;
            if (cities ? location == null : value.trim().isEmpty()) throw new Failure(cities ? 404 : 400, "No " + key + " " + value);
            JSONObject item = null;
            for (JSONObject i : items) if (i.getString(key).equals(value)) item = i;
            if (item == null) {
                item = new JSONObject().put("id", String.valueOf(nextId++)).put(key, value).put("favorite", json.optBoolean("favorite"));
                if (cities) item.put("name", location.getString("full_name"));
                items.add(item);
            }
            return item.put("updated_at", now);
        }
        JSONObject item = null;
        for (JSONObject i : items) if (p.length == 5 && i.getString("id").equals(p[4])) item = i;
        if (item == null) throw new Failure(404, "Not found: " + method + " " + p[3]);
        if (method.equals("PUT")) return item.put("favorite", json.optBoolean("favorite", item.getBoolean("favorite"))).put("updated_at", now);
        if (!method.equals("DELETE")) throw new Failure(404, "Not found: " + method + " " + p[3]);
        items.remove(item);
        return new JSONObject();
    }

    private static JSONObject location(String id) throws JSONException {
        JSONArray locations = seed.getJSONArray("locations");
        for (int i = 0; i < locations.length(); i++)
            if (locations.getJSONObject(i).getString("id").equals(id)) return locations.getJSONObject(i);
        return null;
    }

    private static JSONObject geo(JSONObject location) throws JSONException {
        return new JSONObject().put("id", location.getString("id")).put("full_name", location.getString("full_name"));
    }

    /**
     * A copy of a seed poster without the seed-only keys, its "<days> HH:mm" dates made real.
     */
    private static JSONObject poster(JSONObject s) throws JSONException {
        JSONObject poster = new JSONObject(s.toString());
        poster.remove("location_id");
        poster.remove("promoted");
        for (String key : new String[] {"starts_at", "ends_at", "promoted_date"})
            if (!poster.isNull(key)) poster.put(key, date(poster.getString(key)).format(FORMAT));
        return poster;
    }

    private static LocalDateTime date(String relative) {
        String[] parts = relative.split(" ");
        return LocalDate.now().plusDays(Integer.parseInt(parts[0])).atTime(LocalTime.parse(parts[1]));
    }

    private static JSONObject store(String kind, JSONObject item) {
        if (!stored.containsKey(kind)) stored.put(kind, new ArrayList<JSONObject>());
        stored.get(kind).add(item);
        return item;
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) q.put(pair.substring(0, i), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
        return q;
    }

    private static byte[] errors(String message) {
        try {
            return new JSONObject().put("errors", new JSONArray().put(message)).toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) bytes.write(buffer, 0, n);
        return bytes.toByteArray();
    }

    private static class Failure extends RuntimeException {
        final int status;

        Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }
}
