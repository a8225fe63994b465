// Stand-in for the app's vendor cloud (not the vendor's code): the TCP line protocol that
// TcpManager/TcpMessageHandler speak. Client lines: "1{json}" login, "3" heartbeat, "quit".
// Server lines: "200<connectionId>", "400" "401" "402" "403" "5", "3", "4" (kicked), "700"
// (new messages, fetch with getMsg) and JSON WebChatPush lines.
package standin.server;

import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Runs a loopback TCP server that accepts line-based connections, each read on its own daemon
 * thread, and answers login ("1{json}"), heartbeat ("3") and "quit" lines. A login finds the agent
 * by login name and compares the MD5 of name, random key and stored password, ignoring case and
 * leading zeros. It replies 400, 401 or 402 for a failed credential, tenant or agent check, 5 on
 * any exception, or 200 plus a connection id on success. On success it sends "4" to the agent's
 * previous connection, records the new one in byAgent and state.connections, then assigns waiting
 * work and sends "700" if messages are pending. Login, quit and disconnect cleanup lock on state.
 */
class TcpHub {
    private final State state;
    private final ServerSocket server;
    /** agent _id -> its current (not kicked) connection. */
    private final Map<String, Conn> byAgent = new ConcurrentHashMap<>();
    private final List<Conn> all = new ArrayList<>();
    private volatile boolean stopped;

    class Conn {
        final Socket socket;
        final OutputStream out;
        String agentId;

        Conn(Socket socket) throws IOException {
            this.socket = socket;
            this.out = socket.getOutputStream();
        }

        /** One line; non-ASCII goes as JSON \\u escapes, as the app decodes lines with its default charset. */
        synchronized void write(String line) {
            StringBuilder b = new StringBuilder();
            for (char ch : line.toCharArray()) b.append(ch < 128 ? String.valueOf(ch) : String.format("\\u%04x", (int) ch));
            try {
                out.write((b + "\n").getBytes(StandardCharsets.US_ASCII));
                out.flush();
            } catch (IOException e) {
                close();
            }
        }

        void close() {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    TcpHub(State state, int port) throws IOException {
        this.state = state;
        server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        Thread t = new Thread(new Runnable() {
            public void run() {
                acceptLoop();
            }
        }, "standin-tcp-accept");
        t.setDaemon(true);
        t.start();
    }

    int getPort() {
        return server.getLocalPort();
    }

    boolean isOnline(String agentId) {
        return byAgent.containsKey(agentId);
    }

    void send(String agentId, String line) {
        Conn c = byAgent.get(agentId);
        if (c != null) c.write(line);
    }

    void stop() {
        stopped = true;
        try {
            server.close();
        } catch (IOException ignored) {
        }
        synchronized (all) {
            for (Conn c : all) c.close();
        }
    }

    private void acceptLoop() {
        while (!stopped) {
            try {
                final Conn c = new Conn(server.accept());
                synchronized (all) {
                    all.add(c);
                }
                Thread t = new Thread(new Runnable() {
                    public void run() {
                        readLoop(c);
                    }
                }, "standin-tcp-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                if (!stopped) System.err.println("stand-in tcp: " + e);
            }
        }
    }

    private void readLoop(Conn c) {
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(c.socket.getInputStream(), StandardCharsets.UTF_8));
            String line;
            while ((line = in.readLine()) != null) {
                line = line.trim();
                if (line.startsWith("1{")) {
                    login(c, line.substring(1));
                } else if ("3".equals(line)) {
                    c.write("3");
                } else if ("quit".equals(line)) {
                    quit(c);
                    break;
                }
            }
        } catch (IOException ignored) {
        } finally {
            synchronized (state) {
                if (c.agentId != null && byAgent.get(c.agentId) == c) byAgent.remove(c.agentId);
            }
            synchronized (all) {
                all.remove(c);
            }
            c.close();
        }
    }

    /** Answers the login line and, once logged in, hands the agent waiting sessions and messages. */
    private void login(Conn c, String json) {
        synchronized (state) {
            String code = check(c, json);
            c.write(code);
            if (code.startsWith("200")) {
                state.assignWaiting(c.agentId);
                List<JsonObject> waiting = state.pending.get(c.agentId);
                if (waiting != null && !waiting.isEmpty()) c.write("700");
            }
        }
    }

    /** Checks MD5(LoginName + RandomKey + password) and gives the code the app's handler reads. */
    private String check(Conn c, String json) {
        try {
            JsonObject req = State.parse(json).getAsJsonObject();
            String name = State.s(req, "LoginName");
            String connectionId = State.s(req, "ConnectionId");
            List<JsonObject> found = state.agentsByLogin(name, null);
            JsonObject agent = found.isEmpty() ? null : found.get(0);
            for (JsonObject a : found) if (connectionId.contains(State.s(a, "account"))) agent = a;
            if (agent == null) return "400";
            String expected = md5(name + State.s(req, "RandomKey") + State.s(agent, "password"));
            String given = State.s(req, "MD5").replaceFirst("^0+", "");
            if (given.isEmpty() || !expected.replaceFirst("^0+", "").equalsIgnoreCase(given)) return "400";
            JsonObject tenant = state.tenant(State.s(agent, "account"));
            if (tenant == null || !"enable".equals(State.s(tenant, "status"))) return "401";
            if (!"enable".equals(State.s(agent, "status"))) return "402";
            String id = State.s(agent, "_id");
            Conn old = byAgent.get(id);
            if (old != null && old != c) {
                old.write("4");
                old.agentId = null;
            }
            if (connectionId.isEmpty()) connectionId = UUID.randomUUID().toString();
            state.connections.values().remove(id);
            state.connections.put(connectionId, id);
            c.agentId = id;
            byAgent.put(id, c);
            return "200" + connectionId;
        } catch (Exception e) {
            e.printStackTrace();
            return "5";
        }
    }

    private void quit(Conn c) {
        synchronized (state) {
            if (c.agentId != null) {
                byAgent.remove(c.agentId, c);
                state.connections.values().remove(c.agentId);
                c.agentId = null;
            }
        }
    }

    static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
