// Stand-in for the app's vendor cloud (not the vendor's code), listening on 127.0.0.1 only:
//   HTTP  POST /n/app, /t/app, /n/mobile, /t/mobile  form field "data" = JSON with Action/action
//         POST /upload?key=..&token=..  (raw bytes)   GET /files/<key>
//         POST /visitor/message  (channel, visitorId, name, text | type+url or base64 data)   GET /visitor/messages
//         POST /visitor/withdraw?messageId=..  (the visitor withdraws a message)
//   TCP   the line protocol of TcpManager/TcpMessageHandler (see TcpHub).
// State is in memory, seeded from stubs/server/seed.json.
package standin.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StandInServer {
    public static final int DEFAULT_HTTP_PORT = 18780;
    public static final int DEFAULT_TCP_PORT = 18781;

    private final State state;
    private final TcpHub tcp;
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Actions actions;

    private StandInServer(int httpPort, int tcpPort, File seed) throws Exception {
        state = new State(seed);
        tcp = new TcpHub(state, tcpPort);
        state.tcp = tcp;
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), httpPort), 50);
        } catch (IOException e) {
            tcp.stop();
            throw e;
        }
        actions = new Actions(state, "http://127.0.0.1:" + http.getAddress().getPort());
        http.createContext("/", new HttpHandler() {
            public void handle(HttpExchange ex) throws IOException {
                try {
                    route(ex);
                } catch (Exception e) {
                    e.printStackTrace();
                    reply(ex, 500, "{\"error\":\"" + e.getClass().getSimpleName() + "\"}");
                } finally {
                    ex.close();
                }
            }
        });
        http.setExecutor(pool);
        http.start();
    }

    /** Starts on the given ports (0 = any free port) with the seed file beside this server. */
    public static StandInServer start(int httpPort, int tcpPort) throws Exception {
        return start(httpPort, tcpPort, defaultSeed());
    }

    public static StandInServer start(int httpPort, int tcpPort, File seed) throws Exception {
        return new StandInServer(httpPort, tcpPort, seed);
    }

    /** stubs/server/seed.json from the working directory or one of its parents, or -Dstandin.seed. */
    static File defaultSeed() {
        if (System.getProperty("standin.seed") != null) return new File(System.getProperty("standin.seed"));
        File dir = new File("").getAbsoluteFile();
        for (int i = 0; i < 4 && dir != null; i++, dir = dir.getParentFile()) {
            File f = new File(dir, "stubs/server/seed.json");
            if (f.isFile()) return f;
        }
        return new File("stubs/server/seed.json");
    }

    public int getHttpPort() {
        return http.getAddress().getPort();
    }

    public int getTcpPort() {
        return tcp.getPort();
    }

    /** The value for the app's "renrivia.server" setting. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getHttpPort();
    }

    public State getState() {
        return state;
    }

    public void stop() {
        http.stop(0);
        tcp.stop();
        pool.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        int httpPort = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("standin.http.port", "" + DEFAULT_HTTP_PORT));
        int tcpPort = Integer.parseInt(args.length > 1 ? args[1] : System.getProperty("standin.tcp.port", "" + DEFAULT_TCP_PORT));
        File seed = args.length > 2 ? new File(args[2]) : defaultSeed();
        StandInServer s = start(httpPort, tcpPort, seed);
        System.out.println("stand-in server: http " + s.getBaseUrl() + "  tcp 127.0.0.1:" + s.getTcpPort() + "  seed " + seed.getPath());
    }

    // ---- HTTP ----
    private void route(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String method = ex.getRequestMethod();
        Map<String, String> query = form(ex.getRequestURI().getRawQuery());
        if (path.matches("/[nt]/(app|mobile)/?") && "POST".equals(method)) {
            String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
            String data = body.trim().startsWith("{") ? body : form(body).get("data");
            if (data == null) data = query.get("data");
            if (data == null) {
                reply(ex, 400, "{\"Succeed\":false,\"success\":false,\"Message\":\"no data\"}");
                return;
            }
            JsonObject answer = actions.handle(path.substring(1, 2), State.parse(data).getAsJsonObject());
            reply(ex, 200, answer.toString());
        } else if ("/upload".equals(path) && "POST".equals(method)) {
            String key = query.get("key");
            byte[] bytes = readAll(ex.getRequestBody());
            synchronized (state) {
                if (key == null || key.isEmpty()) {
                    reply(ex, 400, "{\"error\":\"key required\"}");
                } else if (!state.tokens.contains(query.get("token"))) {
                    reply(ex, 401, "{\"error\":\"bad token\"}");
                } else {
                    state.files.put(key, bytes);
                    JsonObject o = new JsonObject();
                    o.addProperty("key", key);
                    o.addProperty("hash", TcpHub.md5(new String(bytes, StandardCharsets.ISO_8859_1)));
                    reply(ex, 200, o.toString());
                }
            }
        } else if (path.startsWith("/files/") && "GET".equals(method)) {
            String key = path.substring("/files/".length());
            byte[] bytes;
            synchronized (state) {
                bytes = state.files.get(key);
            }
            if (bytes == null) {
                reply(ex, 404, "{\"error\":\"not found\"}");
            } else {
                String type = URLConnection.guessContentTypeFromName(key);
                send(ex, 200, type == null ? "application/octet-stream" : type, bytes);
            }
        } else if ("/visitor/message".equals(path) && "POST".equals(method)) {
            visitorMessage(ex, query);
        } else if ("/visitor/messages".equals(path) && "GET".equals(method)) {
            long after = query.containsKey("after") ? Long.parseLong(query.get("after")) : 0;
            reply(ex, 200, state.visitorMessages(str(query.get("channel")), str(query.get("visitorId")), after).toString());
        } else if ("/visitor/withdraw".equals(path) && "POST".equals(method)) {
            try {
                state.visitorWithdraw(str(query.get("messageId")));
                reply(ex, 200, "{\"ok\":true}");
            } catch (IllegalArgumentException e) {
                reply(ex, 404, "{\"ok\":false,\"error\":\"no_such_message\"}");
            }
        } else {
            reply(ex, 404, "{\"error\":\"no such path\"}");
        }
    }

    /** A visitor's message: text, or type image/voice/file with the file's url or its bytes (file adds fileName/fileSize). */
    private void visitorMessage(HttpExchange ex, Map<String, String> p) throws IOException {
        String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
        if (body.trim().startsWith("{")) {
            JsonObject o = State.parse(body).getAsJsonObject();
            for (Map.Entry<String, com.google.gson.JsonElement> e : o.entrySet()) p.put(e.getKey(), State.s(o, e.getKey()));
        } else {
            p.putAll(form(body));
        }
        String type = p.containsKey("type") ? p.get("type") : "text";
        if (p.containsKey("data")) {
            // the visitor's page uploads the file (base64 "data") first and sends its URL
            String key = "visitor/" + str(p.get("visitorId")) + "/" + System.currentTimeMillis() + "/" + (p.containsKey("fileName") ? p.get("fileName") : type);
            synchronized (state) {
                state.files.put(key, java.util.Base64.getDecoder().decode(p.get("data")));
            }
            p.put("url", getBaseUrl() + "/files/" + key);
        }
        String content = str(p.get("text"));
        if (!"text".equals(type)) {
            content = p.containsKey("url") ? p.get("url") : content;
            if ("file".equals(type)) content += "?fileName=" + str(p.get("fileName")) + "?fileSize=" + str(p.get("fileSize"));
        }
        String ip = p.containsKey("ip") ? p.get("ip") : ex.getRemoteAddress().getAddress().getHostAddress();
        try {
            reply(ex, 200, state.visitorMessage(str(p.get("channel")), str(p.get("visitorId")), p.get("name"), ip, type, content).toString());
        } catch (IllegalArgumentException e) {
            reply(ex, "no_such_channel".equals(e.getMessage()) ? 404 : 400, "{\"ok\":false,\"error\":\"" + e.getMessage() + "\"}");
        } catch (SecurityException e) {
            reply(ex, 403, "{\"ok\":false,\"error\":\"" + e.getMessage() + "\"}");
        }
    }

    private static String str(String s) {
        return s == null ? "" : s;
    }

    static Map<String, String> form(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            try {
                if (i > 0) out.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            } catch (Exception ignored) {
            }
        }
        return out;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void reply(HttpExchange ex, int code, String json) throws IOException {
        send(ex, code, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        OutputStream out = ex.getResponseBody();
        out.write(bytes);
        out.close();
    }
}
