/*
 * STAND-IN, NOT THE REAL SERVER. The stand-in for the app's backend (stubs/backend, see README.md
 * there): one okhttp MockWebServer on 127.0.0.1 and a free port that serves the gateway
 * (/api/gateway), the HTTP API of the app's Retrofit interfaces (Api.java), the chat websocket
 * (/ws, ChatHub.java), uploaded files (/upload/NAME), generated files (/files/...) and a plain
 * HTML page for any other GET (the web pages the app's WebViews load). The app is pointed at it
 * with the system property "belvavia.gateway" = url() (read by RetrofitProvider).
 */
package backend;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public class BackendServer {

    private final MockWebServer server;
    private final String url;
    private final BackendState state;
    private final ChatHub hub;
    private final Api api;
    /** "METHOD path -> status" of the latest requests (at most 1000), for tests and the start command. */
    private final List<String> log = Collections.synchronizedList(new ArrayList<String>());
    /** When true every request line is also printed to System.out. */
    public volatile boolean echo = Boolean.getBoolean("belvavia.backend.echo");

    private BackendServer(MockWebServer server) {
        this.server = server;
        this.url = "http://127.0.0.1:" + server.getPort();
        this.state = new BackendState(url);
        this.hub = new ChatHub(state);
        state.hub = hub;
        this.api = new Api(state, this);
        server.setDispatcher(new Dispatcher() {
            @Override public MockResponse dispatch(RecordedRequest request) {
                return handle(request);
            }
        });
    }

    /** Binds 127.0.0.1 on a free port, seeds the state and returns the running server. */
    public static BackendServer start() {
        Logger.getLogger(MockWebServer.class.getName()).setLevel(Level.WARNING);
        MockWebServer server = new MockWebServer();
        try {
            server.start(InetAddress.getByName("127.0.0.1"), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return new BackendServer(server);
    }

    /** Base URL without a trailing slash, e.g. http://127.0.0.1:40123 (the gateway address). */
    public String url() {
        return url;
    }

    /** The chat websocket's address, as the gateway hands it out. */
    public String webSocketUrl() {
        return "ws://127.0.0.1:" + server.getPort() + "/ws";
    }

    public BackendState state() {
        return state;
    }

    public ChatHub hub() {
        return hub;
    }

    public List<String> requestLog() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    public void shutdown() {
        try {
            server.shutdown();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Runs the stand-in alone (for curl and manual runs) until the process is stopped. */
    public static void main(String[] args) throws InterruptedException {
        BackendServer s = start();
        s.echo = true;
        System.out.println("stand-in backend (not the real server) at " + s.url());
        System.out.println("  gateway   " + s.url() + "/api/gateway");
        System.out.println("  websocket " + s.webSocketUrl());
        System.out.println("  accounts  " + BackendState.SEED_MOBILE + " / " + BackendState.SEED_PASSWORD
                + ", " + BackendState.SEED_MOBILE_2 + " / " + BackendState.SEED_PASSWORD_2);
        Thread.currentThread().join();
    }

    // ---- request plumbing ----

    /** One file part or text part of a multipart request. */
    static final class Part {
        String name, fileName, contentType;
        byte[] bytes;

        String text() {
            return new String(bytes, StandardCharsets.UTF_8);
        }
    }

    /** A parsed request: query, form fields, multipart parts and the caller's account. */
    static final class Req {
        String method, path;
        HttpUrl url;
        final Map<String, String> form = new LinkedHashMap<>();
        final List<Part> parts = new ArrayList<>();
        BackendState.Account user;

        /** Query, form or text part value, or null. */
        String p(String name) {
            String v = url.queryParameter(name);
            if (v == null) v = form.get(name);
            if (v == null) {
                for (Part part : parts) {
                    if (part.name.equals(name) && part.fileName == null) return part.text();
                }
            }
            return v;
        }

        int i(String name, int def) {
            String v = p(name);
            if (v == null || v.trim().isEmpty()) return def;
            try {
                return Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        double d(String name, double def) {
            String v = p(name);
            if (v == null || v.trim().isEmpty()) return def;
            try {
                return Double.parseDouble(v.trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        List<Part> files(String name) {
            List<Part> list = new ArrayList<>();
            for (Part part : parts) {
                if (part.name.equals(name) && part.fileName != null) list.add(part);
            }
            return list;
        }
    }

    private static final Pattern UPLOAD = Pattern.compile("/upload/(u\\d+(\\.[a-z0-9]+)?)");
    private static final Pattern LECTURE_PDF = Pattern.compile("^/files/lecture-(\\d+)\\.pdf$");

    private MockResponse handle(RecordedRequest request) {
        // MockWebServer keeps every request for takeRequest(); nothing here uses that, so drop them.
        try {
            while (server.takeRequest(0, TimeUnit.MILLISECONDS) != null) { /* drain */ }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        MockResponse response;
        try {
            response = route(request);
        } catch (RuntimeException e) {
            e.printStackTrace();
            response = new MockResponse().setResponseCode(500).setBody("stand-in error: " + e);
        }
        String line = request.getMethod() + " " + request.getPath() + " -> " + response.getStatus();
        synchronized (log) {
            log.add(line);
            if (log.size() > 1000) log.remove(0);
        }
        if (echo) System.out.println("[stand-in backend] " + line);
        return response;
    }

    private MockResponse route(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String path = url.encodedPath();
        String method = request.getMethod();
        if ("websocket".equalsIgnoreCase(request.getHeader("Upgrade"))) {
            return path.equals("/ws") ? new MockResponse().withWebSocketUpgrade(hub.newConnection())
                    : new MockResponse().setResponseCode(404);
        }
        if (path.toLowerCase().startsWith("/api/")) {
            Req r = new Req();
            r.method = method;
            r.path = path;
            r.url = url;
            parseBody(request, r);
            String auth = request.getHeader("Authorization");
            if (auth != null && auth.startsWith("Bearer ")) {
                r.user = state.accountByToken(auth.substring(7).trim());
            }
            Object reply = api.handle(r);
            if (reply == null) {
                return json(404, Api.envelope(false, "no such endpoint: " + method + " " + path, null));
            }
            return json(200, reply);
        }
        if (!"GET".equals(method) && !"HEAD".equals(method)) {
            return new MockResponse().setResponseCode(405);
        }
        Matcher upload = UPLOAD.matcher(path);
        if (upload.find()) {
            BackendState.Upload u;
            synchronized (state) {
                u = state.uploads.get(upload.group(1));
            }
            return u == null ? new MockResponse().setResponseCode(404) : file(u.contentType, u.bytes);
        }
        if (path.startsWith("/files/img/")) {
            return file("image/png", Media.placeholder(path, 64));
        }
        Matcher pdf = LECTURE_PDF.matcher(path);
        if (pdf.find()) {
            BackendState.Topic t;
            synchronized (state) {
                t = state.topics.get(Integer.parseInt(pdf.group(1)));
            }
            if (t == null || t.type != 2) return new MockResponse().setResponseCode(404);
            return file("application/pdf", Media.pdf("Stand-in lecture handout", "Topic " + t.topicId,
                    "Served by the stand-in backend, not the real server."));
        }
        if (path.startsWith("/files/media/")) {
            return file(path.endsWith(".mp3") ? "audio/mpeg" : "video/mp4",
                    ("stand-in media " + path).getBytes(StandardCharsets.UTF_8));
        }
        if (path.startsWith("/files/update/")) {
            synchronized (state) {
                for (BackendState.Version v : state.versions) {
                    if (v.downUrl.endsWith(path)) v.downCount++;
                }
            }
            return file("application/vnd.android.package-archive",
                    ("stand-in update package " + path).getBytes(StandardCharsets.UTF_8));
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>stand-in page</title></head>"
                + "<body><h1>Stand-in web page</h1><p>" + escape(path) + "</p>"
                + "<p>Served by the stand-in backend, not the real server.</p></body></html>";
        return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(html);
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static MockResponse file(String contentType, byte[] bytes) {
        return new MockResponse().setHeader("Content-Type", contentType).setBody(new Buffer().write(bytes));
    }

    private static MockResponse json(int code, Object body) {
        return new MockResponse().setResponseCode(code)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(Api.GSON.toJson(body));
    }

    private static void parseBody(RecordedRequest request, Req r) {
        byte[] body = request.getBody().readByteArray();
        String type = request.getHeader("Content-Type");
        if (type == null || body.length == 0) return;
        String lower = type.toLowerCase();
        if (lower.startsWith("application/x-www-form-urlencoded")) {
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                r.form.put(decode(k), decode(v));
            }
        } else if (lower.startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
            if (m.find()) parseMultipart(body, m.group(1), r.parts);
        }
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private static void parseMultipart(byte[] body, String boundary, List<Part> out) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;
            int next = indexOf(body, delimiter, start);
            int headersEnd = indexOf(body, headerEnd, start);
            if (next < 0 || headersEnd < 0 || headersEnd > next) break;
            Part part = new Part();
            for (String header : new String(body, start, headersEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                int colon = header.indexOf(':');
                if (colon < 0) continue;
                String name = header.substring(0, colon).trim().toLowerCase();
                String value = header.substring(colon + 1).trim();
                if (name.equals("content-disposition")) {
                    part.name = attribute(value, "name");
                    part.fileName = attribute(value, "filename");
                } else if (name.equals("content-type")) {
                    part.contentType = value;
                }
            }
            part.bytes = Arrays.copyOfRange(body, headersEnd + 4, Math.max(headersEnd + 4, next - 2));
            if (part.name != null) out.add(part);
            pos = next;
        }
    }

    private static String attribute(String header, String name) {
        Matcher m = Pattern.compile("(?:^|;)\\s*" + name + "=\"([^\"]*)\"").matcher(header);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
