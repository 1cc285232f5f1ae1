/*
 * Stand-in for the app's backend, for tests and the start launcher; not the real service.
 * A small HTTP server on loopback that answers the endpoints the app calls (its own XML/JSON API,
 * the configuration and walking-guide API, and the Google Directions and Geocoding web services)
 * from an in-memory state, computing each answer from the request and that state.
 */
package stubs.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Clock;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Start with {@code BackendReplacement.start()} (port from the system property
 * {@value #PORT_PROPERTY}, default {@value #DEFAULT_PORT}; 0 picks a free port) or
 * {@code start(port)}, read {@link #port()} / {@link #baseUrl()}, stop with {@link #stop()}.
 * Everything runs in the calling JVM; the state starts from the same small seed at each start.
 */
public final class BackendReplacement {

    public static final String PORT_PROPERTY = "backend.port";
    /** The port the app's base-URL resources name (http://127.0.0.1:8080/). */
    public static final int DEFAULT_PORT = 8080;

    private static BackendReplacement running;

    private final HttpServer server;
    private final ExecutorService executor;
    private final BackendState state = new BackendState();

    private BackendReplacement(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-replacement");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::exchange);
        server.start();
        state.baseUrl = baseUrl();
    }

    /** Starts the shared instance on the port of the system property (or 8080); returns it. */
    public static synchronized BackendReplacement start() {
        return start(Integer.getInteger(PORT_PROPERTY, DEFAULT_PORT));
    }

    /** Starts the shared instance on a port (0: any free port); a running one is stopped first. */
    public static synchronized BackendReplacement start(int port) {
        if (running != null) {
            running.close();
        }
        try {
            running = new BackendReplacement(port);
        } catch (IOException e) {
            throw new IllegalStateException("backend replacement cannot listen on 127.0.0.1:" + port, e);
        }
        return running;
    }

    /** Stops the shared instance, if any. */
    public static synchronized void stop() {
        if (running != null) {
            running.close();
            running = null;
        }
    }

    /** The running shared instance, or null. */
    public static synchronized BackendReplacement current() {
        return running;
    }

    private void close() {
        server.stop(0);
        executor.shutdownNow();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Base URL with a trailing slash, e.g. http://127.0.0.1:8080/ */
    public String baseUrl() {
        return origin() + "/";
    }

    /**
     * The same without the trailing slash, e.g. http://127.0.0.1:8080. Give the app this form (or
     * one with a path, e.g. http://127.0.0.1:8080/api): its Retrofit factory appends "/" itself,
     * and the JDK server refuses a request path that starts with "//" (400 Bad request URI).
     */
    public String origin() {
        return "http://127.0.0.1:" + port();
    }

    /** The state, for tests that read or seed it; lock on it while doing so. */
    public BackendState state() {
        return state;
    }

    /** Sets the clock the answers are computed with (bookings progress with it). */
    public void setClock(Clock clock) {
        synchronized (state) {
            state.clock = clock;
        }
    }

    // ---------------------------------------------------------------- HTTP plumbing

    /** One request, as the routes read it. */
    static final class Req {
        final String method;
        final List<String> path;
        final Map<String, String> query;
        final Map<String, String> form;
        final String body;
        final Map<String, String> headers;
        final String baseUrl;
        final String rawPath;

        Req(String rawPath, String method, List<String> path, Map<String, String> query, Map<String, String> form, String body,
            Map<String, String> headers, String baseUrl) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.form = form;
            this.body = body;
            this.headers = headers;
            this.baseUrl = baseUrl;
            this.rawPath = rawPath;
        }

        String seg(int i) {
            return i < path.size() ? path.get(i) : null;
        }

        String q(String name) {
            String v = query.get(name);
            return v == null || v.isEmpty() ? null : v;
        }

        /** login and password of a Basic Authorization header, or null. */
        String[] basicAuth() {
            String h = headers.get("authorization");
            if (h == null || !h.regionMatches(true, 0, "Basic ", 0, 6)) {
                return null;
            }
            try {
                String s = new String(Base64.getDecoder().decode(h.substring(6).trim()), StandardCharsets.UTF_8);
                int i = s.indexOf(':');
                return i < 0 ? null : new String[] {s.substring(0, i), s.substring(i + 1)};
            } catch (IllegalArgumentException e) {
                return null;
            }
        }
    }

    /** One answer. */
    record Resp(int status, String contentType, byte[] body, Map<String, String> headers) {
        static Resp xml(String xml) {
            return new Resp(200, "application/xml; charset=utf-8", xml.getBytes(StandardCharsets.UTF_8), Map.of());
        }

        static Resp xml(Xml xml) {
            return xml(xml.build());
        }

        static Resp json(Object value) {
            return new Resp(200, "application/json; charset=utf-8",
                    Json.write(value).getBytes(StandardCharsets.UTF_8), Map.of());
        }

        static Resp html(String html) {
            return new Resp(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8), Map.of());
        }

        static Resp redirect(String location) {
            return new Resp(302, "text/plain; charset=utf-8", new byte[0], Map.of("Location", location));
        }
    }

    /**
     * An error answer: the status and an XML body
     * {@code <error msgId="..."><reason/><dataName/><dataValue/></error>}.
     */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final String msgId;
        final String dataName;
        final String dataValue;

        ApiError(int status, String msgId, String reason) {
            this(status, msgId, reason, null, null);
        }

        ApiError(int status, String msgId, String reason, String dataName, String dataValue) {
            super(reason);
            this.status = status;
            this.msgId = msgId;
            this.dataName = dataName;
            this.dataValue = dataValue;
        }

        Resp toResp() {
            String xml = Xml.doc("error").attr("msgId", msgId).leaf("reason", getMessage())
                    .leaf("dataName", dataName).leaf("dataValue", dataValue).build();
            return new Resp(status, "application/xml; charset=utf-8", xml.getBytes(StandardCharsets.UTF_8), Map.of());
        }
    }

    /** First path segments the replacement answers; anything before them (a base path) is skipped. */
    private static final Set<String> ROOTS = Set.of("account", "profile", "accountChg", "users", "address",
            "bookingList", "booking", "courseHistory", "hailMatch", "follow", "discountCode", "kiosk", "hub",
            "loyaltyCodes", "vehiclehz", "contactInt", "serviceLevels", "taxi", "dispo", "partners", "userAddress",
            "configurations", "walking-guides", "maps", "rating", "resources",
            // misc: the terms of use
            "terms",
            // kiosk: the press content server's files
            "press",
            // home: the promo banner
            "offers",
            // misc: the tutorial sections
            "tutorials");

    private static boolean isRoot(String segment) {
        // The card pages live under "<something>pay/".
        return ROOTS.contains(segment) || segment.endsWith("pay");
    }

    private void exchange(HttpExchange ex) throws IOException {
        Resp resp;
        try {
            Req req = read(ex);
            synchronized (state) {
                resp = route(req);
            }
            // bg: a test may hold the partners' answer back, as a slow network would.
            if ("hub".equals(req.seg(0)) && "partners".equals(req.seg(1)) && state.partnersAnswerDelayMillis > 0) {
                try {
                    Thread.sleep(state.partnersAnswerDelayMillis);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        } catch (ApiError e) {
            resp = e.toResp();
        } catch (RuntimeException e) {
            resp = new ApiError(500, "stub.errors.internal", String.valueOf(e)).toResp();
        }
        for (Map.Entry<String, String> h : resp.headers().entrySet()) {
            ex.getResponseHeaders().add(h.getKey(), h.getValue());
        }
        ex.getResponseHeaders().set("Content-Type", resp.contentType());
        boolean noBody = "HEAD".equals(ex.getRequestMethod()) || resp.body().length == 0;
        ex.sendResponseHeaders(resp.status(), noBody ? -1 : resp.body().length);
        if (!noBody) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(resp.body());
            }
        }
        ex.close();
    }

    private Req read(HttpExchange ex) throws IOException {
        String rawPath = ex.getRequestURI().getRawPath();
        List<String> segments = new ArrayList<>();
        for (String s : rawPath.split("/")) {
            if (!s.isEmpty()) {
                segments.add(decode(s));
            }
        }
        int start = 0;
        while (start < segments.size() && !isRoot(segments.get(start))) {
            start++;
        }
        List<String> path = start < segments.size() ? segments.subList(start, segments.size()) : List.of();
        Map<String, String> query = parseForm(ex.getRequestURI().getRawQuery());
        String body;
        try (InputStream in = ex.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Map<String, String> headers = new LinkedHashMap<>();
        ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
        String ct = headers.getOrDefault("content-type", "");
        Map<String, String> form = ct.startsWith("application/x-www-form-urlencoded") ? parseForm(body) : Map.of();
        return new Req(rawPath, ex.getRequestMethod(), new ArrayList<>(path), query, form, body, headers, baseUrl());
    }

    static Map<String, String> parseForm(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return m;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int i = pair.indexOf('=');
            String k = decode(i < 0 ? pair : pair.substring(0, i));
            String v = i < 0 ? "" : decode(pair.substring(i + 1));
            m.putIfAbsent(k, v);
        }
        return m;
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    // ---------------------------------------------------------------- routing

    private Resp route(Req r) {
        String root = r.seg(0);
        if (root == null) {
            throw new ApiError(404, "stub.errors.not_found", "no route for " + r.method + " " + r.rawPath);
        }
        String m = r.method;
        switch (root) {
            case "account":
                return only(m, "GET", () -> AccountRoutes.login(state, r));
            case "profile":
                return only(m, "GET", () -> AccountRoutes.profile(state, r));
            case "accountChg":
                return only(m, "PUT", () -> AccountRoutes.change(state, r));
            case "users":
                return only(m, "DELETE", () -> AccountRoutes.delete(state, r));
            case "loyaltyCodes":
                return only(m, "GET", () -> AccountRoutes.loyaltyCodes(state, r));
            case "contactInt":
                return only(m, "GET", () -> AccountRoutes.referent(state, r));
            case "kiosk":
                return only(m, "GET", () -> AccountRoutes.kiosk(state, r));
            case "userAddress":
                return AccountRoutes.userAddress(state, r);
            case "bookingList":
                return only(m, "GET", () -> BookingRoutes.list(state, r));
            case "courseHistory":
                return only(m, "GET", () -> BookingRoutes.history(state, r));
            case "booking":
                if ("acsAuthentication".equals(r.seg(1))) {
                    return PageRoutes.acsPage(state, r, false);
                }
                return BookingRoutes.booking(state, r);
            case "hailMatch":
                if ("acsAuthentication".equals(r.seg(1))) {
                    return PageRoutes.acsPage(state, r, true);
                }
                return only(m, "POST", () -> BookingRoutes.hailMatch(state, r));
            case "follow":
                return only(m, "GET", () -> BookingRoutes.follow(state, r));
            case "rating":
                return PageRoutes.rating(state, r);
            case "dispo":
                return only(m, "GET", () -> TaxiRoutes.dispo(state, r));
            case "discountCode":
                return only(m, "GET", () -> TaxiRoutes.discountCode(state, r));
            case "taxi":
                if ("radar".equals(r.seg(1))) {
                    return only(m, "GET", () -> TaxiRoutes.radar(state, r));
                }
                if ("eta".equals(r.seg(1))) {
                    return only(m, "GET", () -> TaxiRoutes.eta(state, r));
                }
                break;
            case "serviceLevels":
                return only(m, "GET", () -> TaxiRoutes.serviceLevels(state, r));
            case "vehiclehz":
                return only(m, "GET", () -> TaxiRoutes.vehicleHz(state, r));
            case "partners":
                return only(m, "GET", () -> PlaceRoutes.partners(state, r));
            case "hub":
                if ("pois".equals(r.seg(1))) {
                    return only(m, "GET", () -> PlaceRoutes.hubPois(state, r));
                }
                if ("partners".equals(r.seg(1))) {
                    return only(m, "GET", () -> PlaceRoutes.partnerList(state, r));
                }
                break;
            case "address":
                if ("use".equals(r.seg(1))) {
                    return only(m, "GET", () -> PlaceRoutes.validateAddress(state, r));
                }
                if ("poiList".equals(r.seg(1))) {
                    return only(m, "GET", () -> PlaceRoutes.poiList(state, r));
                }
                break;
            case "configurations":
                if (state.configurationsDown) { // home: the configuration service is down
                    throw new ApiError(503, "stub.errors.unavailable", "configurations unavailable");
                }
                return only(m, "GET", () -> BffRoutes.configurations(state, r));
            // home: the promo banner
            case "offers":
                return only(m, "GET", () -> BffRoutes.offerBanner(state, r));
            case "resources":
                return only(m, "GET", () -> BffRoutes.resources(state, r));
            // misc: the terms of use (JSON)
            case "terms":
                return only(m, "GET", () -> BffRoutes.terms(state, r));
            // kiosk: the press content server's files
            case "press":
                if ("titles".equals(r.seg(1))) {
                    return only(m, "GET", () -> PressRoutes.titles(state, r));
                }
                // kiosk: the press store's middleware asks for one category's titles
                if ("category".equals(r.seg(1))) {
                    return only(m, "GET", () -> PressRoutes.category(state, r));
                }
                // kiosk: the content SDK's auth server (credentials, token, session)
                if ("auth".equals(r.seg(1))) {
                    return PressRoutes.auth(state, r);
                }
                return only(m, "GET", () -> PressRoutes.file(state, r));
            case "walking-guides":
                if (state.walkingGuidesDown) { // tracking: the walking-guide service is down
                    throw new ApiError(503, "stub.errors.unavailable", "walking guides unavailable");
                }
                return only(m, "GET", () -> BffRoutes.walkingGuides(state, r));
            case "tutorials":
                return only(m, "GET", () -> BffRoutes.tutorials(state, r));
            case "maps":
                return only(m, "GET", () -> GoogleRoutes.route(state, r));
            default:
                if (root.endsWith("pay")) {
                    return PageRoutes.cardPages(state, r);
                }
        }
        throw new ApiError(404, "stub.errors.not_found", "no route for " + m + " " + r.rawPath);
    }

    private interface Handler {
        Resp handle();
    }

    private static Resp only(String method, String allowed, Handler h) {
        if (!method.equals(allowed)) {
            throw new ApiError(405, "stub.errors.method", method + " not allowed here");
        }
        return h.handle();
    }

    // ---------------------------------------------------------------- shared helpers for routes

    /**
     * The account a request acts for: from its Basic Authorization header (401 on an unknown login
     * or a wrong password), or, when the endpoint lets the app send no header, from the app key /
     * account id path segments.
     */
    static BackendState.Account authenticate(BackendState s, Req r, boolean headerOptional) {
        String[] auth = r.basicAuth();
        if (auth == null) {
            if (headerOptional) {
                BackendState.Account a = s.accountByIds(r.seg(1), r.seg(2), r.seg(3));
                if (a != null) {
                    return a;
                }
            }
            throw new ApiError(401, "gp.errors.authentication.missing", "Authentification requise");
        }
        BackendState.Account a = s.accountByLogin(auth[0]);
        if (a == null) {
            throw new ApiError(401, "gp.errors.authentication.unknown_user", "Identifiant inconnu");
        }
        if (!a.password.equals(auth[1])) {
            throw new ApiError(401, "gp.errors.validation.wrong_pw", "Mot de passe incorrect");
        }
        return a;
    }
}
