// Stand-in for the app's vendor cloud (not the vendor's code): the HTTP actions, each written from
// its caller in http/HttpManager and answered in the shape HttpParser and the screens read
// ("Succeed"/"success", "Message", "data", "list", "count", "row", ...), computed from State.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static standin.server.State.copy;
import static standin.server.State.l;
import static standin.server.State.ofTenant;
import static standin.server.State.s;

/**
 * Holds the shared State and the server's base URL, and answers each request while holding the
 * State's lock for the whole answer, so one action never interleaves with another or with a timed
 * push.
 */
class Actions {
    private final State st;
    /**
     * Prefix joined with /files/ in uploadIcon to turn an icon's bare key into a full URL.
     */
    private final String baseUrl;

    Actions(State st, String baseUrl) {
        this.st = st;
        this.baseUrl = baseUrl;
    }

    /** The action a request names: Action, action, or real_action behind mobileAssistant.doX. */
    static String name(JsonObject d) {
        // A non-empty Action wins over action; if both are empty the name stays empty and, once
        // the login check passes, dispatch answers unknown_action.
        String a = s(d, "Action").isEmpty() ? s(d, "action") : s(d, "Action");
        // A mobileAssistant.doX call is renamed only when real_action is present; without that
        // key, the doX name itself is dispatched and ends at unknown_action.
        if (a.startsWith("mobileAssistant.do") && d.has("real_action")) a = s(d, "real_action");
        // Dictionary requests are renamed by their type: common.getDicCache with type agents
        // becomes dic.agents, which dispatch hands to dic as "agents".
        if ("common.getDicCache".equals(a)) a = "dic." + s(d, "type");
        return a.trim();
    }

    /**
     * Writes the result under both Succeed and success, so a reader checking either key sees the
     * same outcome; fail sets both to false.
     */
    static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("Succeed", true);
        o.addProperty("success", true);
        return o;
    }

    /**
     * Errors carry a short code under Message: fail("no_permission") gives {Succeed:false,
     * success:false, Message:"no_permission"}.
     */
    static JsonObject fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("Succeed", false);
        o.addProperty("success", false);
        o.addProperty("Message", message);
        return o;
    }

    static JsonObject ok(String key, JsonElement value) {
        JsonObject o = ok();
        o.add(key, value);
        return o;
    }

    /**
     * Adds the given objects themselves to the array, so a caller that must not expose stored rows
     * passes rows it built itself.
     */
    static JsonArray arr(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject r : rows) a.add(r);
        return a;
    }

    /**
     * A missing key or a non-array value gives an empty list; each element must be a JSON
     * primitive, since getAsString throws on an object, and handle turns that into server_error.
     */
    static List<String> strs(JsonObject o, String key) {
        List<String> out = new ArrayList<>();
        if (o.has(key) && o.get(key).isJsonArray()) for (JsonElement e : o.getAsJsonArray(key)) out.add(e.getAsString());
        return out;
    }

    static int num(JsonObject d, String key, int def) {
        return (int) l(d, key, def);
    }

    /** One page of rows as {list, count}; pages count from 1. */
    static JsonObject page(List<JsonObject> rows, int page, int limit) {
        List<JsonObject> out = new ArrayList<>();
        // Skips (page-1)*limit rows, clamped at 0, so page 0 or a negative page acts as page 1.
        // With 23 rows, page 3 and limit 10, reading starts at index 20 and returns 3 rows.
        for (int i = Math.max(0, (page - 1) * limit); i < rows.size() && out.size() < limit; i++) out.add(rows.get(i));
        JsonObject o = ok("list", arr(out));
        // count is the full row total before paging, not the size of this page.
        o.addProperty("count", rows.size());
        return o;
    }

    /** Answers one request posted to /n/... or /t/... ("n" or "t" is the service). */
    JsonObject handle(String service, JsonObject d) {
        // The voice-to-text timer takes this same lock, so its push waits until the current answer
        // is complete.
        synchronized (st) {
            try {
                // getTcpAddress is routed before dispatch because it needs no login and must
                // compare the service letter with the tenant code.
                if ("getTcpAddress".equals(name(d))) return getTcpAddress(d, service);
                return dispatch(name(d), d);
            } catch (RuntimeException e) {
                e.printStackTrace();
                return fail("server_error");
            }
        }
    }

    /**
     * Routing order: the two actions that need no login come first, then the login check, then the
     * prefix groups (dic., webchat. or config.user., customer), and finally the agent actions
     * named in the switch.
     */
    private JsonObject dispatch(String action, JsonObject d) {
        // -- two actions keyed by visitor and session ids only; all others need a logged-in agent --
        if ("removeUndealMsg".equals(action)) {
            List<JsonObject> p = st.pending.get(s(d, "userId"));
            // Drops the messages queued under userId for one sid. The loop walks a copy, so
            // p.remove cannot cause a ConcurrentModificationException.
            if (p != null) for (JsonObject m : new ArrayList<>(p)) if (s(m, "sid").equals(s(d, "sid"))) p.remove(m);
            return ok();
        }
        if ("webchat.dealMsg".equals(action)) {
            JsonObject session = st.sessionByIdOrSid(s(d, "_id"));
            if (session == null) return fail("webchat_session_not_found");
            // Both badges are cleared even on a finished session, because no status is checked
            // here.
            session.addProperty("unReadCount", 0);
            session.addProperty("leakNum", 0); // the waiting list's badge, cleared on open as the app clears it
            return ok();
        }
        // A non-empty ConnectionId wins; otherwise sessionId is used as the key for
        // agentBySession.
        String key = s(d, "ConnectionId").isEmpty() ? s(d, "sessionId") : s(d, "ConnectionId");
        JsonObject me = st.agentBySession(key);
        // An agent found by the key is still refused unless loggedIn holds for its _id.
        if (me == null || !st.loggedIn(s(me, "_id"))) return fail("session_invalid");
        String account = s(me, "account");
        JsonObject tenant = st.tenant(account);
        if (action.startsWith("dic.")) return dic(action.substring(4), me, tenant);
        // config.user. names share the webchat handler, where updataCurrentUser is answered.
        if (action.startsWith("webchat.") || action.startsWith("config.user.")) return webchat(action, d, me, tenant);
        // The bare prefix customer also catches customerReport names, such as
        // customerReport.queryChangeLogReport.
        if (action.startsWith("customer")) return customer(action, d, me, account);
        switch (action) {
            case "getUserInfoWithAuthority": {
                JsonObject o = ok("UserInfo", userInfo(me));
                JsonObject auth = new JsonObject();
                // A missing limit_in or role becomes an empty array, so Authority always holds
                // both keys.
                auth.add("limit_in", me.has("limit_in") ? me.get("limit_in") : new JsonArray());
                auth.add("role", me.has("role") ? me.get("role") : new JsonArray());
                o.add("Authority", auth);
                return o;
            }
            case "logoff":
                // Removes, through the map's values view, a single connection entry whose value is
                // this agent's _id.
                st.connections.values().remove(s(me, "_id"));
                return ok();
            case "getMsg": {
                // remove rather than get: queued messages are handed out once, so a second getMsg
                // with nothing new pushed returns an empty Msgs.
                List<JsonObject> p = st.pending.remove(s(me, "_id"));
                JsonArray msgs = new JsonArray();
                if (p != null) for (JsonObject m : p) msgs.add(tcpRow(m));
                return ok("Msgs", msgs);
            }
            case "qiniu.getUptoken":
                return token();
            case "mobileAssistant.getDicCacheVersion":
                return ok("data", copy(st.versions.get(account)));
            case "notify.syncSysAnnouncement":
                return ok("list", tenant.has("announcements") ? tenant.get("announcements") : new JsonArray());
            case "editUserInfo": {
                // The limit_in entry func_not_allow_user_edit_info blocks self-editing; other
                // limit_in entries play no part here.
                if (strs(me, "limit_in").contains("func_not_allow_user_edit_info")) {
                    return fail("func_not_allow_user_edit_info");
                }
                // An empty _id means the caller is editing itself; any other _id is refused, so
                // agents cannot edit one another here.
                if (!s(d, "_id").isEmpty() && !s(d, "_id").equals(s(me, "_id"))) return fail("no_permission");
                // Maps request keys to stored keys, so DisplayName in the request sets
                // displayName; keys the request leaves out keep their stored values.
                String[][] map = {{"DisplayName", "displayName"}, {"NickName", "nickName"}, {"Email", "email"}, {"Mobile", "mobile"}, {"Product", "product"}};
                for (String[] m : map) if (d.has(m[0])) me.addProperty(m[1], s(d, m[0]));
                st.bump(account, "agentVersion");
                return ok("UserInfo", userInfo(me));
            }
            case "uploadIcon": {
                String icon = s(d, "IconUrl");
                // http and https URLs and the empty string are stored as given; a bare key such as
                // a/b.png becomes baseUrl + "/files/a/b.png".
                me.addProperty("im_icon", icon.startsWith("http") || icon.isEmpty() ? icon : baseUrl + "/files/" + icon);
                st.bump(account, "agentVersion");
                return ok("UserInfo", userInfo(me));
            }
            default:
                return fail("unknown_action:" + action);
        }
    }

    /** Tenant codes starting with N live on /n/..., those starting with T on /t/... */
    private JsonObject getTcpAddress(JsonObject d, String service) {
        JsonObject tenant = st.tenant(s(d, "Account"));
        // The tenant must exist and the lowercased account must start with the service letter.
        // Account N12 passes on /n/... and is refused on /t/....
        if (tenant == null || !s(d, "Account").toLowerCase().startsWith(service)) {
            return fail("no_found_account");
        }
        // Several agents can share a LoginName; only the first match's login state counts for the
        // licence check below.
        List<JsonObject> found = st.agentsByLogin(s(d, "LoginName"), s(tenant, "code"));
        if (found.isEmpty()) return fail("no_found_user");
        int online = 0;
        // Counts the tenant's logged-in agents; l is given 1000 as the licence default.
        for (JsonObject a : ofTenant(st.agents, s(tenant, "code"))) if (st.loggedIn(s(a, "_id"))) online++;
        // An agent who is already logged in may fetch the address again even at the limit. With
        // licence 5 and 5 agents online, a sixth agent is refused, but any of the five is let
        // through.
        if (online >= l(tenant, "licence", 1000) && !st.loggedIn(s(found.get(0), "_id"))) return fail("no_enough_licence");
        JsonObject address = new JsonObject();
        // The address is always the loopback host, with the port that st.tcp reports.
        address.addProperty("ping_host", "127.0.0.1");
        address.addProperty("ping_port", st.tcp.getPort());
        return ok("Address", address);
    }

    private JsonObject token() {
        // Each call makes a fresh token from State.newId and records it in st.tokens; both
        // qiniu.getUptoken and webchat.getImUptoken come here.
        String t = "standin-" + State.newId();
        st.tokens.add(t);
        JsonObject o = ok();
        o.addProperty("uptoken", t);
        return o;
    }

    /**
     * Answers at once; the text follows a moment later as a VoiceToText push (read by SocketReceiver):
     * the stored voice file's name and size, or the failure code when no such file is stored.
     */
    private JsonObject voiceToText(JsonObject d, final String meId) {
        String path = s(d, "filePath");
        String key = path.contains("/files/") ? path.substring(path.indexOf("/files/") + 7) : path;
        byte[] voice = st.files.get(key);
        final JsonObject data = new JsonObject();
        data.addProperty("id", s(d, "messageId"));
        // One fixed ttsCode marks a missing file and another a found one; voiceMsg is added only
        // when the file is found.
        data.addProperty("ttsCode", voice == null ? "21050500" : "21050000");
        // The text names the key's last path segment and the stored file's length in bytes.
        if (voice != null) data.addProperty("voiceMsg", "语音" + key.substring(key.lastIndexOf('/') + 1) + "，共" + voice.length + "字节");
        // Each call starts its own daemon Timer. Its task runs 300 ms later but blocks on the
        // State lock, so the push happens only after the current action has finished.
        new java.util.Timer(true).schedule(new java.util.TimerTask() {
            public void run() {
                synchronized (st) {
                    st.push(meId, "VoiceToText", data);
                }
            }
        }, 300);
        return ok();
    }

    /**
     * Every listed key is set as s returns it, so each profile carries the same fields whether or
     * not the agent has them; role keeps its array form.
     */
    static JsonObject userInfo(JsonObject a) {
        JsonObject u = new JsonObject();
        for (String k : new String[]{"_id", "account", "loginName", "displayName", "nickName", "exten", "email", "mobile", "deptId",
                "product", "im_icon", "wechat", "status"}) u.addProperty(k, s(a, k));
        u.add("role", a.has("role") ? a.get("role") : new JsonArray());
        return u;
    }

    // ---- dictionaries and caches (common.getDicCache) ----
    private JsonObject dic(String type, JsonObject me, JsonObject tenant) {
        String account = s(tenant, "code");
        JsonArray data = new JsonArray();
        switch (type) {
            case "agents":
            case "onlineChannelAgent":
                for (JsonObject a : ofTenant(st.agents, account)) {
                    // onlineChannelAgent keeps only agents for which online is true; agents lists
                    // everyone, each with its online flag.
                    if ("onlineChannelAgent".equals(type) && !st.online(s(a, "_id"))) continue;
                    JsonObject r = userInfo(a);
                    r.addProperty("online", st.online(s(a, "_id")));
                    r.addProperty("pinyin", s(a, "pinyin"));
                    data.add(r);
                }
                break;
            case "queues":
            case "mailQueues":
            case "accessChannelAgent":
                for (JsonObject q : ofTenant(st.queues, account)) {
                    JsonArray agents = new JsonArray();
                    // Each member becomes {agentID, penalty "0"}. The same array is sent as agents
                    // for accessChannelAgent and as AssignMembers for the other two types.
                    for (String id : st.members(q)) {
                        JsonObject m = new JsonObject();
                        m.addProperty("agentID", id);
                        m.addProperty("penalty", "0");
                        agents.add(m);
                    }
                    JsonObject r = new JsonObject();
                    // accessChannelAgent keys each queue by its Exten rather than its _id.
                    if ("accessChannelAgent".equals(type)) {
                        r.addProperty("_id", s(q, "Exten"));
                        r.addProperty("name", s(q, "DisplayName"));
                        r.add("agents", agents);
                    } else {
                        for (String k : new String[]{"_id", "Exten", "DisplayName", "Strategy", "account"}) r.addProperty(k, s(q, k));
                        r.addProperty("Account", account);
                        r.addProperty("isdel", false);
                        // Members is the comma-joined id list: members a1 and a2 give "a1,a2".
                        r.addProperty("Members", String.join(",", st.members(q)));
                        r.add("AssignMembers", agents);
                    }
                    data.add(r);
                }
                break;
            case "channelDic":
                for (JsonObject c : ofTenant(st.channels, account)) {
                    JsonObject r = copy(c);
                    r.addProperty("type", "webchat");
                    JsonObject close = tenant.getAsJsonObject("closeOptions");
                    // Every channel carries the tenant's closeOptions; when the tenant has none,
                    // cascade is 1 and options is an empty array.
                    r.addProperty("cascade", close == null ? 1 : l(close, "cascade", 1));
                    r.add("options", close == null ? new JsonArray() : close.get("options"));
                    data.add(r);
                }
                break;
            case "channelGlobalSet":
                // Returns at once with an object, unlike the other types, which answer with an
                // array.
                return ok("data", tenant.has("globalSet") ? tenant.get("globalSet") : new JsonObject());
            default:
                // Picks the stored list by type; any other type gets a fresh empty list.
                List<JsonObject> rows = "options".equals(type) ? st.options : "depts".equals(type) ? st.depts
                        : "role".equals(type) ? st.roles : "custTmpls".equals(type) ? st.custTmpls : new ArrayList<JsonObject>();
                for (JsonObject r : ofTenant(rows, account)) {
                    JsonObject c = copy(r);
                    // Only options rows get accountId, set to the tenant code.
                    if ("options".equals(type)) c.addProperty("accountId", account);
                    data.add(c);
                }
        }
        return ok("data", data);
    }

    // ---- web chat ----
    /** A message as getMsg lists it ("Msgs", read by HttpParser.getWebChatNewMessages). */
    private JsonObject tcpRow(JsonObject m) {
        JsonObject r = new JsonObject();
        r.addProperty("MessageId", s(m, "_id"));
        r.addProperty("ContentType", s(m, "contentType"));
        r.addProperty("Content", s(m, "content"));
        r.addProperty("sessionId", s(m, "sessionId"));
        r.addProperty("AccessId", s(m, "accessId"));
        r.addProperty("Account", s(m, "account"));
        r.addProperty("Platform", s(m, "platform"));
        r.addProperty("when", l(m, "when", 0));
        r.addProperty("sid", s(m, "sid"));
        r.addProperty("type", s(m, "type"));
        r.addProperty("user", s(m, "user"));
        r.addProperty("ShowHtml", false);
        // The icon is read from the sender's current agent record, so changing an icon also
        // changes it on old messages.
        r.addProperty("im_icon", s(st.agent(s(m, "user")), "im_icon"));
        // voiceSecond appears only on messages that carry it; the same rule applies in historyRow.
        if (m.has("voiceSecond")) r.addProperty("voiceSecond", s(m, "voiceSecond"));
        return r;
    }

    /** A message as the history and replyMsg answers give it ("list"/"row"). */
    private JsonObject historyRow(JsonObject m) {
        JsonObject r = new JsonObject();
        for (String k : new String[]{"_id", "sid", "account", "user", "contentType", "content", "platform", "type", "accessId", "sessionId"}) {
            r.addProperty(k, s(m, k));
        }
        // message and timeStamp repeat content and when under second names.
        r.addProperty("message", s(m, "content"));
        r.addProperty("when", l(m, "when", 0));
        r.addProperty("timeStamp", l(m, "when", 0));
        r.addProperty("dateTime", State.date(l(m, "when", 0)));
        r.addProperty("showHtml", false);
        r.addProperty("im_icon", s(st.agent(s(m, "user")), "im_icon"));
        if (m.has("voiceSecond")) r.addProperty("voiceSecond", s(m, "voiceSecond"));
        return r;
    }

    /**
     * List rows are the session without its history key.
     */
    private JsonObject listRow(JsonObject session) {
        JsonObject r = copy(session);
        r.remove("history");
        return r;
    }

    /**
     * Turns the flat lastMessage text into {content, contentType} and adds the owner's display
     * name and icon.
     */
    private JsonObject info(JsonObject session) {
        JsonObject r = copy(session);
        JsonObject last = new JsonObject();
        last.addProperty("content", s(session, "lastMessage"));
        last.addProperty("contentType", s(session, "contentType"));
        r.add("lastMessage", last);
        JsonObject agent = st.agent(s(session, "user"));
        r.addProperty("username", s(agent, "displayName"));
        r.addProperty("im_icon", s(agent, "im_icon"));
        int times = 0; // this visitor's sessions with the tenant, this one included
        // Counts every session of this sid in the tenant, finished ones included: a visitor with
        // three sessions gets dialogueTimes 3.
        for (JsonObject o : ofTenant(st.sessions, s(session, "account"))) if (s(o, "sid").equals(s(session, "sid"))) times++;
        r.addProperty("dialogueTimes", times);
        return r;
    }

    /**
     * An agent is on a session if it owns it, or if it was invited and has accepted. A pending
     * invitee is not, so reply refuses it.
     */
    private static boolean mine(JsonObject session, String me) {
        return me.equals(s(session, "user")) || (me.equals(s(session, "invitedUser")) && "accept".equals(s(session, "inviteUserStatus")));
    }

    private JsonObject webchat(String action, JsonObject d, JsonObject me, JsonObject tenant) {
        String meId = s(me, "_id");
        String account = s(tenant, "code");
        switch (action) {
            case "webchat.queryWebchatSession":
                return querySessions(d, meId, account);
            case "webchat.mobileGetClaimStatus": {
                JsonObject o = ok();
                // An agent that never set a status reads as close.
                o.addProperty("status", s(me, "claimStatus").isEmpty() ? "close" : s(me, "claimStatus"));
                return o;
            }
            case "webchat.updateAutoClaimWebchatSessionStatus": {
                // Any value other than open is stored as close; "on" becomes close.
                String status = "open".equals(s(d, "status")) ? "open" : "close";
                me.addProperty("claimStatus", status);
                // Only opening calls assignWaiting; closing does nothing to sessions the agent
                // already holds.
                if ("open".equals(status)) st.assignWaiting(meId);
                return ok();
            }
            case "webchat.getAllQuickReplyList": {
                JsonArray list = new JsonArray();
                if (tenant.has("quickReplies")) {
                    // Substring match, so an empty content lists every quick reply; each entry
                    // must be a string.
                    for (JsonElement e : tenant.getAsJsonArray("quickReplies")) if (e.getAsString().contains(s(d, "content"))) list.add(e);
                }
                return ok("list", list);
            }
            case "webchat.getImUptoken":
                return token();
            case "webchat.voiceToText":
                return voiceToText(d, meId);
            case "config.user.updataCurrentUser":
                // Stored as a string, whatever JSON type the request used.
                me.addProperty("imDealCount", s(d, "imDealCount"));
                return ok();
            case "webchat.refreshMenuNum": {
                int todo = 0, undeal = 0;
                for (JsonObject s : ofTenant(st.sessions, account)) {
                    if (!"finish".equals(s(s, "status")) && mine(s, meId)) todo++;
                    if ("undeal".equals(s(s, "status"))) undeal++;
                }
                JsonObject data = new JsonObject();
                data.addProperty("todo", todo);
                data.addProperty("undeal", undeal);
                return ok("data", data);
            }
            case "webchat.addBlack": {
                JsonObject b = new JsonObject();
                b.addProperty("account", account);
                // The blocked sid is taken from the request's _id, and type defaults to sid.
                b.addProperty("sid", s(d, "_id"));
                b.addProperty("type", s(d, "type").isEmpty() ? "sid" : s(d, "type"));
                b.addProperty("ip", s(d, "ip"));
                b.addProperty("reason", s(d, "addBlackReason"));
                b.addProperty("sName", s(d, "sName"));
                b.addProperty("user", meId);
                b.addProperty("createTime", State.now());
                st.blacklist.add(b);
                return ok();
            }
            case "webchat.withdrawMessage": {
                JsonObject m = State.find(st.messages, "_id", s(d, "_id"));
                // A message belonging to another tenant is answered the same way as a missing one.
                if (m == null || !account.equals(s(m, "account"))) return fail("webchat_message_not_fount");
                if (!meId.equals(s(m, "user"))) return fail("webchat_cannot_withdraw_msg_other_user");
                // Only the sender may withdraw, and only up to 120000 ms after when: a message
                // sent 120 s ago passes, one sent 121 s ago is refused.
                if (System.currentTimeMillis() - l(m, "when", 0) > 2 * 60 * 1000) return fail("webchat_cannot_withdraw_msg_before_two_min");
                // The message stays stored; only its contentType changes to wechatWithdraw.
                m.addProperty("contentType", "wechatWithdraw");
                JsonObject session = st.session(s(m, "sessionId"));
                JsonObject data = new JsonObject();
                data.addProperty("type", "withdrawMessage");
                data.addProperty("messageId", s(m, "_id"));
                // The owner and the invitee are notified, except the caller and empty ids.
                for (String other : new String[]{s(session, "user"), s(session, "invitedUser")}) {
                    if (!other.isEmpty() && !other.equals(meId)) st.push(other, "NewNotify", data);
                }
                return ok();
            }
            case "webchat.deleteCustomerImRelation":
                for (JsonObject s : ofTenant(st.sessions, account)) {
                    // Unlinks every session of this sid in the tenant from the given customer by
                    // clearing custId and cust_status.
                    if (s(s, "sid").equals(s(d, "sid")) && s(s, "custId").equals(s(d, "customerId"))) {
                        s.addProperty("custId", "");
                        s.addProperty("cust_status", "");
                    }
                }
                return ok();
            case "webchat.locationCustomer": {
                JsonObject c = State.find(st.customers, "_id", s(d, "customerId"));
                if (c == null || !account.equals(s(c, "account"))) return fail("customer_not_found");
                // callId may be either id form; the session takes the customer's _id, status and
                // name.
                JsonObject session = st.sessionByIdOrSid(s(d, "callId"));
                if (session == null) return fail("webchat_session_not_found");
                session.addProperty("custId", s(c, "_id"));
                session.addProperty("cust_status", s(c, "status"));
                session.addProperty("custName", s(c, "name"));
                return ok();
            }
        }
        // -- the rest acts on one session --
        if (!action.matches("webchat\\.(queryChatInfoById|newQueryAppHistory|replyMsg|updateWebchatSessionRemark|handlerAgentVideoOperation"
                + "|videoChatInterrupt|pushImCSRInfo|finishWebchatSession|grabWebchatSession|redirectWebchatSession|\\w+GroupSession)")) {
            return fail("unknown_action:" + action);
        }
        // Each action names its session under its own key: remark by sid, history by chatId,
        // replyMsg by SessionId, the rest by _id.
        JsonObject session = "webchat.updateWebchatSessionRemark".equals(action) ? st.sessionByIdOrSid(s(d, "sid"))
                : "webchat.newQueryAppHistory".equals(action) ? st.sessionByIdOrSid(s(d, "chatId"))
                : "webchat.replyMsg".equals(action) ? st.session(s(d, "SessionId")) : st.session(s(d, "_id"));
        // A session belonging to another tenant is reported as not found.
        if (session == null || !account.equals(s(session, "account"))) return fail("webchat_session_not_found");
        String owner = s(session, "user");
        boolean finished = "finish".equals(s(session, "status"));
        switch (action) {
            case "webchat.queryChatInfoById":
                return ok("chatSession", info(session));
            case "webchat.newQueryAppHistory":
                return history(d, session);
            case "webchat.replyMsg":
                return reply(d, session, me, tenant);
            case "webchat.updateWebchatSessionRemark":
                session.addProperty("remark", s(d, "content"));
                return ok();
            case "webchat.handlerAgentVideoOperation":
            case "webchat.videoChatInterrupt":
                session.addProperty("videoStatus", "cancel");
                return ok();
            case "webchat.pushImCSRInfo":
                if (finished) return fail("webchat_session_finished");
                session.addProperty("csrSent", true);
                return ok();
            case "webchat.finishWebchatSession": {
                // Finishing an already finished session succeeds and changes nothing.
                if (finished) return ok();
                // Anyone in the tenant may finish an unowned session; an owned one may be finished
                // only by its owner or an accepted invitee.
                if (!owner.isEmpty() && !mine(session, meId)) return fail("webchat_not_your_session");
                session.addProperty("status", "finish");
                session.addProperty("endTime", State.now());
                session.addProperty("finishReason", s(d, "finishReason"));
                session.addProperty("finishKey", s(d, "finishKey"));
                session.addProperty("finishUser", meId);
                // Records the finish, adds an inbound disConn message, then sends removeSession to
                // the other agents on the session, never to the caller.
                st.history(session, "finish", meId, "");
                st.addMessage(session, "in", "", "disConn", "");
                for (String other : new String[]{owner, s(session, "invitedUser")}) {
                    if (!other.isEmpty() && !other.equals(meId)) st.notify(other, "removeSession", session);
                }
                return ok();
            }
            case "webchat.grabWebchatSession": {
                if (finished) return fail("webchat_session_finished");
                if (meId.equals(owner)) return fail("webchat_session_already_yours");
                // Taking a session from another agent needs func_webchat_rob_session in limit_in;
                // an unowned session can be claimed by anyone in the tenant.
                if (!owner.isEmpty() && !strs(me, "limit_in").contains("func_webchat_rob_session")) return fail("no_permission");
                st.claim(session, meId);
                st.history(session, "grab", meId, owner);
                if (!owner.isEmpty()) webchatNotify(owner, "grab_redirect", session, null);
                return ok();
            }
            case "webchat.redirectWebchatSession":
                if (finished) return fail("webchat_session_finished");
                // The presence of toPeer, not its value, chooses a queue redirect over an agent
                // redirect.
                return d.has("toPeer") ? redirectToPeer(d, session, meId, account) : redirectToAgent(d, session, meId, account);
            case "webchat.inviteGroupSession": {
                JsonObject target = st.agent(s(d, "invitedUser"));
                if (finished) return fail("webchat_session_finished");
                // The invitee must be another agent of the same tenant and must be online, and a
                // session holds at most one invitee at a time.
                if (target == null || !account.equals(s(target, "account")) || s(target, "_id").equals(meId)) return fail("agent_not_found");
                if (!st.online(s(target, "_id"))) return fail("agent_offline");
                if (!s(session, "invitedUser").isEmpty()) return fail("webchat_already_inviting");
                session.addProperty("invitedUser", s(target, "_id"));
                session.addProperty("invitedUserName", s(target, "displayName"));
                session.addProperty("inviteUserStatus", "inviting");
                JsonObject extra = new JsonObject();
                extra.addProperty("username", s(me, "displayName"));
                extra.addProperty("user", meId);
                extra.addProperty("ToPeer", s(session, "toPeer"));
                webchatNotify(s(target, "_id"), "invited", session, extra);
                return ok();
            }
            case "webchat.cancelGroupSession":
            case "webchat.kickGroupSession":
            case "webchat.refusedGroupSession":
            case "webchat.acceptGroupSession": {
                String invited = s(session, "invitedUser");
                if (invited.isEmpty()) return fail("webchat_no_invited_agent");
                boolean byInvited = action.endsWith("refusedGroupSession") || action.endsWith("acceptGroupSession");
                // refused and accept must come from the invitee; cancel and kick from any other
                // agent. The invitee calling kickGroupSession gets no_permission.
                if (byInvited != invited.equals(meId)) return fail("no_permission");
                if (action.endsWith("acceptGroupSession")) {
                    session.addProperty("inviteUserStatus", "accept");
                    // Accept keeps the invitee and logs an invite entry from the owner; the other
                    // three actions clear every invite field, which frees the slot for a new
                    // invite.
                    st.history(session, "invite", owner, meId);
                } else {
                    session.addProperty("invitedUser", "");
                    session.addProperty("invitedUserName", "");
                    session.addProperty("inviteUserStatus", "");
                }
                JsonObject extra = new JsonObject();
                if (byInvited) {
                    extra.addProperty("accept", action.endsWith("acceptGroupSession") ? "true" : "false");
                    // The owner, if any, learns the outcome as the string "true" or "false".
                    if (!owner.isEmpty()) webchatNotify(owner, "invite_handle", session, extra);
                } else {
                    // An invitee removed by someone else gets invite_kick or invited_cancel.
                    webchatNotify(invited, action.endsWith("kickGroupSession") ? "invite_kick" : "invited_cancel", session, null);
                }
                return ok();
            }
            default:
                return fail("unknown_action:" + action);
        }
    }

    private void webchatNotify(String agentId, String operation, JsonObject session, JsonObject extra) {
        // A given extra object is itself filled in and pushed, so its keys sit beside type,
        // operation, _id and Sid.
        JsonObject data = extra == null ? new JsonObject() : extra;
        data.addProperty("type", "webchat");
        data.addProperty("operation", operation);
        data.addProperty("_id", s(session, "_id"));
        data.addProperty("Sid", s(session, "sid"));
        st.push(agentId, "NewNotify", data);
    }

    private JsonObject querySessions(JsonObject d, String meId, String account) {
        String submenu = s(d, "submenu");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : ofTenant(st.sessions, account)) {
            String status = s(s, "status");
            // webchat_todo keeps unfinished sessions the caller is on.
            if ("webchat_todo".equals(submenu) && ("finish".equals(status) || !mine(s, meId))) continue;
            // webchat_undeal and webchat_queue keep undeal sessions whose queue, found by the
            // session's toPeer, lists the caller as a member.
            if (("webchat_undeal".equals(submenu) || "webchat_queue".equals(submenu)) && (!"undeal".equals(status)
                    || !st.members(st.queueByExten(account, s(s, "toPeer"))).contains(meId))) continue;
            // sName is a substring match; the keys checked below must match exactly when sent
            // non-empty.
            if (d.has("sName") && !s(s, "sName").contains(s(d, "sName"))) continue;
            boolean match = true;
            for (String k : new String[]{"platform", "status", "toPeer", "user", "sid"}) {
                if (d.has(k) && !s(d, k).isEmpty() && !s(d, k).equals(s(s, k))) match = false;
            }
            if (match) rows.add(listRow(s));
        }
        Collections.sort(rows, new Comparator<JsonObject>() {
            public int compare(JsonObject a, JsonObject b) {
                // Highest lastTimeStamp first; a session without one sorts as 0, which puts it
                // last.
                return Long.compare(l(b, "lastTimeStamp", 0), l(a, "lastTimeStamp", 0));
            }
        });
        return page(rows, num(d, "page", 1), num(d, "limit", 10));
    }

    /** Newest first, 15 at a time, older than "when" if given; one session, or all of the visitor when SessionId is "". */
    private JsonObject history(JsonObject d, JsonObject session) {
        String chat = s(d, "SessionId");
        String sid = s(d, "sid").isEmpty() ? s(session, "sid") : s(d, "sid");
        long when = l(d, "when", 0);
        List<JsonObject> rows = new ArrayList<>();
        // Walks from the last stored message backwards and stops at 15 matches; with when 1000,
        // messages at 1000 or later are skipped.
        for (int i = st.messages.size() - 1; i >= 0 && rows.size() < 15; i--) {
            JsonObject m = st.messages.get(i);
            // An empty SessionId covers every message of the sid in the session's tenant;
            // otherwise only that session's messages are taken.
            boolean inScope = chat.isEmpty() ? sid.equals(s(m, "sid")) && s(session, "account").equals(s(m, "account")) : chat.equals(s(m, "sessionId"));
            if (inScope && (when == 0 || l(m, "when", 0) < when)) rows.add(historyRow(m));
        }
        return ok("list", arr(rows));
    }

    private JsonObject reply(JsonObject d, JsonObject session, JsonObject me, JsonObject tenant) {
        String meId = s(me, "_id");
        if ("finish".equals(s(session, "status"))) return fail("webchat_session_finished");
        if (!mine(session, meId)) return fail("webchat_not_your_session");
        String content = s(d, "content");
        try {
            // Decoded twice, so a double-encoded %2520 becomes %20 and then a space. A failure at
            // either step keeps the raw content, because content is assigned only once both
            // decodes succeed.
            content = URLDecoder.decode(URLDecoder.decode(content, "UTF-8"), "UTF-8");
        } catch (Exception ignored) {
        }
        // The first banned word found in the decoded text rejects the reply and is returned under
        // illegalWord, and nothing is stored.
        if (tenant.has("illegalWords")) {
            for (JsonElement w : tenant.getAsJsonArray("illegalWords")) {
                if (content.contains(w.getAsString())) {
                    JsonObject o = fail("unknow error!");
                    o.addProperty("illegalWord", w.getAsString());
                    return o;
                }
            }
        }
        String contentType = s(d, "contentType").isEmpty() ? "text" : s(d, "contentType");
        JsonObject m = st.addMessage(session, "out", meId, contentType, content);
        if (!s(d, "voiceSecond").isEmpty()) m.addProperty("voiceSecond", s(d, "voiceSecond"));
        // Replying clears the same two badges that webchat.dealMsg clears.
        session.addProperty("unReadCount", 0);
        session.addProperty("leakNum", 0);
        // firstReplyTime is set only once, from the first reply's when.
        if (l(session, "firstReplyTime", 0) == 0) session.addProperty("firstReplyTime", l(m, "when", 0));
        st.deliver(session, m, meId);
        // Answers with the stored message in history form under row.
        return ok("row", historyRow(m));
    }

    private JsonObject redirectToAgent(JsonObject d, JsonObject session, String meId, String account) {
        JsonObject target = st.agent(s(d, "toUser"));
        if (target == null || !account.equals(s(target, "account"))) return fail("agent_not_found");
        String id = s(target, "_id");
        if (!st.online(id)) return fail("agent_offline");
        if (!"open".equals(s(target, "claimStatus"))) return fail("agent_close_auto_claim");
        // The target must be an online agent of the tenant with auto claim open and below its cap,
        // which defaults to 10: an activeCount of 10 with no maxSessions is refused.
        if (st.activeCount(id) >= l(target, "maxSessions", 10)) return fail("agent_access_num_upper_limit");
        // The previous owner is read before claim changes it, then sent in the push as user.
        String from = s(session, "user");
        st.claim(session, id);
        st.history(session, "redirect", meId, id);
        session.addProperty("lastRedirectTime", System.currentTimeMillis());
        session.addProperty("inviteTimes", l(session, "inviteTimes", 0) + 1);
        JsonObject data = new JsonObject();
        data.addProperty("operation", "redirect");
        data.addProperty("_id", s(session, "_id"));
        data.addProperty("Sid", s(session, "sid"));
        data.addProperty("user", from);
        st.push(id, "Redirect", data);
        return ok();
    }

    private JsonObject redirectToPeer(JsonObject d, JsonObject session, String meId, String account) {
        JsonObject q = st.queueByExten(account, s(d, "toPeer"));
        // The queue is looked up by toPeer as Exten first, then by queueId within the tenant.
        if (q == null) q = State.find(ofTenant(st.queues, account), "_id", s(d, "queueId"));
        if (q == null) return fail("queue_not_found");
        session.addProperty("toPeer", s(q, "Exten"));
        session.addProperty("queueName", s(q, "DisplayName"));
        st.history(session, "redirectPeer", meId, s(q, "Exten"));
        session.addProperty("lastRedirectTime", System.currentTimeMillis());
        String to = st.assign(session, meId);
        // When assign returns null, no Redirect push is sent, but the answer is still ok.
        if (to != null) {
            JsonObject data = new JsonObject();
            data.addProperty("operation", "redirect");
            data.addProperty("_id", s(session, "_id"));
            data.addProperty("Sid", s(session, "sid"));
            st.push(to, "Redirect", data);
        }
        return ok();
    }

    // ---- customers ----
    private static final List<String> CONTROL = java.util.Arrays.asList("sessionId", "action", "real_action", "actionType", "callId",
            "menu", "page", "limit", "sort", "ConnectionId", "Action");

    private JsonObject customer(String action, JsonObject d, JsonObject me, String account) {
        String meId = s(me, "_id");
        switch (action) {
            case "customer.queryCustPage2In":
                return queryCustomers(d, meId, account);
            case "customer.sdkQueryCustomer": {
                String cond = s(d, "condition");
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject c : ofTenant(st.customers, account)) {
                    // Matches cond as a substring of the name or of the joined phones, so an empty
                    // cond matches every customer.
                    if (s(c, "name").contains(cond) || tels(c).contains(cond)) rows.add(copy(c));
                }
                return page(rows, num(d, "page", 1), num(d, "limit", 20));
            }
            case "customer.queryCustInfo": {
                JsonObject c = State.find(st.customers, "_id", s(d, "_id"));
                if (c == null || !account.equals(s(c, "account"))) return fail("customer_not_found");
                return ok("data", copy(c));
            }
            case "customerReport.queryChangeLogReport": {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject g : ofTenant(st.actionLogs, account)) {
                    boolean match = true;
                    // Each of cid, user and type filters only when sent non-empty.
                    for (String k : new String[]{"cid", "user", "type"}) if (!s(d, k).isEmpty() && !s(d, k).equals(s(g, k))) match = false;
                    if (match) rows.add(copy(g));
                }
                sortDesc(rows, "lastTime");
                return page(rows, num(d, "page", 1), num(d, "limit", 20));
            }
            case "customer.addCustomer":
            case "customer.updateCustomer":
                return saveCustomer(action.endsWith("addCustomer"), d, me, account);
            default:
                return fail("unknown_action:" + action);
        }
    }

    /**
     * Joins every phone entry's tel with ";", so phones 123 and 456 give "123;456"; each entry
     * must be an object.
     */
    private static String tels(JsonObject c) {
        StringBuilder b = new StringBuilder();
        if (c.has("phone") && c.get("phone").isJsonArray()) {
            for (JsonElement e : c.getAsJsonArray("phone")) b.append(b.length() > 0 ? ";" : "").append(s(e.getAsJsonObject(), "tel"));
        }
        return b.toString();
    }

    /**
     * Sorts descending with longer strings first, so digit strings of different lengths order as
     * numbers (100 before 99), and equal lengths compare as text.
     */
    private static void sortDesc(List<JsonObject> rows, final String key) {
        Collections.sort(rows, new Comparator<JsonObject>() {
            public int compare(JsonObject a, JsonObject b) {
                return s(b, key).length() != s(a, key).length() ? s(b, key).length() - s(a, key).length() : s(b, key).compareTo(s(a, key));
            }
        });
    }

    private JsonObject queryCustomers(JsonObject d, String meId, String account) {
        String menu = s(d, "menu");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : ofTenant(st.customers, account)) {
            // customer_my and customer_plan keep only the caller's own customers; customer_plan
            // also needs a notifyTime.
            if (("customer_my".equals(menu) || "customer_plan".equals(menu)) && !meId.equals(s(c, "owner"))) continue;
            if ("customer_plan".equals(menu) && s(c, "notifyTime").isEmpty()) continue;
            boolean match = true;
            for (Map.Entry<String, JsonElement> e : d.entrySet()) {
                String k = e.getKey(), v = s(d, k);
                // Control keys and empty values are skipped. phone.tel searches the joined phones,
                // an array field needs one element equal to v (found as "v" in the array's JSON
                // text), and name, title and note match as substrings. Any other key must be
                // equal.
                if (CONTROL.contains(k) || v.isEmpty()) continue;
                // Ranges compare as strings: x_begin_date keeps x >= the bound. x_end_date needs a
                // non-empty x and appends "~", which sorts after digits, spaces and colons, so a
                // day bound D still takes "D 12:00".
                if (k.endsWith("_begin_date")) match &= s(c, k.replace("_begin_date", "")).compareTo(v) >= 0;
                else if (k.endsWith("_end_date")) match &= !s(c, k.replace("_end_date", "")).isEmpty() && s(c, k.replace("_end_date", "")).compareTo(v + "~") <= 0;
                else if ("phone.tel".equals(k)) match &= tels(c).contains(v);
                else if (c.has(k) && c.get(k).isJsonArray()) match &= c.getAsJsonArray(k).toString().contains("\"" + v + "\"");
                else if ("name".equals(k) || "title".equals(k) || "note".equals(k)) match &= s(c, k).contains(v);
                else match &= v.equals(s(c, k));
            }
            if (match) rows.add(copy(c));
        }
        final String sortKey = "customer_plan".equals(menu) ? "notifyTime" : "createTime";
        JsonObject sort = d.has("sort") && d.get("sort").isJsonObject() ? d.getAsJsonObject("sort") : new JsonObject();
        // customer_plan defaults to ascending notifyTime and every other menu to descending
        // createTime; a sort entry for that key, such as {createTime: 1}, makes the order
        // ascending.
        final boolean asc = l(sort, sortKey, "customer_plan".equals(menu) ? 1 : -1) > 0;
        sortDesc(rows, sortKey);
        // Ascending order is the descending order reversed.
        if (asc) Collections.reverse(rows);
        return page(rows, num(d, "page", 1), num(d, "limit", 20));
    }

    private JsonObject saveCustomer(boolean add, JsonObject d, JsonObject me, String account) {
        JsonObject c = add ? new JsonObject() : State.find(st.customers, "_id", s(d, "_id"));
        // Adding starts from an empty record; updating needs an existing customer of this tenant.
        if (c == null || (!add && !account.equals(s(c, "account")))) return fail("customer_not_found");
        // The request's dbType wins over the stored one, and either must be the _id of one of the
        // tenant's custTmpls.
        String dbType = s(d, "dbType").isEmpty() ? s(c, "dbType") : s(d, "dbType");
        JsonObject tmpl = State.find(ofTenant(st.custTmpls, account), "_id", dbType);
        if (tmpl == null) return fail("dbType_not_found");
        String name = d.has("name") ? s(d, "name") : s(c, "name");
        if (name.trim().isEmpty()) return fail("customer name is required!");
        // name and phones are checked as they will be after the save: the request's values if
        // sent, otherwise the stored ones.
        String newTels = d.has("phone") ? tels(d) : tels(c);
        for (JsonObject o : ofTenant(st.customers, account)) {
            // Duplicates are checked only among other customers of the same dbType, never against
            // the record itself.
            if (o == c || !dbType.equals(s(o, "dbType"))) continue;
            if ("true".equals(s(tmpl, "unique_name")) && name.equals(s(o, "name"))) return fail("customer name is repeat!");
            if ("true".equals(s(tmpl, "unique_phone")) && !newTels.isEmpty()) {
                // Each new tel is matched against whole entries by wrapping both sides in ";", so
                // 12 does not match ";123;".
                for (String t : newTels.split(";")) if (!t.isEmpty() && (";" + tels(o) + ";").contains(";" + t + ";")) return fail("phone is repeat!");
            }
        }
        // A change of owner is blocked only when the value actually differs and the agent has
        // func_not_allow_user_edit_owner.
        if (!add && d.has("owner") && !s(d, "owner").equals(s(c, "owner")) && strs(me, "limit_in").contains("func_not_allow_user_edit_owner")) {
            return fail("func_not_allow_user_edit_owner");
        }
        StringBuilder changes = new StringBuilder();
        List<String> changed = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : d.entrySet()) {
            String k = e.getKey();
            if (CONTROL.contains(k) || "_id".equals(k)) continue;
            JsonElement before = c.get(k);
            // A change is logged unless both sides are blank or the key ends in _default or Time:
            // null to "" is no change, while "a" to "b" is logged as label: from -> to|.
            if (!add && !e.getValue().equals(before) && !(blank(before) && blank(e.getValue())) && !k.endsWith("_default") && !k.endsWith("Time")) {
                changed.add(k);
                // Phone values are shown as the joined phones between fixed start and end markers.
                String from = "phone".equals(k) ? "$7moorTELStart" + tels(c) + "$7moorTELEnd" : shown(tmpl, k, c);
                String to = "phone".equals(k) ? "$7moorTELStart" + tels(d) + "$7moorTELEnd" : shown(tmpl, k, d);
                changes.append(label(tmpl, k)).append(": ").append(from).append(" -> ").append(to).append("|");
            }
            // Every non-control key is stored, including unchanged ones and ones left out of the
            // log.
            c.add(k, e.getValue());
        }
        String now = State.now();
        if (add) {
            // A new record always gets a fresh _id and the tenant's code, overwriting any account
            // the request held.
            c.addProperty("_id", State.newId());
            c.addProperty("account", account);
            c.addProperty("dbType", dbType);
            if (s(c, "owner").isEmpty()) c.addProperty("owner", s(me, "_id"));
            // Without a status, the first key of the template's status map is used; Gson keeps
            // object keys in insertion order.
            if (s(c, "status").isEmpty() && tmpl.has("status")) c.addProperty("status", tmpl.getAsJsonObject("status").entrySet().iterator().next().getKey());
            if (s(c, "createTime").isEmpty()) c.addProperty("createTime", now);
            if (s(c, "categoryId").isEmpty()) c.addProperty("categoryId", "default");
            // These fields are added as empty strings only when absent.
            for (String k : new String[]{"actionId", "action", "notifyTime", "lastContactTime"}) if (!c.has(k)) c.addProperty(k, "");
            if (!c.has("attachs")) c.add("attachs", new JsonArray());
            // New customers go to the front of the stored list.
            st.customers.add(0, c);
        }
        // lastUpdateTime is set on every save; an update with no logged change still writes it but
        // adds no log entry.
        c.addProperty("lastUpdateTime", now);
        if (add || !changed.isEmpty()) {
            // add for a new record; updateStatus, updateOwner or updateSource when that key is the
            // only change; update otherwise, so changing status and owner together gives update.
            String type = add ? "add" : changed.size() == 1 && "status".equals(changed.get(0)) ? "updateStatus"
                    : changed.size() == 1 && "owner".equals(changed.get(0)) ? "updateOwner"
                    : changed.size() == 1 && "custsource1".equals(changed.get(0)) ? "updateSource" : "update";
            JsonObject log = new JsonObject();
            log.addProperty("_id", State.newId());
            log.addProperty("account", account);
            log.addProperty("cid", s(c, "_id"));
            log.addProperty("user", s(me, "_id"));
            log.addProperty("type", type);
            log.addProperty("content", changes.toString());
            log.addProperty("lastTime", System.currentTimeMillis());
            st.actionLogs.add(log);
        }
        return ok("data", copy(c));
    }

    /** Absent, null, "" and [] all stand for a field without a value. */
    private static boolean blank(JsonElement e) {
        // An object is never blank, and 0 and false are not blank either, since only an empty
        // string, an empty array or null counts.
        return e == null || e.isJsonNull() || (e.isJsonArray() ? e.getAsJsonArray().size() == 0 : e.isJsonPrimitive() && e.getAsString().isEmpty());
    }

    /** A record's value as the change log shows it: status, source, owner and a custom field's choices by their names. */
    private String shown(JsonObject tmpl, String key, JsonObject record) {
        String value = s(record, key);
        // A status is shown as the template's name for its key.
        if ("status".equals(key) && tmpl.has("status")) return s(tmpl.getAsJsonObject("status"), value);
        // A source key is looked up by key in the template's source list and shown by its name.
        if ("custsource1".equals(key)) return s(State.find(State.list(tmpl, "source"), "key", value), "name");
        if ("owner".equals(key)) return s(st.agent(value), "displayName");
        JsonObject field = State.find(State.list(tmpl, "custom_fields"), "_id", key);
        if (field != null && field.has("choices")) {
            JsonObject choices = field.getAsJsonObject("choices");
            List<String> names = new ArrayList<>();
            // An array value shows each choice by name, joined with commas; a choice missing from
            // the map shows its raw key.
            for (String k : record.has(key) && record.get(key).isJsonArray() ? strs(record, key) : Collections.singletonList(value)) {
                names.add(choices.has(k) ? s(choices, k) : k);
            }
            return String.join(",", names);
        }
        // Other fields show the raw value, or an empty string when it is blank.
        return blank(record.get(key)) ? "" : value;
    }

    /**
     * Checks stable_fields by _id or name and returns its value, then custom_fields by _id and
     * returns its name; status, owner and custsource1 fall back to fixed labels, and any other key
     * to itself.
     */
    private static String label(JsonObject tmpl, String key) {
        for (String list : new String[]{"stable_fields", "custom_fields"}) {
            for (JsonObject f : State.list(tmpl, list)) {
                if (key.equals(s(f, "_id")) || ("stable_fields".equals(list) && key.equals(s(f, "name")))) {
                    return "stable_fields".equals(list) ? s(f, "value") : s(f, "name");
                }
            }
        }
        return "status".equals(key) ? "客户状态" : "owner".equals(key) ? "归属坐席" : "custsource1".equals(key) ? "客户来源" : key;
    }
}
