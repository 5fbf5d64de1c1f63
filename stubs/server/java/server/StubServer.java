package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's backend (the API server behind every base URL the app names, and the H5
 * pages it opens), which can't be had here. A plain JDK HTTP server on 127.0.0.1 that does the
 * real work on its own state: seed data from stubs/server/data/*.json, accounts and passwords
 * checked, a session token issued at login and required by the later endpoints.
 *
 * Start: {@link #start()} starts it once per JVM on a free port (the tests' runner and the launcher
 * call it) and on each call sets the system property "jzt.server" to "http://127.0.0.1:PORT/",
 * which the app reads where it sets its base URLs. {@link #main} runs it alone (port as argument).
 *
 * Adding a job family: write a class implementing {@link Area} and add one line to AREAS. In
 * register(s) it maps paths (as the app's Api interfaces declare them, no leading slash, spaces at
 * the ends dropped as OkHttp drops them; a "{name}" segment matches any value and lands in the
 * params under that name; the HTTP method is not looked at) to handlers:
 * - s.on(path, handler): the request must carry a known "token" param, else the reply is
 *   {"code":8,"success":false,"msg":"8"}; c.user is then the account's row in table "accounts"
 *   (changes to it stay).
 * - s.open(path, handler): no token needed.
 * A handler gets a {@link Call}: c.p(name) / c.i(name, def) read the params, merged from the query
 * string, a form body, a JSON body's top-level fields and multipart fields (multipart files in
 * c.files, a JSON body also whole in c.json). It returns the reply: ok(data), ok(), fail(code, msg),
 * rows(list) for {"rows":[...],"total":n} lists (rows(list, page, size) for a 1-based page of it),
 * html(title, body) for an H5 page, new Raw(type, bytes) for a file, or any object that gson
 * writes as the JSON reply.
 * State: table(name) is the JsonArray of data/NAME.json (empty if no such file), loaded once and
 * then changed in memory; find(table, field, value) looks a row up; nextId() gives fresh ids.
 * reset() drops all state (the tests' runner calls it before each test). Requests are handled one
 * at a time, so handlers need no locking.
 */
public final class StubServer {

    /** The job families; one line each. */
    private static final Area[] AREAS = {
            new AccountApi(),
            new BedApi(),
            new ActivityApi(),
            new MoneyApi(),
            new MessageApi(),
            new HealthApi(),
            new MealApi(),
            new ServiceApi(),
            new WysApi(),
            new PharmacyApi(),
    };

    public interface Area {
        void register(StubServer s);
    }

    public interface Handler {
        Object handle(Call c) throws IOException;
    }

    /** One request: its params, multipart files, JSON body and, behind on(), the token's account. */
    public static final class Call {
        public final String path;
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, File> files = new HashMap<>();
        public JsonElement json;
        public JsonObject user;

        Call(String path) {
            this.path = path;
        }

        public String p(String name) {
            return params.get(name);
        }

        public int i(String name, int def) {
            String v = params.get(name);
            return v == null || v.isEmpty() ? def : Integer.parseInt(v);
        }
    }

    public static final class File {
        public final String filename;
        public final byte[] bytes;

        File(String filename, byte[] bytes) {
            this.filename = filename;
            this.bytes = bytes;
        }
    }

    /** A reply that is not JSON (an H5 page, an image). */
    public static final class Raw {
        final String type;
        final byte[] bytes;

        public Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Path DATA = Paths.get("stubs/server/data");
    private static final Map<String, JsonArray> TABLES = new HashMap<>();
    private static final AtomicInteger IDS = new AtomicInteger(10000);
    private static String url;

    private final List<Object[]> routes = new ArrayList<>();

    public static synchronized String start() {
        if (url == null) {
            url = run(0);
        }
        System.setProperty("jzt.server", url);
        return url;
    }

    public static void main(String[] args) {
        String u = run(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.setProperty("jzt.server", u);
        System.out.println("Server stand-in at " + u + " (data from " + DATA.toAbsolutePath() + ")");
    }

    private static String run(int port) {
        try {
            StubServer s = new StubServer();
            for (Area a : AREAS) {
                a.register(s);
            }
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            http.createContext("/", s::serve);
            http.start();
            return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void on(String path, Handler h) {
        routes.add(new Object[]{path.split("/", -1), true, h});
    }

    public void open(String path, Handler h) {
        routes.add(new Object[]{path.split("/", -1), false, h});
    }

    private void serve(HttpExchange ex) throws IOException {
        Object reply;
        int status = 200;
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            Call c = new Call(path);
            Object[] route = match(path.split("/", -1), c.params);
            readParams(ex, c);
            if (route == null) {
                status = 404;
                reply = fail(404, "no such endpoint: " + path);
            } else if ((boolean) route[1] && (c.user = find("accounts", "token", c.p("token"))) == null) {
                reply = fail(8, "8");
            } else {
                reply = ((Handler) route[2]).handle(c);
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            reply = fail(500, String.valueOf(e));
        }
        Raw raw = reply instanceof Raw ? (Raw) reply
                : new Raw("application/json;charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        ex.getResponseHeaders().set("Content-Type", raw.type);
        ex.sendResponseHeaders(status, raw.bytes.length == 0 ? -1 : raw.bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(raw.bytes);
        }
    }

    private Object[] match(String[] segments, Map<String, String> params) {
        for (Object[] route : routes) {
            String[] pattern = (String[]) route[0];
            if (pattern.length != segments.length) {
                continue;
            }
            Map<String, String> found = new HashMap<>();
            for (int i = 0; i < pattern.length && found != null; i++) {
                if (pattern[i].startsWith("{")) {
                    found.put(pattern[i].substring(1, pattern[i].length() - 1), segments[i]);
                } else if (!pattern[i].equals(segments[i])) {
                    found = null;
                }
            }
            if (found != null) {
                params.putAll(found);
                return route;
            }
        }
        return null;
    }

    private static void readParams(HttpExchange ex, Call c) throws IOException {
        parseForm(ex.getRequestURI().getRawQuery(), c.params);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        // ISO-8859-1 keeps every byte as one char, so multipart file parts come back unchanged.
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        if (type.startsWith("multipart/")) {
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
            for (String part : body.split(Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) {
                    continue;
                }
                String head = part.substring(0, split);
                String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
                Matcher name = Pattern.compile(" name=\"([^\"]*)\"").matcher(head);
                Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                if (!name.find()) {
                    continue;
                }
                if (file.find()) {
                    c.files.put(name.group(1), new File(file.group(1), content.getBytes(StandardCharsets.ISO_8859_1)));
                } else {
                    c.params.put(name.group(1), utf8(content));
                }
            }
        } else if (type.contains("json") || body.startsWith("{") || body.startsWith("[")) {
            c.json = body.isEmpty() ? null : JsonParser.parseString(utf8(body));
            if (c.json != null && c.json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : c.json.getAsJsonObject().entrySet()) {
                    if (e.getValue().isJsonPrimitive()) {
                        c.params.put(e.getKey(), e.getValue().getAsString());
                    }
                }
            }
        } else {
            parseForm(utf8(body), c.params);
        }
    }

    private static String utf8(String isoText) {
        return new String(isoText.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
    }

    private static void parseForm(String text, Map<String, String> params) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    // ---- replies

    public static JsonObject ok(Object data) {
        JsonObject o = fail(0, "成功");
        o.addProperty("success", true);
        o.add("data", GSON.toJsonTree(data));
        return o;
    }

    public static JsonObject ok() {
        return ok(null);
    }

    public static JsonObject fail(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("success", false);
        o.addProperty("msg", msg);
        return o;
    }

    public static JsonObject rows(JsonArray list) {
        JsonObject data = new JsonObject();
        data.add("rows", list);
        data.addProperty("total", list.size());
        return ok(data);
    }

    /** rows(...) of the 1-based page of list, with the size of the whole list as the total. */
    public static JsonObject rows(JsonArray list, int page, int size) {
        JsonObject reply = rows(page(list, page, size));
        reply.getAsJsonObject("data").addProperty("total", list.size());
        return reply;
    }

    /** Rows (page - 1) * size up to page * size of the list; page counts from 1. */
    public static JsonArray page(JsonArray list, int page, int size) {
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, (page - 1) * size); i < list.size() && i < page * size; i++) {
            out.add(list.get(i));
        }
        return out;
    }

    public static Raw html(String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body><h1>" + title + "</h1>" + body + "</body></html>";
        return new Raw("text/html;charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    // ---- state

    public static synchronized JsonArray table(String name) {
        return TABLES.computeIfAbsent(name, n -> {
            Path file = DATA.resolve(n + ".json");
            if (!Files.exists(file)) {
                return new JsonArray();
            }
            try (Reader r = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(r).getAsJsonArray();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** The first row of the table whose field has the value as text; null if none or value is null. */
    public static JsonObject find(String table, String field, String value) {
        for (JsonElement row : table(table)) {
            JsonElement v = row.getAsJsonObject().get(field);
            if (value != null && v != null && !v.isJsonNull() && value.equals(v.getAsString())) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    public static String nextId() {
        return String.valueOf(IDS.incrementAndGet());
    }

    public static synchronized void reset() {
        TABLES.clear();
    }
}
