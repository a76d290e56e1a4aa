/*
 * Stand-in for the remote servers the app calls (studio API, accounts API, public API and the
 * image and video files), for tests and tries on this machine. Not part of the app.
 *
 * One HTTP server on 127.0.0.1 serves every host under a path prefix:
 *   /studioapi/...  studio API          /accounts/...  accounts API and the sign-in page
 *   /public/...     public API          /cdn/...       image and video files
 * State (tokens, collections, licences, orders...) lives in this instance only.
 */
package com.miririx.stubs.server;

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
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Starts and stops the stand-in server; {@link #main} runs it by hand on a given port. */
public final class StandInServer {

    private final List<Route> routes = new ArrayList<>();
    private final Object lock = new Object();
    private HttpServer server;
    private ExecutorService executor;
    private volatile String baseUrl;
    private final Studio studio;

    public StandInServer() {
        Catalogue catalogue = Catalogue.load();
        Accounts accounts = new Accounts(catalogue);
        MediaFiles files = new MediaFiles(catalogue);
        accounts.register(this);
        studio = new Studio(catalogue, accounts, files, this::baseUrl);
        studio.register(this);
        files.register(this);
    }

    /** The user's agreement to the licence terms is taken back (the catalogue's user starts agreed). */
    public void withdrawTerms() {
        synchronized (lock) {
            studio.withdrawTerms();
        }
    }

    /** Starts on 127.0.0.1 at the given port (0 = any free port) and returns the port. */
    public synchronized int start(int port) throws IOException {
        if (server != null) throw new IllegalStateException("already started");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        return server.getAddress().getPort();
    }

    /** http://127.0.0.1:PORT, without a trailing slash. */
    public String baseUrl() {
        if (baseUrl == null) throw new IllegalStateException("not started");
        return baseUrl;
    }

    public synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        executor.shutdownNow();
        server = null;
        baseUrl = null;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StandInServer s = new StandInServer();
        s.start(port);
        System.out.println("Stand-in server on " + s.baseUrl());
    }

    // ---- routing ----

    /** Adds a route; {name} in the pattern matches one path segment. */
    void route(String method, String pattern, Function<Call, Reply> handler) {
        StringBuilder regex = new StringBuilder();
        List<String> names = new ArrayList<>();
        Matcher m = Pattern.compile("\\{(\\w+)}").matcher(pattern);
        int last = 0;
        while (m.find()) {
            regex.append(Pattern.quote(pattern.substring(last, m.start()))).append("([^/]+)");
            names.add(m.group(1));
            last = m.end();
        }
        regex.append(Pattern.quote(pattern.substring(last)));
        routes.add(new Route(method, Pattern.compile(regex.toString()), names, handler));
    }

    private record Route(String method, Pattern pattern, List<String> names, Function<Call, Reply> handler) {}

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Call call = new Call(ex);
            reply = dispatch(call);
        } catch (RuntimeException e) {
            // Any runtime failure in a handler becomes a 500 JSON:API errors document whose detail
            // is the exception's text.
            reply = Reply.error(500, "Internal Server Error", String.valueOf(e));
        }
        try {
            reply.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
            if (reply.contentType != null) ex.getResponseHeaders().set("Content-Type", reply.contentType);
            // A body of zero length, or any reply to HEAD, is sent with length -1, which tells the
            // JDK server that no body follows.
            boolean empty = reply.body.length == 0 || "HEAD".equals(ex.getRequestMethod());
            ex.sendResponseHeaders(reply.status, empty ? -1 : reply.body.length);
            if (!empty) {
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(reply.body);
                }
            }
        } finally {
            ex.close();
        }
    }

    private Reply dispatch(Call call) {
        boolean pathKnown = false;
        for (Route r : routes) {
            Matcher m = r.pattern.matcher(call.path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!r.method.equals(call.method)) continue;
            for (int i = 0; i < r.names.size(); i++) call.vars.put(r.names.get(i), decode(m.group(i + 1)));
            // Every handler runs under the one lock, so requests are handled one at a time even
            // with four pool threads, and handlers share catalogue, accounts and studio state
            // without further locking.
            synchronized (lock) {
                return r.handler.apply(call);
            }
        }
        return pathKnown ? Reply.error(405, "Method Not Allowed", call.method + " " + call.path)
                : Reply.error(404, "Not Found", "No resource at " + call.path);
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    // ---- request and reply ----

    /** One request: method, path, query parameters (repeated ones kept), headers and body. */
    static final class Call {
        final String method;
        final String path;
        final Map<String, List<String>> query;
        final Map<String, String> vars = new LinkedHashMap<>();
        final byte[] body;
        final HttpExchange exchange;

        Call(HttpExchange ex) throws IOException {
            exchange = ex;
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getRawPath();
            query = parseForm(ex.getRequestURI().getRawQuery());
            body = ex.getRequestBody().readAllBytes();
        }

        String var(String name) {
            return vars.get(name);
        }

        /** First value of a query parameter, or null. */
        String param(String name) {
            List<String> v = query.get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        /** All values of a parameter, repeated or comma-separated. */
        List<String> params(String name) {
            List<String> out = new ArrayList<>();
            for (String v : query.getOrDefault(name, List.of())) {
                for (String part : v.split(",")) if (!part.isBlank()) out.add(part.trim());
            }
            return out;
        }

        int intParam(int fallback, String... names) {
            for (String n : names) {
                String v = param(n);
                if (v != null && v.matches("-?\\d+")) return Integer.parseInt(v);
            }
            return fallback;
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        String bearer() {
            String h = header("Authorization");
            return h != null && h.regionMatches(true, 0, "Bearer ", 0, 7) ? h.substring(7).trim() : null;
        }

        String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        /** The body as a JSON object, or null when it is not one. */
        JsonObject json() {
            try {
                JsonElement e = JsonParser.parseString(text());
                return e.isJsonObject() ? e.getAsJsonObject() : null;
            } catch (RuntimeException e) {
                return null;
            }
        }

        String clientAddress() {
            return exchange.getRemoteAddress().getAddress().getHostAddress();
        }
    }

    static Map<String, List<String>> parseForm(String raw) {
        Map<String, List<String>> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            out.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return out;
    }

    /** A response: status, content type, body and extra headers. */
    static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Reply json(int status, JsonElement json) {
            return new Reply(status, "application/json; charset=utf-8",
                    json.toString().getBytes(StandardCharsets.UTF_8));
        }

        static Reply ok(JsonElement json) {
            return json(200, json);
        }

        static Reply noContent() {
            return new Reply(204, null, new byte[0]);
        }

        static Reply file(String contentType, byte[] data) {
            return new Reply(200, contentType, data);
        }

        static Reply redirect(String location) {
            Reply r = new Reply(302, null, new byte[0]);
            r.headers.put("Location", location);
            return r;
        }

        /** A JSON:API errors document. */
        static Reply error(int status, String title, String detail) {
            return json(status, Json.obj("errors", Json.arr(List.of(
                    Json.obj("status", String.valueOf(status), "title", title, "detail", detail)))));
        }
    }
}
