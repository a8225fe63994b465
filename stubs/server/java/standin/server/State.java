// Stand-in for the app's vendor cloud (not the vendor's code): the in-memory state, seeded from
// stubs/server/seed.json, and the rules of web chat (sessions, queueing, assignment, pushes).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class State {
    final List<JsonObject> tenants, agents, queues, channels, depts, roles, options, custTmpls, customers, actionLogs;
    final List<JsonObject> sessions = new ArrayList<>();
    final List<JsonObject> messages = new ArrayList<>();
    final List<JsonObject> blacklist = new ArrayList<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Set<String> tokens = new HashSet<>();
    /** connectionId -> agent _id, from TCP login until logoff. */
    final Map<String, String> connections = new HashMap<>();
    /** agent _id -> messages not yet fetched with getMsg. */
    final Map<String, List<JsonObject>> pending = new HashMap<>();
    /** per tenant: cache name -> version, raised when that cache changes. */
    final Map<String, JsonObject> versions = new HashMap<>();
    TcpHub tcp;

    State(File seedFile) throws Exception {
        JsonObject seed = parse(new String(Files.readAllBytes(seedFile.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        tenants = list(seed, "tenants");
        agents = list(seed, "agents");
        queues = list(seed, "queues");
        channels = list(seed, "channels");
        depts = list(seed, "depts");
        roles = list(seed, "roles");
        options = list(seed, "options");
        custTmpls = list(seed, "custTmpls");
        customers = list(seed, "customers");
        actionLogs = list(seed, "actionLogs");
        for (JsonObject t : tenants) {
            JsonObject v = new JsonObject();
            for (String k : new String[]{"agentVersion", "queueVersion", "optionVersion", "businessVersion", "depVersion", "custTmplsVersion"}) {
                v.addProperty(k, "1");
            }
            versions.put(s(t, "code"), v);
        }
    }

    // ---- small JSON helpers ----
    @SuppressWarnings("deprecation")
    static JsonElement parse(String text) {
        return new JsonParser().parse(text);
    }

    static JsonObject copy(JsonObject o) {
        return parse(o.toString()).getAsJsonObject();
    }

    static List<JsonObject> list(JsonObject o, String key) {
        List<JsonObject> out = new ArrayList<>();
        if (o.has(key) && o.get(key).isJsonArray()) {
            for (JsonElement e : o.getAsJsonArray(key)) out.add(e.getAsJsonObject());
        }
        return out;
    }

    static String s(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) return "";
        JsonElement e = o.get(key);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static long l(JsonObject o, String key, long def) {
        try {
            return Long.parseLong(s(o, key).trim());
        } catch (NumberFormatException e) {
            try {
                return (long) Double.parseDouble(s(o, key).trim());
            } catch (NumberFormatException e2) {
                return def;
            }
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String date(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    static String newId() {
        return UUID.randomUUID().toString();
    }

    static JsonObject find(List<JsonObject> rows, String key, String value) {
        for (JsonObject o : rows) if (value != null && value.equals(s(o, key))) return o;
        return null;
    }

    static List<JsonObject> ofTenant(List<JsonObject> rows, String account) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : rows) if (account.equals(s(o, "account")) || "*".equals(s(o, "account"))) out.add(o);
        return out;
    }

    // ---- lookups ----
    JsonObject tenant(String code) {
        return find(tenants, "code", code);
    }

    JsonObject agent(String id) {
        return find(agents, "_id", id);
    }

    /** An agent by its _id or by a connection id it logged in with. */
    JsonObject agentBySession(String id) {
        JsonObject a = agent(id);
        if (a == null && connections.containsKey(id)) a = agent(connections.get(id));
        return a;
    }

    /** Agents whose login name is the given one (or its part before '@'), in one tenant or all. */
    List<JsonObject> agentsByLogin(String loginName, String account) {
        List<JsonObject> out = new ArrayList<>();
        String shortName = loginName == null ? "" : loginName.split("@")[0];
        for (JsonObject a : agents) {
            if ((account == null || account.equals(s(a, "account")))
                    && (s(a, "loginName").equals(loginName) || s(a, "loginName").equals(shortName))) out.add(a);
        }
        return out;
    }

    boolean loggedIn(String agentId) {
        return connections.containsValue(agentId);
    }

    boolean online(String agentId) {
        return tcp != null && tcp.isOnline(agentId);
    }

    JsonObject session(String id) {
        return find(sessions, "_id", id);
    }

    /** A session by its _id, or else the newest session of that visitor sid. */
    JsonObject sessionByIdOrSid(String id) {
        JsonObject s = session(id);
        for (int i = sessions.size() - 1; s == null && i >= 0; i--) {
            if (id.equals(s(sessions.get(i), "sid"))) s = sessions.get(i);
        }
        return s;
    }

    JsonObject queueByExten(String account, String exten) {
        for (JsonObject q : ofTenant(queues, account)) if (exten.equals(s(q, "Exten"))) return q;
        return null;
    }

    List<String> members(JsonObject queue) {
        List<String> out = new ArrayList<>();
        if (queue != null) for (JsonElement e : queue.getAsJsonArray("members")) out.add(e.getAsString());
        return out;
    }

    int activeCount(String agentId) {
        int n = 0;
        for (JsonObject s : sessions) if (agentId.equals(s(s, "user")) && "deal".equals(s(s, "status"))) n++;
        return n;
    }

    void bump(String account, String version) {
        JsonObject v = versions.get(account);
        if (v != null) v.addProperty(version, String.valueOf(l(v, version, 1) + 1));
    }

    // ---- pushes to the agents' TCP connections ----
    /** One WebChatPush line (Event, Foryou, Account, Data) as SocketReceiver dispatches it. */
    void push(String agentId, String event, JsonObject data) {
        JsonObject p = new JsonObject();
        p.addProperty("Event", event);
        p.addProperty("Foryou", "true");
        JsonObject a = agent(agentId);
        p.addProperty("Account", s(a, "account"));
        p.add("Data", data);
        if (tcp != null) tcp.send(agentId, p.toString());
    }

    void notify(String agentId, String type, JsonObject session) {
        JsonObject d = new JsonObject();
        d.addProperty("type", type);
        d.addProperty("_id", s(session, "_id"));
        d.addProperty("Sid", s(session, "sid"));
        push(agentId, "NewNotify", d);
    }

    /** Queues a message for getMsg and sends "700" so the agent's app fetches it. */
    void deliver(JsonObject session, JsonObject msg, String exceptAgent) {
        List<String> to = new ArrayList<>();
        if (!s(session, "user").isEmpty()) to.add(s(session, "user"));
        if (!s(session, "invitedUser").isEmpty() && "accept".equals(s(session, "inviteUserStatus"))) to.add(s(session, "invitedUser"));
        for (String agentId : to) {
            if (agentId.equals(exceptAgent)) continue;
            List<JsonObject> p = pending.get(agentId);
            if (p == null) pending.put(agentId, p = new ArrayList<>());
            p.add(msg);
            if (tcp != null) tcp.send(agentId, "700");
        }
    }

    // ---- sessions ----
    /** the time of the newest message: each new message is strictly later, so history pages by time. */
    private long lastWhen;

    JsonObject addMessage(JsonObject session, String type, String user, String contentType, String content) {
        long when = lastWhen = Math.max(System.currentTimeMillis(), lastWhen + 1);
        JsonObject m = new JsonObject();
        m.addProperty("_id", newId());
        m.addProperty("sessionId", s(session, "_id"));
        m.addProperty("sid", s(session, "sid"));
        m.addProperty("account", s(session, "account"));
        m.addProperty("accessId", s(session, "accessId"));
        m.addProperty("platform", s(session, "platform"));
        m.addProperty("type", type);
        m.addProperty("user", user);
        m.addProperty("contentType", contentType);
        m.addProperty("content", content);
        m.addProperty("when", when);
        messages.add(m);
        if (!"newConn".equals(contentType) && !"disConn".equals(contentType)) {
            session.addProperty("lastMessage", content);
            session.addProperty("contentType", contentType);
            session.addProperty("lastTimeStamp", when);
            session.addProperty("totalMsgCount", l(session, "totalMsgCount", 0) + 1);
            if ("in".equals(type)) {
                session.addProperty("lastCustomerMsgTimeStamp", when);
                session.addProperty("unReadCount", l(session, "unReadCount", 0) + 1);
            } else {
                session.addProperty("lastAgentMsgTimeStamp", when);
                session.addProperty("replyMsgCount", l(session, "replyMsgCount", 0) + 1);
                session.addProperty("lastMessageFrom", "agent");
                if (l(session, "agentFirstReplyTime", 0) == 0) session.addProperty("agentFirstReplyTime", when);
            }
        }
        return m;
    }

    void history(JsonObject session, String type, String user, String toUser) {
        JsonObject h = new JsonObject();
        h.addProperty("type", type);
        h.addProperty("user", user);
        h.addProperty("toUser", toUser);
        h.addProperty("time", now());
        h.addProperty("isForcedTransfer", false);
        session.getAsJsonArray("history").add(h);
    }

    /** Gives the session to the least busy online member of its queue with claiming open, else leaves it waiting. */
    String assign(JsonObject session, String exceptAgent) {
        JsonObject queue = queueByExten(s(session, "account"), s(session, "toPeer"));
        String best = null;
        for (String id : members(queue)) {
            JsonObject a = agent(id);
            if (a == null || id.equals(exceptAgent) || !online(id) || !"open".equals(s(a, "claimStatus"))
                    || !"enable".equals(s(a, "status")) || activeCount(id) >= l(a, "maxSessions", 10)) continue;
            if (best == null || activeCount(id) < activeCount(best)) best = id;
        }
        if (best != null) {
            claim(session, best);
        } else {
            session.addProperty("user", "");
            session.addProperty("status", "undeal");
            for (String id : members(queue)) if (!id.equals(exceptAgent) && online(id)) notify(id, "newSession", session);
        }
        return best;
    }

    void claim(JsonObject session, String agentId) {
        long now = System.currentTimeMillis();
        session.addProperty("user", agentId);
        session.addProperty("serviceMan", agentId);
        session.addProperty("status", "deal");
        session.addProperty("agentClaimTime", now);
        session.addProperty("lastClaimTime", now);
        if (l(session, "manualTime", 0) == 0) session.addProperty("manualTime", now);
        history(session, "claim", agentId, agentId);
        notify(agentId, "newSession", session);
    }

    /** Hands waiting sessions of the agent's queues to the agent (after login or opening claiming). */
    void assignWaiting(String agentId) {
        for (JsonObject s : new ArrayList<>(sessions)) {
            if ("undeal".equals(s(s, "status")) && members(queueByExten(s(s, "account"), s(s, "toPeer"))).contains(agentId)) {
                if (assign(s, null) == null) break;
            }
        }
    }

    boolean blacklisted(String account, String sid, String ip) {
        for (JsonObject b : blacklist) {
            if (!account.equals(s(b, "account"))) continue;
            if (sid.equals(s(b, "sid")) || (!ip.isEmpty() && ip.equals(s(b, "ip")))) return true;
        }
        return false;
    }

    /**
     * The visitors' side: a visitor on a channel sends a message. The first message (or the first
     * after the last session finished) opens a session, which is queued or assigned and pushed to
     * the agent; each message is then queued for getMsg and announced with "700".
     */
    public synchronized JsonObject visitorMessage(String channelId, String visitorId, String name, String ip,
                                                  String contentType, String content) {
        JsonObject ch = find(channels, "_id", channelId);
        if (ch == null) throw new IllegalArgumentException("no_such_channel");
        if (visitorId == null || visitorId.isEmpty()) throw new IllegalArgumentException("visitorId_required");
        if (content == null || content.isEmpty()) throw new IllegalArgumentException("empty_message");
        String account = s(ch, "account");
        if (blacklisted(account, visitorId, ip == null ? "" : ip)) throw new SecurityException("blacklisted");
        JsonObject session = openSession(account, channelId, visitorId);
        boolean fresh = session == null;
        if (fresh) {
            long now = System.currentTimeMillis();
            session = new JsonObject();
            session.addProperty("_id", newId());
            session.addProperty("sid", visitorId);
            session.addProperty("account", account);
            session.addProperty("accessId", channelId);
            session.addProperty("accessName", s(ch, "name"));
            session.addProperty("platform", s(ch, "platform"));
            session.addProperty("type", "webchat");
            session.addProperty("sName", name == null || name.isEmpty() ? "访客" + visitorId.substring(Math.max(0, visitorId.length() - 4)) : name);
            session.addProperty("ip", ip == null ? "" : ip);
            session.addProperty("area", "");
            session.addProperty("fromUrl", s(ch, "url"));
            session.addProperty("toPeer", s(ch, "toPeer"));
            session.addProperty("queueName", s(queueByExten(account, s(ch, "toPeer")), "DisplayName"));
            session.addProperty("createTime", now());
            session.addProperty("beginTime", now());
            session.addProperty("createTimeStamp", now);
            session.addProperty("lastTimeStamp", now);
            session.addProperty("leavemsg", false);
            session.addProperty("userStatus", "online");
            session.add("history", new JsonArray());
            for (String k : new String[]{"user", "custId", "cust_status", "invitedUser", "invitedUserName", "inviteUserStatus", "remark", "headUrl"}) {
                session.addProperty(k, "");
            }
            JsonObject known = null;
            for (JsonObject other : sessions) if (visitorId.equals(s(other, "sid")) && !s(other, "custId").isEmpty()) known = other;
            if (known != null) {
                session.addProperty("custId", s(known, "custId"));
                session.addProperty("cust_status", s(known, "cust_status"));
            }
            sessions.add(session);
            addMessage(session, "in", "", "newConn", "");
            assign(session, null);
        }
        JsonObject msg = addMessage(session, "in", "", contentType, content);
        if (!s(session, "user").isEmpty()) session.addProperty("leakNum", l(session, "leakNum", 0) + 1);
        deliver(session, msg, null);
        JsonObject out = new JsonObject();
        out.addProperty("ok", true);
        out.addProperty("sessionId", s(session, "_id"));
        out.addProperty("newSession", fresh);
        out.addProperty("status", s(session, "status"));
        out.addProperty("agent", s(session, "user"));
        out.addProperty("messageId", s(msg, "_id"));
        return out;
    }

    /** The visitors' side: a visitor withdraws one of their messages; the session's agents are told. */
    public synchronized void visitorWithdraw(String messageId) {
        JsonObject m = find(messages, "_id", messageId);
        if (m == null || !"in".equals(s(m, "type"))) throw new IllegalArgumentException("no_such_message");
        m.addProperty("contentType", "wechatWithdraw");
        JsonObject session = session(s(m, "sessionId")), d = new JsonObject();
        d.addProperty("type", "withdrawMessage");
        d.addProperty("messageId", messageId);
        for (String a : new String[]{s(session, "user"), s(session, "invitedUser")}) if (!a.isEmpty()) push(a, "NewNotify", d);
    }

    JsonObject openSession(String account, String channelId, String visitorId) {
        for (JsonObject s : sessions) {
            if (account.equals(s(s, "account")) && channelId.equals(s(s, "accessId")) && visitorId.equals(s(s, "sid"))
                    && !"finish".equals(s(s, "status"))) return s;
        }
        return null;
    }

    /** What a visitor sees of the newest session on a channel: both sides' messages after a time. */
    public synchronized JsonObject visitorMessages(String channelId, String visitorId, long after) {
        JsonObject session = null;
        for (JsonObject s : sessions) if (channelId.equals(s(s, "accessId")) && visitorId.equals(s(s, "sid"))) session = s;
        JsonObject out = new JsonObject();
        out.addProperty("ok", session != null);
        JsonArray rows = new JsonArray();
        if (session != null) {
            out.addProperty("sessionId", s(session, "_id"));
            out.addProperty("status", s(session, "status"));
            for (JsonObject m : messages) {
                if (!s(session, "_id").equals(s(m, "sessionId")) || l(m, "when", 0) <= after) continue;
                if ("wechatWithdraw".equals(s(m, "contentType")) || "newConn".equals(s(m, "contentType"))) continue;
                JsonObject r = new JsonObject();
                for (String k : new String[]{"_id", "type", "contentType", "content", "when", "user"}) r.add(k, m.get(k));
                rows.add(r);
            }
        }
        out.add("messages", rows);
        return out;
    }

    // ---- read access for tests ----
    public synchronized List<JsonObject> getSessions() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : sessions) out.add(copy(s));
        return out;
    }

    public synchronized List<JsonObject> getMessages(String sessionId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : messages) if (sessionId == null || sessionId.equals(s(m, "sessionId"))) out.add(copy(m));
        return out;
    }

    public synchronized List<JsonObject> getCustomers() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : customers) out.add(copy(c));
        return out;
    }

    public synchronized JsonObject getAgent(String loginNameOrId) {
        JsonObject a = agent(loginNameOrId);
        if (a == null && !agentsByLogin(loginNameOrId, null).isEmpty()) a = agentsByLogin(loginNameOrId, null).get(0);
        return a == null ? null : copy(a);
    }

    public synchronized boolean isOnline(String agentId) {
        return online(agentId);
    }

    public synchronized byte[] getFile(String key) {
        return files.get(key);
    }
}
