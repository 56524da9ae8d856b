/*
 * Stand-in for the cricket data service and the app's backend, which cannot be reached here: one
 * small HTTP server on this machine's loopback, answering every path the app asks for from its own
 * data in stubs/server/data.json by looking up the ids in the path. An unknown id, and any picture,
 * gets 404. The app reaches it as its HTTP proxy (http.proxyHost / http.proxyPort), so no URL in
 * the code changes.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StandInServer {

    private static HttpServer server;
    private static JsonObject data;

    /**
     * Starts the server once and points the JVM's HTTP proxy at it.
     */
    public static synchronized void startAsProxy() throws IOException {
        if (server == null) {
            try (Reader reader = Files.newBufferedReader(Paths.get("stubs/server/data.json"), StandardCharsets.UTF_8)) {
                data = JsonParser.parseReader(reader).getAsJsonObject();
            }
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", StandInServer::answer);
            server.start();
        }
        System.setProperty("http.proxyHost", server.getAddress().getHostString());
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    /**
     * Stops the server, leaving the proxy setting on its closed port, so the app cannot reach it.
     */
    public static synchronized void stop() {
        server.stop(0);
        server = null;
    }

    private static void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        String body;
        String type = "application/json";
        Matcher story = Pattern.compile("/cricbuzz-android/news/details-html/([^/]+)").matcher(path);
        if (story.matches()) {
            JsonObject found = findStory(story.group(1));
            body = found == null ? null : "<html><body>" + found.get("body").getAsString() + "</body></html>";
            type = "text/html";
        } else {
            JsonElement json = route(path, query);
            body = json == null ? null : json.toString();
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }

    /**
     * The JSON for a path, or null when the path or an id in it is unknown.
     */
    private static JsonElement route(String path, String query) throws IOException {
        Matcher m;
        if (path.endsWith("/Web-services/Displayrecord.php")) {
            return wrap("json_data", wrap("live_mode", data.get("live_mode")));
        } else if (path.equals("/cbzandroid/2.0/currentmatches.json")) {
            return data.get("matches");
        } else if ((m = match("/cbzandroid/3\\.0/match/([^/]+)/scorecard\\.json", path)) != null) {
            return lookup(data, "scorecards", m.group(1));
        } else if (path.equals("/cricbuzz-android/series-stats")) {
            return wrap("series-stats", data.get("seriesStats"));
        } else if ((m = match("/cricbuzz-android/statistics/([^/]+)/([^/]+)", path)) != null) {
            return wrap("series-stats", lookup(data, "series", m.group(2), "stats", m.group(1)));
        } else if ((m = match("/cricbuzz-android/series/([^/]+)/teams", path)) != null) {
            return wrap("teams", lookup(data, "series", m.group(1), "teams"));
        } else if ((m = match("/cbzios/series/([^/]+)/teams/([^/]+)/matches", path)) != null) {
            return lookup(data, "series", m.group(1), "matches", m.group(2));
        } else if ((m = match("/cbzios/series/([^/]+)/teams/([^/]+)/squads", path)) != null) {
            return lookup(data, "series", m.group(1), "squads", m.group(2));
        } else if ((m = match("/cricbuzz-android/pointstable/series/([^/]+)", path)) != null) {
            return lookup(data, "series", m.group(1), "pointsTable");
        } else if (path.equals("/cricbuzz-android/news/index/")) {
            return news(null, null);
        } else if ((m = match("/cricbuzz-android/news/index/(series|team)/([^/]+)", path)) != null) {
            return lookup(data, m.group(1).equals("series") ? "series" : "teams", m.group(2)) == null
                    ? null : news(m.group(1) + "Id", m.group(2));
        } else if ((m = match("/cricbuzz-android/stats/player/([^/]+)", path)) != null) {
            return lookup(data, "players", m.group(1));
        } else if (path.equals("/android/profiles/search") && query != null) {
            return search(query);
        }
        return null;
    }

    private static Matcher match(String regex, String path) {
        Matcher m = Pattern.compile(regex).matcher(path);
        return m.matches() ? m : null;
    }

    private static JsonElement lookup(JsonObject from, String... keys) {
        JsonElement at = from;
        for (String key : keys) {
            if (at == null || !at.isJsonObject()) {
                return null;
            }
            at = at.getAsJsonObject().get(key);
        }
        return at;
    }

    private static JsonObject wrap(String key, JsonElement value) {
        if (value == null) {
            return null;
        }
        JsonObject object = new JsonObject();
        object.add(key, value);
        return object;
    }

    /**
     * The stories whose tag (seriesId or teamId) is the id, or all of them, in the shape the news
     * list reads: the stories under "news_list", and a "series" entry holding the id asked for.
     */
    private static JsonObject news(String tag, String id) {
        JsonArray stories = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("stories")) {
            JsonObject story = element.getAsJsonObject();
            if (tag == null || story.has(tag) && story.get(tag).getAsString().equals(id)) {
                stories.add(story);
            }
        }
        JsonObject series = new JsonObject();
        series.addProperty("id", id);
        JsonObject answer = wrap("news_list", stories);
        answer.add("series", series);
        return answer;
    }

    private static JsonObject findStory(String id) {
        for (JsonElement element : data.getAsJsonArray("stories")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The players whose full name holds the query (parameter ipstrng), in any letter case.
     */
    private static JsonObject search(String query) throws IOException {
        String wanted = "";
        for (String pair : query.split("&")) {
            if (pair.startsWith("ipstrng=")) {
                wanted = URLDecoder.decode(pair.substring(8), "UTF-8").toLowerCase();
            }
        }
        JsonArray results = new JsonArray();
        for (String id : data.getAsJsonObject("players").keySet()) {
            JsonObject player = data.getAsJsonObject("players").getAsJsonObject(id);
            if (player.get("fullName").getAsString().toLowerCase().contains(wanted)) {
                results.add(player);
            }
        }
        JsonObject answer = wrap("responseResults", results);
        answer.addProperty("status", true);
        return answer;
    }
}
