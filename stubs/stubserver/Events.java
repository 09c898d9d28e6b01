// Backend stand-in: the event service under api/ (Default/Meeting, Default/MeetingType, Event/GetDetail,
// Hotel/Hotel, Register/*, Event/GetWallDetail, GetQueryWall, SendCode, SearchQuery, focusdetail) and the
// on-site assistant (MeetingApi.ashx, AssistantApi.ashx). Meeting dates are stored as days from today
// ("in", "days"), so upcoming and past meetings stay so.
package stubserver;

import static stubserver.Json.i;
import static stubserver.Json.o;
import static stubserver.Json.s;
import static stubserver.Json.thj;
import static stubserver.Json.thjErr;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;
import java.util.Map;

final class Events {
    private static Store st;
    private static final long DAY = 86_400_000L;

    private Events() {
    }

    static void register() {
        st = StubServer.store;
        Map<String, StubServer.Endpoint> r = StubServer.ROUTES;
        r.put("default/meeting", Events::meetings);
        r.put("default/meetingtype", q -> thj(st.t("topics")));
        r.put("event/getsponsor", q -> thj(st.t("sponsorTiers")));
        r.put("event/getdetail", Events::detail);
        r.put("hotel/hotel", Events::hotel);
        r.put("register/getvalidatecode", q -> thj(captcha()));
        r.put("register/meetingregister", Events::form);
        r.put("register/getmobilcode", Events::mobileCode);
        r.put("register/savedata", Events::enrol);
        r.put("register/serchtype", q -> thj(st.t("enterpriseTypes")));
        r.put("register/moreregister", Events::registrants);
        r.put("register/focusoperate", Events::follow);
        r.put("event/getwalldetail", Events::wall);
        r.put("event/getquerywall", Events::wallPhotos);
        r.put("event/sendcode", q -> q.p("tel").matches("1\\d{10}") ? thj(code(q.p("tel"))) : thjErr("ERR400", "手机号码格式不正确"));
        r.put("event/searchquery", Events::myPhotos);
        r.put("focusdetail", q -> {
            JsonObject m = meeting(q.p("cid"));
            return m == null || !m.has("focus") ? thjErr("ERR444", "内容不存在") : thj(m.get("focus"));
        });
        r.put("meetingapi", Events::assistant);
        r.put("assistantapi", Events::seats);
    }

    /** A new picture code, valid for one SMS request. */
    static String captcha() {
        String code = String.valueOf(1000 + Store.RANDOM.nextInt(9000));
        st.m("captchas").addProperty(code, Store.now());
        return code;
    }

    static String code(String phone) {
        st.sms(phone);
        return "验证码已发送";
    }

    static JsonObject meeting(String id) {
        return Json.find(st.t("meetings"), "EventId", id);
    }

    static long begin(JsonObject m) {
        long today = Store.time(Store.now("yyyy-MM-dd"));
        return today + (long) Json.n(m, "in") * DAY;
    }

    static long end(JsonObject m) {
        return begin(m) + Math.max(0, i(m, "days") - 1) * DAY;
    }

    static JsonObject req(Req r) {
        try {
            return JsonParser.parseString(r.p("reqmsg")).getAsJsonObject();
        } catch (Exception e) {
            return new JsonObject();
        }
    }

    /** Upcoming (isBefore 0) or past (1) meetings by year and topic tag; num caps, count/record page. */
    static Object meetings(Req r) {
        boolean past = r.p("isBefore").equals("1");
        long today = Store.time(Store.now("yyyy-MM-dd"));
        List<JsonObject> l = Json.filter(st.t("meetings"), m -> (past ? end(m) < today : end(m) >= today)
                && (r.p("year").isEmpty() || Store.date("yyyy", begin(m)).equals(r.p("year")))
                && Articles.is(r.p("mettingTag"), s(m, "tag")));
        l.sort((a, b) -> past ? Long.compare(begin(b), begin(a)) : Long.compare(begin(a), begin(b)));
        int size = r.i("record", 20);
        int from = (Math.max(r.i("count", 1), 1) - 1) * size;
        JsonArray res = new JsonArray();
        l.stream().skip(from).limit(Math.min(size, r.i("num", size))).forEach(m -> res.add(o("EventId", i(m, "EventId"),
                "ImgSrc", s(m, "ImgSrc"), "PCImgSrc", s(m, "ImgSrc"), "PcMeetingUrl", url(m), "AMMeetingUrl", url(m),
                "Title", s(m, "Title"), "MeetingTime", Store.date("MM月dd日", begin(m)) + "-" + Store.date("MM月dd日", end(m)),
                "Address", s(m, "Address"), "BeginTimeStr", Store.date("yyyy-MM-dd HH:mm:ss", begin(m)), "Source", i(m, "Source"))));
        return thj(res.size() == 0 ? null : res); // the screens read a null list as "no (more) meetings"
    }

    static String url(JsonObject m) {
        return "https://m-event.alloy-portal.example/register?id=" + s(m, "EventId");
    }

    static List<JsonObject> registrantsOf(String event) {
        return Json.filter(st.t("registrants"), x -> s(x, "EventId").equals(event));
    }

    static boolean follows(String user, JsonObject reg) {
        JsonArray f = st.m("eventFollows").getAsJsonArray(user);
        return f != null && f.contains(reg.get("CID"));
    }

    static Object detail(Req r) {
        JsonObject m = meeting(r.p("id"));
        if (m == null) {
            return thjErr("ERR444", "会议不存在");
        }
        JsonObject d = m.getAsJsonObject("detail").deepCopy();
        JsonArray people = new JsonArray();
        for (JsonObject x : registrantsOf(s(m, "EventId"))) {
            people.add(o(Json.copy(x, "EventId", "Email", "Position"), "IsFocus", follows(r.p("userid"), x)));
        }
        return thj(o(d, "IsHQ", end(m) >= Store.time(Store.now("yyyy-MM-dd")), "Id", i(m, "EventId"), "Title", s(m, "Title"), "IconImage", s(m, "ImgSrc"), "Address", s(m, "Address"),
                "City", s(m, "City"), "Province", s(m, "Province"), "BeginDate", Store.date("yyyy-MM-dd", begin(m)),
                "EndDate", Store.date("yyyy-MM-dd", end(m)), "IsFees", i(m, "IsFees"), "Source", i(m, "Source"),
                "MeetingUrl", url(m), "ShareUrl", url(m), "EventNum", s(m, "EventNum"), "LinkCount", people.size(),
                "EventHotelModel", m.get("hotel"), "ApiEnterpriseDetailList", people));
    }

    static Object hotel(Req r) {
        JsonObject m = meeting(r.p("eventid").isEmpty() ? r.p("id") : r.p("eventid"));
        return m == null || !m.has("hotel") ? thjErr("ERR444", "酒店信息不存在") : thj(m.get("hotel"));
    }

    /** The enrolment form of a meeting. */
    static Object form(Req r) {
        JsonObject m = meeting(r.p("eventId"));
        if (m == null) {
            return thjErr("ERR444", "会议不存在");
        } else if (end(m) < Store.time(Store.now("yyyy-MM-dd"))) {
            return thjErr("ERR449", "该会议已结束，报名已关闭");
        }
        return thj(o("IconImage", s(m, "ImgSrc"), "VerificationCode", captcha(), "Year", Store.date("yyyy", begin(m)),
                "EventName", s(m, "Title"), "EventTitle", s(m, "Title"), "TimeStr", Store.date("MM月dd日", begin(m)) + "-" + Store.date("MM月dd日", end(m)),
                "Address", s(m, "Address"), "EventPrice", s(m, "price"), "TypeList", st.t("enterpriseTypes"), "CommonItemList", m.get("items")));
    }

    /** SMS code for the enrolment, after the picture code (ImageCode) is checked. */
    static Object mobileCode(Req r) {
        JsonObject q = req(r);
        String phone = s(q, "phone");
        if (!st.m("captchas").has(s(q, "ImageCode"))) {
            return thjErr("ERR446", "图形验证码错误");
        } else if (!phone.matches("1\\d{10}")) {
            return thjErr("ERR400", "手机号码格式不正确");
        }
        st.m("captchas").remove(s(q, "ImageCode"));
        return thj(code(phone));
    }

    static Object enrol(Req r) {
        JsonObject q = req(r);
        JsonObject m = meeting(s(q, "EventId"));
        String phone = s(q, "CellPhone");
        if (m == null) {
            return thjErr("ERR444", "会议不存在");
        } else if (s(q, "Name").isEmpty() || phone.isEmpty() || s(q, "EnterpriseName").isEmpty()) {
            return thjErr("ERR400", "请填写姓名、手机和企业名称");
        } else if (!st.smsMatches(phone, s(q, "ValidateCode"))) {
            return thjErr("ERR447", "短信验证码错误或已过期");
        } else if (!Json.filter(st.t("registrants"), x -> s(x, "EventId").equals(s(m, "EventId")) && s(x, "CellPhone").equals(phone)).isEmpty()) {
            return thjErr("ERR448", "该手机号已报名本次会议");
        }
        st.m("sms").remove(phone);
        int cid = st.nextId("registrants", "CID");
        List<String> types = java.util.Arrays.asList(s(q, "EnterpriseType").split(",\\s*")); // the picked names, joined
        st.t("registrants").add(o("CID", cid, "EventId", i(m, "EventId"), "Name", s(q, "Name"), "EnterpriseName", s(q, "EnterpriseName"),
                "CellPhone", phone, "Email", s(q, "Email"), "Position", s(q, "Position"), "SaleItem", s(q, "SaleItem"),
                "BuyItem", s(q, "BuyItem"), "Type", Json.j(types), "HeadshotUrl", "",
                "IsRegister", true, "EmailList", Json.j(java.util.Collections.singletonList(s(q, "Email"))), "items", q.get("CommonItemList")));
        return thj(o("CID", cid));
    }

    /** Registrants of a meeting by company type and keyword; myFocus=1: only those the user follows. */
    static Object registrants(Req r) {
        String k = r.p("keywords");
        String user = r.p("userid");
        JsonArray res = new JsonArray();
        for (JsonObject x : registrantsOf(r.p("eventid"))) {
            if ((r.p("type").isEmpty() || x.getAsJsonArray("Type").contains(Json.j(r.p("type"))))
                    && (k.isEmpty() || s(x, "Name").contains(k) || s(x, "EnterpriseName").contains(k) || s(x, "SaleItem").contains(k) || s(x, "BuyItem").contains(k))
                    && (!r.p("myFocus").equals("1") || follows(user, x))) {
                res.add(o(Json.copy(x, "EventId", "Position", "items"), "IsFocus", follows(user, x)));
            }
        }
        return thj(res);
    }

    /** type 1 follows the registrant (registerId), 2 stops following. */
    static Object follow(Req r) {
        JsonObject q = req(r);
        String user = s(q, "userId");
        JsonObject reg = Json.find(st.t("registrants"), "CID", s(q, "registerId"));
        if (st.memberById(user) == null) {
            return thjErr("ERR400", "请先登录");
        } else if (reg == null) {
            return thjErr("ERR444", "报名人员不存在");
        }
        if (!st.m("eventFollows").has(user)) {
            st.m("eventFollows").add(user, new JsonArray());
        }
        JsonArray f = st.m("eventFollows").getAsJsonArray(user);
        f.remove(reg.get("CID"));
        if (i(q, "type") == 1) {
            f.add(reg.get("CID"));
        }
        return thj(o("IsFocus", i(q, "type") == 1));
    }

    static Object wall(Req r) {
        JsonObject m = meeting(r.p("id"));
        if (m == null || !m.has("wall")) {
            return thjErr("ERR444", "照片直播不存在");
        }
        return thj(o(m.getAsJsonObject("wall").deepCopy(), "Id", i(m, "EventId"), "EventNum", s(m, "EventNum"), "Title", s(m, "Title"),
                "ShareWallUrl", "https://m-event.alloy-portal.example/register?wall=" + s(m, "EventId")));
    }

    static List<JsonObject> photos(String eventNum) {
        return Json.filter(st.t("photos"), p -> s(p, "EventNum").equals(eventNum));
    }

    static Object wallPhotos(Req r) {
        JsonObject q = req(r);
        List<JsonObject> l = photos(s(q, "EventNum"));
        l.removeIf(p -> !Articles.is(s(q, "ItemNum"), s(p, "ItemNum")));
        int size = Math.max(1, i(q, "PageSize"));
        return thj(o("TotalRowCount", l.size(), "Data", Json.page(l, i(q, "PageIndex"), size, "EventNum", "ItemNum", "people")));
    }

    /** "Find me": the photos that show the attendee with this phone (after the SMS code check). */
    static Object myPhotos(Req r) {
        JsonObject q = req(r);
        if (s(q, "BaseImg").isEmpty()) {
            return thjErr("ERR400", "请上传照片");
        } else if (!st.smsMatches(s(q, "Tel"), s(q, "Code"))) {
            return thjErr("ERR447", "验证码错误或已过期");
        }
        JsonArray res = new JsonArray();
        for (JsonObject p : photos(s(q, "EventNum"))) {
            if (p.has("people") && p.getAsJsonArray("people").contains(Json.j(s(q, "Tel")))) {
                res.add(o(Json.copy(p, "EventNum", "ItemNum", "people"), "isSelect", false));
            }
        }
        return thj(res);
    }

    // ---- on-site assistant ----

    static JsonObject assistMeeting(String id) {
        return Json.find(st.t("assistMeetings"), "MeetingId", id);
    }

    static JsonObject meetingInfo(JsonObject a) {
        JsonObject m = Json.copy(a, "attendees", "halls", "seats", "hotelBooks", "news", "in", "days");
        return o(m, "MeetingBeginDate", Store.date("yyyy-MM-dd'T'HH:mm:ss", begin(a)), "MeetingEndDate", Store.date("yyyy-MM-dd'T'HH:mm:ss", end(a)),
                "AttendeeCount", a.getAsJsonArray("attendees").size());
    }

    /** memberid: the member's meetings (current, past, recent); meetingid: one meeting with its halls and news. */
    static Object assistant(Req r) {
        if (!r.p("meetingid").isEmpty()) {
            JsonObject a = assistMeeting(r.p("meetingid"));
            return a == null ? Json.err(2, "会议不存在") : Json.ok("meetingInfo", meetingInfo(a), "hallInfo", a.get("halls"), "linkNewsList", a.get("news"));
        }
        if (st.memberById(r.p("memberid")) == null) {
            return Json.err(96004, "请先登录");
        }
        long today = Store.time(Store.now("yyyy-MM-dd"));
        JsonArray now = new JsonArray();
        JsonArray past = new JsonArray();
        JsonArray recent = new JsonArray();
        for (JsonObject a : Json.list(st.t("assistMeetings"))) {
            boolean mine = a.getAsJsonArray("attendees").contains(Json.j(r.i("memberid", 0)));
            if (end(a) >= today || mine) {
                (end(a) < today ? past : mine ? now : recent).add(meetingInfo(a));
            }
        }
        return Json.ok("currentAttendeeMeetingList", now, "historyAttendeeMeetingList", past, "recentMeetingList", recent);
    }

    /** hallid: the hall's seat map; else the member's seats and hotel bookings at the meeting. */
    static Object seats(Req r) {
        JsonObject a = assistMeeting(r.p("meetingid"));
        if (a == null) {
            return Json.err(2, "会议不存在");
        }
        if (!r.p("hallid").isEmpty()) {
            JsonObject hall = a.getAsJsonObject("seats").getAsJsonObject(r.p("hallid"));
            return hall == null ? Json.err(3, "会场不存在") : Json.ok("seatMap", hall.get("seatMap"), "currentPersonSeat", new JsonObject());
        }
        if (!a.getAsJsonArray("attendees").contains(Json.j(r.i("memberid", 0)))) {
            return Json.err(4, "您未报名本次会议");
        }
        JsonObject seat = o("seatHolderOne", "", "seatHolderTwo", "", "seatHolderThree", "", "seatHolderFour", "");
        String[] keys = {"seatHolderOne", "seatHolderTwo", "seatHolderThree", "seatHolderFour"};
        int n = 0;
        for (Map.Entry<String, com.google.gson.JsonElement> h : a.getAsJsonObject("seats").entrySet()) {
            for (JsonObject sm : Json.list(h.getValue().getAsJsonObject().getAsJsonArray("seatMap"))) {
                if (s(sm, "AttendeeId").equals(r.p("memberid")) && n < 4) {
                    seat.addProperty(keys[n++], s(sm, "SeatNumber"));
                }
            }
        }
        JsonArray books = new JsonArray(); // booked from the day before the meeting to the day after it
        for (JsonObject b : Json.filter(a.getAsJsonArray("hotelBooks"), b -> s(b, "AttendeeId").equals(r.p("memberid")))) {
            books.add(o(b.deepCopy(), "FromDate", Store.date("yyyy-MM-dd'T'HH:mm:ss", begin(a) - DAY), "EndDate", Store.date("yyyy-MM-dd'T'HH:mm:ss", end(a) + DAY)));
        }
        return Json.ok("seatNumber", seat, "hotelBookList", books);
    }
}
