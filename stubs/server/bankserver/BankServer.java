// Stand-in for the bank's backend (stubs/server): the server, its sessions and the request/answer envelope.
package bankserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Stand-in for the bank's backend, which can't be had: an HTTP server on localhost that keeps its own state
 * (loaded fresh from stubs/server/seed.json) and computes every answer from it, following
 * shared/notes/endpoints.md. This file holds the session and envelope part: GET init issues a session key as the
 * cookie; every POST is {data: HS256 JWT of the claims signed with the key, data2: sha256 of the key, data3}; answers
 * are a JWT or plain JSON, errors HTTP 400 {status, responseData:{message}}. The endpoint families live in
 * LoginApi, SettingsApi, AccountsApi and PositivePayApi; OTPs, mails, captcha texts and temporary passwords go to
 * the outbox, which the log (stdout) shows.
 *
 * For a person (from the project root): mvn -B -q test-compile exec:java
 * In a test: BankServer server = BankServer.start(8790); ... server.outbox() ...; server.stop();
 */
public final class BankServer {
    static final String COOKIE = "ARYASESSION";

    final State state;
    final String baseUrl;
    private final HttpServer http;
    private final ExecutorService pool;
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, Route> routes = new HashMap<>();
    private final List<String> outbox = Collections.synchronizedList(new ArrayList<>());

    interface Handler {
        Reply handle(Call call) throws Exception;
    }

    private static final class Route {
        final Handler handler;
        final boolean plain;
        final Set<String> stages;

        Route(Handler handler, boolean plain, String... stages) {
            this.handler = handler;
            this.plain = plain;
            this.stages = new HashSet<>(Arrays.asList(stages));
        }
    }

    /** One app installation's session: the key is its cookie and signs its requests; stage = the login's next step. */
    static final class Session {
        final String key = Json.token(24);
        State.User user;
        /** null: nobody logged in; "done": logged in; else the nextStep the user has still to take. */
        String stage;
        boolean deviceProven, rememberDevice, touchSelected;
        List<String> asked = new ArrayList<>();
        State.User resetting, posPayUser;
        final Map<String, LoginApi.Otp> otps = new HashMap<>();
    }

    /** A business error: HTTP 400 {status:400, responseData:{message}}. */
    static final class Fail extends RuntimeException {
        Fail(String message) {
            super(message);
        }
    }

    static final class Reply {
        int status = 200;
        String contentType, cookie, disposition;
        byte[] body;

        Reply(String contentType, byte[] body) {
            this.contentType = contentType;
            this.body = body;
        }
    }

    /** One request: its session, its verified claims, and the way its route answers (JWT or plain JSON). */
    static final class Call {
        final BankServer server;
        final State state;
        final Session session;
        final JsonObject claims;
        final String rest;
        private final boolean plain;

        Call(BankServer server, Session session, JsonObject claims, String rest, boolean plain) {
            this.server = server;
            this.state = server.state;
            this.session = session;
            this.claims = claims;
            this.rest = rest;
            this.plain = plain;
        }

        State.User user() {
            return session.user;
        }

        String str(String key) {
            return Json.str(claims, key);
        }

        Reply ok(Object... keysAndValues) {
            return reply(200, Json.obj(keysAndValues));
        }

        Reply reply(int status, JsonElement responseData) {
            JsonObject body = Json.obj("status", status, "responseData", responseData);
            if (plain) {
                return new Reply("application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
            }
            body.addProperty("iat", System.currentTimeMillis() / 1000);
            return new Reply("text/plain; charset=utf-8", Json.jwt(session.key, body).getBytes(StandardCharsets.UTF_8));
        }
    }

    private BankServer(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        state = State.load();
        baseUrl = "http://localhost:" + port + "/";
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "bankserver");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::exchange);
        get("init", this::init);
        get("imgs/", c -> new Reply("image/png", png(brandImage(c.rest))));
        get("tpl/", this::page);
        LoginApi.register(this);
        SettingsApi.register(this);
        AccountsApi.register(this);
        PositivePayApi.register(this);
    }

    /** Starts a server with a fresh state from the seed, answering on localhost:port on threads of its own. */
    public static BankServer start(int port) throws IOException {
        BankServer server = new BankServer(port);
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** What the server "sent" or logged for a person (OTPs, mails, captcha texts, temporary passwords), oldest first. */
    public List<String> outbox() {
        synchronized (outbox) {
            return new ArrayList<>(outbox);
        }
    }

    public static void main(String[] args) throws IOException {
        BankServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8790);
        System.out.println("[bankserver] listening on " + server.baseUrl + " (seed " + State.SEED + "); Ctrl-C stops it");
    }

    /** Registers a POST path; stages: "anon" (no login needed), "any" (any logged-in stage), "done" or a nextStep. */
    void post(String path, Handler handler, String... stages) {
        routes.put("POST " + path, new Route(handler, false, stages));
    }

    /** The same for a path whose answers the app parses as plain JSON. */
    void postPlain(String path, Handler handler, String... stages) {
        routes.put("POST " + path, new Route(handler, true, stages));
    }

    /** Registers a GET path, or with a trailing "/" every path under it. */
    void get(String path, Handler handler) {
        routes.put("GET " + path, new Route(handler, true, "anon"));
    }

    /** "Sends" a mail or SMS: the outbox and the log show it. */
    void tell(String to, String what) {
        note("to " + to + ": " + what);
    }

    void note(String line) {
        outbox.add(line);
        System.out.println("[bankserver] " + line);
    }

    /** Sessions whose key verifies the token: how the file/ downloads, which carry no cookie, are checked. */
    synchronized JsonObject verifyAnySession(String token) {
        for (Session s : sessions.values()) {
            JsonObject payload = Json.verify(s.key, token);
            if (payload != null) {
                return payload;
            }
        }
        throw new Fail("This link is not valid");
    }

    private Reply init(Call c) {
        Session s = new Session();
        sessions.put(Json.sha256(s.key), s);
        State st = state;
        JsonObject quickLinks = Json.obj("termAndConditions", baseUrl + "tpl/quicklinks/EN/terms_and_conditions.html",
                "privacyPolicy", baseUrl + "tpl/quicklinks/EN/privacy_policy.html",
                "ourLocations", baseUrl + "tpl/quicklinks/EN/our_locations.html",
                "contactUs", baseUrl + "tpl/quicklinks/EN/contact_us.html",
                "otherOptions", List.of(Json.obj("label", "FAQ", "link", baseUrl + "tpl/quicklinks/EN/faq.html")));
        JsonObject app = Json.object(st.config, "brandingImages").deepCopy();
        app.addProperty("quickLinks", "");
        JsonObject body = Json.obj("status", 200, "bankName", st.cfg("bankName"), "otpLength", st.cfg("otpLength"),
                "isMFAEnabledInClient", Json.bool(st.config, "isMFAEnabledInClient"),
                "mPinConfig", Json.obj("isLoginPinEnabled", Json.bool(st.config, "mpinEnabled"), "loginPinSize", st.cfg("mpinSize")),
                "captcha", Json.object(st.config, "captcha"),
                "restrictedCharSet", Json.obj("charSet", st.cfg("restrictedCharSet")),
                "branding", Json.obj("app", app, "web", new JsonObject(), "quickLinks", quickLinks),
                "message", "", "showHelpIcon", "false", "isChatbotAvailable", "false", "phoneNoInputMask", "",
                "siteCustomisedOn", "", "validCheckNumber", "");
        Reply r = new Reply("application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
        r.cookie = s.key;
        return r;
    }

    private Reply page(Call c) {
        String name = c.rest.replaceAll(".*/", "").replace(".html", "").replace('_', ' ');
        String html = "<html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body><h2>"
                + state.cfg("bankName") + ": " + name + "</h2><p>This page stands in for the bank's " + name
                + ". By accepting you agree to use the service as the bank's agreements describe.</p></body></html>";
        return new Reply("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** A branding image: one solid block, its colour taken from its name, so that the images tell apart. */
    private static BufferedImage brandImage(String name) {
        BufferedImage image = new BufferedImage(320, 80, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor(Math.floorMod(name.hashCode(), 360) / 360f, 0.6f, 0.8f));
        g.fillRect(0, 0, 320, 80);
        g.dispose();
        return image;
    }

    static byte[] png(BufferedImage image) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private void exchange(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            // Branding_URL is BASE_URL + "brand/": the same pages and files under that prefix
            String path = ex.getRequestURI().getPath().replaceAll("/+", "/").replaceFirst("^/(brand/)?", "");
            byte[] body = ex.getRequestBody().readAllBytes();
            synchronized (this) {
                reply = dispatch(ex.getRequestMethod(), path, new String(body, StandardCharsets.UTF_8));
            }
        } catch (Fail f) {
            reply = error(f.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            reply = error("The request could not be handled: " + e);
        }
        if (reply.cookie != null) {
            ex.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + reply.cookie + "; Path=/");
        }
        if (reply.disposition != null) {
            ex.getResponseHeaders().add("Content-Disposition", reply.disposition);
        }
        ex.getResponseHeaders().add("Content-Type", reply.contentType);
        ex.sendResponseHeaders(reply.status, reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Reply dispatch(String method, String path, String body) throws Exception {
        String key = method + " " + path;
        Route route = routes.get(key);
        String rest = "";
        for (Map.Entry<String, Route> e : routes.entrySet()) {
            if (route == null && e.getKey().endsWith("/") && key.startsWith(e.getKey())) {
                route = e.getValue();
                rest = key.substring(e.getKey().length());
            }
        }
        if (route == null) {
            Reply r = error("No such service: " + method + " " + path);
            r.status = 404;
            return r;
        }
        if (method.equals("GET")) {
            return route.handler.handle(new Call(this, null, new JsonObject(), rest, true));
        }
        JsonObject envelope = Json.parse(body);
        Session session = sessions.get(Json.str(envelope, "data2"));
        if (session == null) {
            throw new Fail("Session expired, please restart the application");
        }
        JsonObject claims = Json.verify(session.key, Json.str(envelope, "data"));
        if (claims == null) {
            throw new Fail("The request is not signed with this session's key");
        }
        if (!route.stages.contains("anon")) {
            if (session.user == null) {
                throw new Fail("Your session has ended, please log in again");
            }
            if (!route.stages.contains("any") && !route.stages.contains(session.stage)) {
                throw new Fail("Please complete the step \"" + session.stage + "\" first");
            }
        }
        return route.handler.handle(new Call(this, session, claims, rest, route.plain));
    }

    private static Reply error(String message) {
        JsonObject body = Json.obj("status", 400, "responseData", Json.obj("message", message));
        Reply r = new Reply("application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
        r.status = 400;
        return r;
    }
}
