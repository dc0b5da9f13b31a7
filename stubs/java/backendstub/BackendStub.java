/*
 * Stand-in for the app's REST backend (not the real service), for runs and tests only: a small
 * HTTP server on 127.0.0.1. Each endpoint computes its answer from the request and the in-memory
 * state, which starts from seed.json. The app reaches it through the system property
 * "advice.backend.url" (see BackendUrl in the app), set to url().
 *
 * Adding an endpoint: write a method (Request, JsonObject state) -> Reply in Endpoints and add one
 * route(...) line to Endpoints.register. A "*" segment of a route's path matches any one segment
 * (Request.pathParams holds them). A WebSocket upgrade to a path given to socket(...) is passed on,
 * bytes both ways, to the socket server registered for it (the chat's socket, ChatSocket).
 */
package backendstub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BackendStub {

    /** The system property the app reads (BackendUrl.PROPERTY). */
    public static final String URL_PROPERTY = "advice.backend.url";

    /** The seed, relative to the project root (the working directory of mvn and surefire). */
    public static final Path DEFAULT_SEED = Paths.get("stubs", "java", "backendstub", "seed.json");

    /** One endpoint: its answer from the request and the state. */
    public interface Handler {
        Reply handle(Request request, JsonObject state);
    }

    /** A request as the handlers see it: query and form fields merged, a JSON body if one came. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, String> headers = new LinkedHashMap<>();
        /** The segments a route's "*" matched, in order. */
        public final List<String> pathParams = new ArrayList<>();
        public JsonElement json;
        /** The body as it came (a multipart upload, say). */
        public byte[] raw = new byte[0];

        Request(String method, String path) {
            this.method = method;
            this.path = path;
        }

        public String param(String name) {
            return params.get(name);
        }

        public String header(String name) {
            return headers.get(name.toLowerCase());
        }
    }

    public static final class Reply {
        public final int status;
        public final JsonElement body;
        /** A file's bytes and type, sent as they are instead of a JSON body (an invoice's PDF, say). */
        public byte[] file;
        public String fileType;

        public Reply(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }

        public static Reply file(byte[] bytes, String type) {
            Reply reply = new Reply(200, null);
            reply.file = bytes;
            reply.fileType = type;
            return reply;
        }

        public static Reply ok(JsonElement body) {
            return new Reply(200, body);
        }

        /** The backend's error shape: the app reads "Message" from the error body. */
        public static Reply error(int status, String message) {
            JsonObject body = new JsonObject();
            body.addProperty("Message", message);
            return new Reply(status, body);
        }
    }

    /** A request as it arrived, for tests that check what the app sent. */
    public static final class Seen {
        public final String method;
        public final String path;
        public final Map<String, String> params;
        public final int status;

        Seen(Request request, int status) {
            this.method = request.method;
            this.path = request.path;
            this.params = request.params;
            this.status = status;
        }
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer server;
    private final ServerSocket front;
    private final Map<String, InetSocketAddress> sockets = new ConcurrentHashMap<>();
    private final List<Runnable> onStop = new CopyOnWriteArrayList<>();
    private final JsonObject state;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final Set<String> down = new HashSet<>();
    public final List<Seen> seen = new CopyOnWriteArrayList<>();

    private BackendStub(JsonObject state, int port) throws IOException {
        this.state = state;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
        server.start();
        front = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(this::acceptAll, "backend-front");
        accept.setDaemon(true);
        accept.start();
        Endpoints.register(this);
    }

    public static BackendStub start() throws IOException {
        return start(DEFAULT_SEED, 0);
    }

    /** Starts on the given port (0: any free one) with the state read from the seed file. */
    public static BackendStub start(Path seed, int port) throws IOException {
        try (Reader reader = Files.newBufferedReader(seed, StandardCharsets.UTF_8)) {
            return new BackendStub(JsonParser.parseReader(reader).getAsJsonObject(), port);
        }
    }

    public void route(String method, String path, Handler handler) {
        routes.put(method + " " + path.toLowerCase(), handler);
    }

    public String url() {
        return "http://127.0.0.1:" + front.getLocalPort();
    }

    /** WebSocket upgrades to this path go to the socket server at target; stop runs when the stand-in stops. */
    public void socket(String path, InetSocketAddress target, Runnable stop) {
        sockets.put(path, target);
        onStop.add(stop);
    }

    /** The live state: tests may change it between requests. */
    public JsonObject state() {
        return state;
    }

    /** While a path is down, it answers 503 as an unavailable backend does. */
    public synchronized void setDown(String path, boolean isDown) {
        if (isDown) {
            down.add(path.toLowerCase());
        } else {
            down.remove(path.toLowerCase());
        }
    }

    public void stop() {
        try {
            front.close();
        } catch (IOException ignored) {
            // closed already
        }
        server.stop(0);
        onStop.forEach(Runnable::run);
    }

    private void acceptAll() {
        while (!front.isClosed()) {
            try {
                Socket client = front.accept();
                Thread pass = new Thread(() -> passOn(client), "backend-pass");
                pass.setDaemon(true);
                pass.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** Reads a connection's first request head and passes the connection on to the socket server or the HTTP server. */
    private void passOn(Socket client) {
        try {
            InputStream in = client.getInputStream();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            int b;
            while ((b = in.read()) >= 0) {
                head.write(b);
                byte[] h = head.toByteArray();
                int n = h.length;
                if (n >= 4 && h[n - 4] == '\r' && h[n - 3] == '\n' && h[n - 2] == '\r' && h[n - 1] == '\n') {
                    break;
                }
            }
            String text = head.toString(StandardCharsets.ISO_8859_1);
            String[] first = text.split("\r\n", 2)[0].split(" ");
            String path = first.length > 1 ? first[1].split("\\?", 2)[0] : "";
            InetSocketAddress target = text.toLowerCase().contains("\nupgrade: websocket") ? sockets.get(path) : null;
            Socket upstream = new Socket(InetAddress.getLoopbackAddress(), target != null ? target.getPort() : server.getAddress().getPort());
            upstream.getOutputStream().write(head.toByteArray());
            Thread back = new Thread(() -> pump(upstream, client), "backend-pass-back");
            back.setDaemon(true);
            back.start();
            pump(client, upstream);
        } catch (IOException e) {
            closeQuietly(client);
        }
    }

    private static void pump(Socket from, Socket to) {
        try {
            from.getInputStream().transferTo(to.getOutputStream());
        } catch (IOException ignored) {
            // the other side went away
        } finally {
            closeQuietly(from);
            closeQuietly(to);
        }
    }

    private static void closeQuietly(Socket socket) {
        try {
            socket.close();
        } catch (IOException ignored) {
            // closed already
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        Request request = new Request(exchange.getRequestMethod(), exchange.getRequestURI().getPath());
        exchange.getRequestHeaders().forEach((k, v) -> request.headers.put(k.toLowerCase(), v.get(0)));
        parseFields(exchange.getRequestURI().getRawQuery(), request.params);
        request.raw = exchange.getRequestBody().readAllBytes();
        String body = new String(request.raw, StandardCharsets.UTF_8);
        String type = request.header("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseFields(body, request.params);
        } else if (type != null && type.startsWith("application/json") && !body.isEmpty()) {
            request.json = JsonParser.parseString(body);
        }
        Reply reply;
        try {
            reply = answer(request);
        } catch (RuntimeException e) {
            reply = Reply.error(500, "An error has occurred.");
        }
        seen.add(new Seen(request, reply.status));
        byte[] out = reply.file != null ? reply.file : GSON.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.file != null ? reply.fileType : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.status, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    private synchronized Reply answer(Request request) {
        String key = request.path.toLowerCase();
        if (down.contains(key)) {
            return Reply.error(503, "The service is unavailable.");
        }
        Handler handler = routes.get(request.method + " " + key);
        if (handler == null) {
            handler = patternRoute(request);
        }
        if (handler == null) {
            return Reply.error(404, "No HTTP resource was found that matches the request URI '" + request.path + "'.");
        }
        return handler.handle(request, state);
    }

    /** The first route whose "*" segments match the request's path; the matched segments go to pathParams. */
    private Handler patternRoute(Request request) {
        String[] segments = request.path.split("/", -1);
        for (Map.Entry<String, Handler> route : routes.entrySet()) {
            String[] methodAndPath = route.getKey().split(" ", 2);
            String[] pattern = methodAndPath[1].split("/", -1);
            if (!methodAndPath[0].equals(request.method) || pattern.length != segments.length || !route.getKey().contains("*")) {
                continue;
            }
            List<String> matched = new ArrayList<>();
            boolean match = true;
            for (int i = 0; i < pattern.length && match; i++) {
                if (pattern[i].equals("*")) {
                    matched.add(URLDecoder.decode(segments[i], StandardCharsets.UTF_8));
                } else {
                    match = pattern[i].equalsIgnoreCase(segments[i]);
                }
            }
            if (match) {
                request.pathParams.addAll(matched);
                return route.getValue();
            }
        }
        return null;
    }

    private static void parseFields(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.put(name, value);
        }
    }

    /** Runs the stand-in alone: args [port [seed]]; prints its URL. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        Path seed = args.length > 1 ? Paths.get(args[1]) : DEFAULT_SEED;
        System.out.println(start(seed, port).url());
    }
}
