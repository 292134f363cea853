// Stand-in for the app's server (RequestServer's base URL): HTTP plumbing of an in-memory server on 127.0.0.1.
package com.alvetor.health.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Answers the app's endpoints (all POST, envelope {code, msg, data}; 0 ok, 1004 session expired,
 * 22 no permission) and serves the h5 pages, stored files and the placeholder pictures and clip
 * kept beside it (img/, media/; GET). Start it with
 * {@link #start(int)} (0 = a free port) or {@code main}; the app is pointed at the returned base
 * URL through the system property {@code health.server.url}.
 */
public final class StubServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final AtomicInteger IDS = new AtomicInteger(1000);
    private static final Map<String, Handler> OPEN = new HashMap<>();
    private static final Map<String, Handler> SIGNED = new HashMap<>();
    private static final Map<String, Page> PAGES = new HashMap<>();
    private static final Map<String, byte[]> FILES = new HashMap<>();
    private static final Map<String, String> FILE_TYPES = new HashMap<>();
    private static HttpServer server;
    private static String base;

    private StubServer() {
    }

    /** One endpoint: returns the envelope's data or throws {@link Fail}. */
    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** One GET/POST page: returns HTML. */
    interface Page {
        String serve(Map<String, String> query) throws Exception;
    }

    /** A refused request: its code and message go into the envelope. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A file part of a multipart body. */
    static final class Part {
        final String fileName;
        final String type;
        final byte[] data;

        Part(String fileName, String type, byte[] data) {
            this.fileName = fileName;
            this.type = type;
            this.data = data;
        }
    }

    /** A request: its JSON body (or the multipart "json-data" part), files, headers and caller. */
    static final class Req {
        JsonObject body = new JsonObject();
        final List<Part> files = new ArrayList<>();
        Headers headers;
        int meId;

        Integer header(String name) {
            String v = headers.getFirst(name);
            try {
                return v == null || v.isEmpty() ? null : Integer.valueOf(v.trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }
    }

    /** Starts the server on 127.0.0.1 (port 0 picks a free one) and returns its base URL. */
    public static synchronized String start(int port) throws IOException {
        if (server != null) {
            return base;
        }
        StubApi.load();
        StubApi.routes(OPEN, SIGNED, PAGES);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", StubServer::exchange);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/device/";
        return base;
    }

    /** Stops the server; its state is kept for a later start. */
    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The last SMS code sent to the phone (what the user would read on it), or null. */
    public static String lastSmsCode(String phone) {
        synchronized (StubServer.class) {
            return StubApi.lastSms.get(phone);
        }
    }

    /** Sets the version code of the release the server offers (the version record of data.json). */
    public static void setLatestVersionCode(int versionCode) {
        synchronized (StubServer.class) {
            StubApi.data.getAsJsonObject("version").addProperty("versionCode", versionCode);
        }
    }

    /** Credits the account of the phone, as the back office does (type 1 government subsidy, 2 own money). */
    public static void credit(String phone, int type, String amount, String content) {
        synchronized (StubServer.class) {
            StubApi.credit(phone, type, amount, content);
        }
    }

    public static void main(String[] args) throws IOException {
        String url = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in server at " + url + "  (run the app with -Dhealth.server.url=" + url + ")");
    }

    private static void exchange(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "").replaceFirst("^device/", "");
        Map<String, String> query = query(ex.getRequestURI().getRawQuery());
        try {
            if (path.startsWith("files/")) {
                byte[] data;
                String type;
                synchronized (StubServer.class) {
                    data = FILES.get(path.substring(6));
                    type = FILE_TYPES.get(path.substring(6));
                }
                send(ex, data == null ? 404 : 200, type == null ? "application/octet-stream" : type, data == null ? new byte[0] : data);
                return;
            }
            if (path.startsWith("img/") || path.startsWith("media/")) {
                try (InputStream in = StubServer.class.getResourceAsStream(path)) {
                    send(ex, in == null ? 404 : 200, guessType(path), in == null ? new byte[0] : read(in));
                }
                return;
            }
            Page page = PAGES.get(path);
            if (page != null) {
                if ("POST".equals(ex.getRequestMethod())) {
                    query.putAll(query(new String(read(ex.getRequestBody()), StandardCharsets.UTF_8)));
                }
                String html;
                synchronized (StubServer.class) {
                    html = page.serve(query);
                }
                send(ex, 200, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                        + "<meta name=\"viewport\" content=\"width=device-width\"></head><body>" + html + "</body></html>")
                        .getBytes(StandardCharsets.UTF_8));
                return;
            }
            Handler handler = SIGNED.get(path);
            boolean signed = handler != null;
            if (!signed) {
                handler = OPEN.get(path);
            }
            if (handler == null || !"POST".equals(ex.getRequestMethod())) {
                envelope(ex, 404, "no such endpoint: " + path, null);
                return;
            }
            Req r = new Req();
            r.headers = ex.getRequestHeaders();
            parseBody(r, ex.getRequestHeaders().getFirst("Content-Type"), read(ex.getRequestBody()));
            Object data;
            synchronized (StubServer.class) {
                if (signed) {
                    r.meId = StubApi.signedBy(query.get("tkn"), query.get("tm"), query.get("nonce"), query.get("au"));
                }
                data = handler.handle(r);
            }
            envelope(ex, 0, "成功", data);
        } catch (Fail f) {
            envelope(ex, f.code, f.getMessage(), null);
        } catch (Exception e) {
            e.printStackTrace();
            envelope(ex, 1, "服务器错误：" + e, null);
        }
    }

    private static void envelope(HttpExchange ex, int code, String msg, Object data) throws IOException {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        if (data != null) {
            o.add("data", GSON.toJsonTree(data));
        }
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String kv : raw.split("&")) {
                int eq = kv.indexOf('=');
                if (eq > 0) {
                    q.put(URLDecoder.decode(kv.substring(0, eq), "UTF-8"), URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return q;
    }

    /** A JSON body, or a multipart body whose "json-data" part is the JSON and "files" parts the files. */
    private static void parseBody(Req r, String contentType, byte[] body) {
        if (contentType != null && contentType.startsWith("multipart/")) {
            String boundary = contentType.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
            byte[] delim = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            byte[] all = new byte[body.length + 2];
            all[0] = '\r';
            all[1] = '\n';
            System.arraycopy(body, 0, all, 2, body.length);
            int at = indexOf(all, delim, 0);
            while (at >= 0) {
                int start = at + delim.length + 2;
                int next = indexOf(all, delim, start);
                if (next < 0) {
                    break;
                }
                int headEnd = indexOf(all, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                String head = new String(all, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] content = java.util.Arrays.copyOfRange(all, headEnd + 4, next);
                String name = head.replaceFirst("(?s).*name=\"([^\"]*)\".*", "$1");
                if (head.contains("filename=")) {
                    String type = head.matches("(?si).*content-type:\\s*([^\\r\\n]+).*")
                            ? head.replaceFirst("(?si).*content-type:\\s*([^\\r\\n]+).*", "$1").trim() : null;
                    r.files.add(new Part(head.replaceFirst("(?s).*filename=\"([^\"]*)\".*", "$1"), type, content));
                } else if ("json-data".equals(name)) {
                    r.body = json(new String(content, StandardCharsets.UTF_8));
                }
                at = next;
            }
        } else {
            r.body = json(new String(body, StandardCharsets.UTF_8));
        }
    }

    private static JsonObject json(String text) {
        JsonElement e = text.trim().isEmpty() ? null : JsonParser.parseString(text);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ---- helpers shared with StubApi -------------------------------------------------------

    static int id() {
        return IDS.incrementAndGet();
    }

    /** Keeps an uploaded file and returns the URL it is served back from. */
    static String store(Part p) {
        String name = id() + "-" + p.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        FILES.put(name, p.data);
        FILE_TYPES.put(name, p.type == null || p.type.equals("application/octet-stream") ? guessType(name) : p.type);
        return base + "files/" + name;
    }

    static boolean isImage(Part p) {
        return guessType(p.fileName).startsWith("image/");
    }

    private static String guessType(String name) {
        String n = name.toLowerCase();
        return n.matches(".*\\.(jpe?g)$") ? "image/jpeg" : n.endsWith(".png") ? "image/png" : n.endsWith(".gif") ? "image/gif"
                : n.endsWith(".webp") ? "image/webp" : n.endsWith(".bmp") ? "image/bmp" : n.endsWith(".mp3") ? "audio/mpeg"
                : n.endsWith(".amr") ? "audio/amr" : n.endsWith(".mp4") ? "video/mp4" : n.endsWith(".apk") ? "application/vnd.android.package-archive"
                : "application/octet-stream";
    }

    /** An absolute URL for a path on this server (kept as is when already absolute). */
    static String url(String path) {
        return path == null || path.startsWith("http") ? path : base + path;
    }

    static String sha1(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String day(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
    }

    static Integer i(JsonObject o, String k) {
        Double d = d(o, k);
        return d == null ? null : (int) Math.round(d);
    }

    static Double d(JsonObject o, String k) {
        String s = s(o, k);
        try {
            return s == null || s.trim().isEmpty() ? null : Double.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    static JsonArray a(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** A JSON object from name/value pairs; null values are left out. */
    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) {
            if (kv[k + 1] != null) {
                j.add((String) kv[k], GSON.toJsonTree(kv[k + 1]));
            }
        }
        return j;
    }

    /** Copies the named fields of a request object (those present) onto a record. */
    static JsonObject take(JsonObject record, JsonObject from, String... names) {
        for (String n : names) {
            if (from.has(n)) {
                record.add(n, from.get(n).deepCopy());
            }
        }
        return record;
    }

    /** One page of a list: pageIndex from 1, pageSize (100 when not given). */
    static <T> List<T> page(List<T> list, JsonObject body) {
        Integer index = i(body, "pageIndex");
        Integer size = i(body, "pageSize");
        int from = Math.max(0, ((index == null ? 1 : index) - 1) * (size == null ? 100 : size));
        return new ArrayList<>(list.subList(Math.min(from, list.size()), Math.min(list.size(), from + (size == null ? 100 : size))));
    }

    static Fail fail(String msg) {
        return new Fail(1, msg);
    }

    static String html(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
