// Backend stand-in: the message service (MessageCategory, MessageList, MessageRetrieve, MessageOperate,
// MessageBatchOperate, MessageUnreadStat). A message goes to one member (ToMemberId) or to everybody (0);
// read / important / deleted are kept per reader (member id, or device guid when signed out).
package stubserver;

import static stubserver.Json.b;
import static stubserver.Json.err;
import static stubserver.Json.o;
import static stubserver.Json.ok;
import static stubserver.Json.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class Messages {
    private static Store st;

    private Messages() {
    }

    static void register() {
        st = StubServer.store;
        Map<String, StubServer.Endpoint> r = StubServer.ROUTES;
        r.put("messagecategory", q -> {
            JsonArray l = new JsonArray();
            for (JsonObject c : Json.list(st.t("msgCategories"))) {
                l.add(o("CategotyCode", s(c, "code"), "CategoryName", s(c, "name"), "categotyCode", s(c, "code"), "categoryName", s(c, "name")));
            }
            return ok("categoryList", l);
        });
        r.put("messagelist", Messages::list);
        r.put("messageretrieve", Messages::retrieve);
        r.put("messageoperate", Messages::operate);
        r.put("messagebatchoperate", Messages::operate);
        r.put("messageunreadstat", q -> {
            String who = reader(q);
            return who == null ? err(1, "缺少会员或设备号")
                    : ok("unreadCount", visible(who).stream().filter(m -> !b(state(who, m), "read")).count());
        });
    }

    /** "m<id>" for a member, "g<guid>" for a signed-out device, null when neither is sent. */
    static String reader(Req r) {
        String id = r.p("memberid");
        if (!id.isEmpty() && !id.equals("0")) {
            return st.memberById(id) == null ? null : "m" + id;
        }
        return r.p("guid").isEmpty() ? null : "g" + r.p("guid");
    }

    static JsonObject state(String who, JsonObject msg) {
        String k = who + "|" + s(msg, "MsgId");
        if (!st.m("msgstate").has(k)) {
            st.m("msgstate").add(k, o("read", false, "important", false, "deleted", false));
        }
        return st.m("msgstate").getAsJsonObject(k);
    }

    /** The reader's messages (not deleted), newest first. */
    static List<JsonObject> visible(String who) {
        List<JsonObject> l = Json.filter(st.t("messages"), m -> (s(m, "ToMemberId").equals("0")
                || who.equals("m" + s(m, "ToMemberId"))) && !b(state(who, m), "deleted"));
        l.sort(Comparator.comparingLong((JsonObject m) -> Store.when(m, "MsgSendTime")).reversed());
        return l;
    }

    static JsonObject view(String who, JsonObject m) {
        JsonObject st = state(who, m);
        return o(Json.copy(m, "ago"), "MsgSendTime", Store.stamp(Store.when(m, "MsgSendTime")), "MsgIsUnRead", !b(st, "read"),
                "MsgIsImportant", b(st, "important"));
    }

    /** listType 0 all, 1 read, 2 unread, 3 important; msgCategory "" is every category. */
    static Object list(Req r) {
        String who = reader(r);
        if (who == null) {
            return err(1, "缺少会员或设备号");
        }
        String type = r.p("listType");
        List<JsonObject> l = visible(who);
        l.removeIf(m -> !r.p("msgCategory").isEmpty() && !s(m, "MsgCategory").equalsIgnoreCase(r.p("msgCategory"))
                || type.equals("1") && !b(state(who, m), "read") || type.equals("2") && b(state(who, m), "read")
                || type.equals("3") && !b(state(who, m), "important"));
        int size = r.i("pageSize", 20);
        int from = (Math.max(r.i("pageIndex", 1), 1) - 1) * size;
        JsonArray page = new JsonArray();
        l.stream().skip(from).limit(size).forEach(m -> page.add(view(who, m)));
        return ok("recordCount", l.size(), "pageCount", Json.pages(l.size(), size), "pageIndex", r.i("pageIndex", 1), "msgList", page);
    }

    /** One message; reading it marks it read. */
    static Object retrieve(Req r) {
        String who = reader(r);
        JsonObject m = null;
        for (JsonObject x : who == null ? Arrays.<JsonObject>asList() : visible(who)) {
            m = s(x, "MsgId").equals(r.p("msgid")) ? x : m;
        }
        if (m == null) {
            return err(2, "消息不存在或已删除");
        }
        state(who, m).addProperty("read", true);
        return ok("message", view(who, m));
    }

    /** operatetype ""/1 read, 2 delete, 3 important, 4 not important; no msgid means all the reader's messages. */
    static Object operate(Req r) {
        String who = reader(r);
        if (who == null) {
            return err(1, "缺少会员或设备号");
        }
        List<String> ids = Arrays.asList(r.p("msgid").split(","));
        List<JsonObject> l = visible(who);
        l.removeIf(m -> !r.p("msgid").isEmpty() && !ids.contains(s(m, "MsgId")));
        if (l.isEmpty()) {
            return err(2, "消息不存在或已删除");
        }
        String[] change;
        switch (r.p("operatetype")) {
            case "":
            case "1":
                change = new String[]{"read", "true"};
                break;
            case "2":
                change = new String[]{"deleted", "true"};
                break;
            case "3":
                change = new String[]{"important", "true"};
                break;
            case "4":
                change = new String[]{"important", "false"};
                break;
            default:
                return err(3, "未知操作");
        }
        l.forEach(m -> state(who, m).addProperty(change[0], Boolean.parseBoolean(change[1])));
        return ok("count", l.size());
    }
}
