// Backend stand-in: start-up, member and device endpoints (Init, menu, adv, Device, Tag, signin,
// getmemberinfo, refreshtoken, register, findpassword, signout/logout, WebLink, SetMemberInfo,
// getregion, getmemberservice, freetextsubmit, fileupload, QrCodeScan, logreport).
package stubserver;

import static stubserver.Json.err;
import static stubserver.Json.i;
import static stubserver.Json.o;
import static stubserver.Json.ok;
import static stubserver.Json.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Serves start-up, member and device requests from the shared in-memory Store; register() must run
 * first, since it caches StubServer.store in the static st and puts each handler into
 * StubServer.ROUTES under its path key. Handlers read request parameters through Req and answer
 * with a JSON envelope built by ok or err, or with a StubServer.Reply for the download and the
 * redirect. Sessions, refresh tokens, SMS codes, verified phones, devices and tags live in named
 * Store maps, while members, feedback and uploads are tables, and handlers change these in place
 * so later calls see the change. Registration runs in three steps: step 1 stores an SMS code for
 * the phone, step 2 checks it and marks the phone verified, and step 3 needs that mark and creates
 * the member with a random six-digit password. Sign-in checks the password, asks for an SMS code
 * when a member who already has recorded devices uses an unseen guid, then records that guid
 * before opening a session.
 */
final class Accounts {
    private static Store st;

    private Accounts() {
    }

    static void register() {
        st = StubServer.store;
        Map<String, StubServer.Endpoint> r = StubServer.ROUTES;
        r.put("init", Accounts::init);
        r.put("menu", Accounts::menu);
        r.put("adv", Accounts::adv);
        r.put("download/app.apk", q -> new StubServer.Reply(200, "application/vnd.android.package-archive",
                ("stand-in package, version " + s(st.m("app"), "version")).getBytes("UTF-8")));
        r.put("device", Accounts::device);
        r.put("tag", Accounts::tag);
        r.put("signin", Accounts::signin);
        r.put("getmemberinfo", Accounts::memberInfo);
        r.put("refreshtoken", Accounts::refreshToken);
        r.put("register", q -> { // the app reads data before the error code and message
            JsonObject res = (JsonObject) registerStep(q);
            return res.has("data") ? res : o(res, "data", new JsonObject());
        });
        r.put("findpassword", Accounts::findPassword);
        r.put("signout", Accounts::signout);
        r.put("passport/logout", q -> ok());
        r.put("weblink", Accounts::webLink);
        r.put("setmemberinfo", Accounts::setMemberInfo);
        r.put("getregion", q -> ok("country", st.db.get("regions"), "province",
                st.db.getAsJsonArray("regions").get(0).getAsJsonObject().get("province")));
        r.put("getmemberservice", Accounts::memberService);
        r.put("getmemberkefu", q -> {
            JsonObject m = st.member(q);
            return m == null ? err(96003, "登录已失效，请重新登录") : ok("userInfoList", Json.j(java.util.Collections.singletonList(
                    o("list", m.has("managers") ? m.get("managers") : st.t("defaultManagers")))));
        });
        r.put("freetextsubmit", Accounts::freeText);
        r.put("fileupload", Accounts::upload);
        r.put("qrcodescan", Accounts::qrScan);
        r.put("logreport", q -> {
            st.t("logs").add(o("time", Store.now("yyyy-MM-dd HH:mm:ss"), "log", q.p("log")));
            return ok();
        });
    }

    /** Code-to-name tables; series are the products. */
    static Object init(Req r) {
        JsonObject series = new JsonObject();
        for (JsonObject p : Json.list(st.t("series"))) {
            series.addProperty(s(p, "code"), s(p, "name"));
        }
        JsonObject res = ok("series", series);
        st.m("defines").entrySet().forEach(e -> res.add(e.getKey(), e.getValue()));
        return res;
    }

    /** Top menu: the product groups with their products; bottom menu: the content channels with their sub-channels. */
    static Object menu(Req r) {
        JsonArray top = new JsonArray();
        for (JsonObject c : Json.list(st.t("categories"))) {
            JsonArray sub = new JsonArray();
            for (JsonObject p : Json.filter(st.t("series"), p -> Articles.under(s(c, "code"), s(p, "code")))) {
                sub.add(o("channelCode", s(p, "code"), "channelName", s(p, "name"), "channelType", "series", "linkUrl", ""));
            }
            top.add(o("channelCode", s(c, "code"), "channelName", s(c, "name"), "channelType", "category", "linkUrl", "", "subChannel", sub));
        }
        JsonArray bottom = st.t("channels").deepCopy();
        for (JsonObject c : Json.list(bottom)) {
            for (JsonObject x : Json.list(c.getAsJsonArray("subChannel"))) {
                o(x, "channelType", "", "linkUrl", "");
            }
            o(c, "channelType", "", "linkUrl", "");
        }
        return ok("data", o("menuVersion", s(st.m("app"), "menuVersion"), "topMenuCount", top.size(), "topMenu", top,
                "bottomMenuCount", bottom.size(), "bottomMenu", bottom));
    }

    /** Start-up picture and the current app version with its download link. */
    static Object adv(Req r) {
        JsonObject a = st.m("app");
        String apk = "https://app-api.newsportal.example/download/app.apk";
        return ok("data", o("imgUrl", s(a, "imgUrl"), "linkUrl", s(a, "linkUrl"), "advVersion", s(a, "advVersion"),
                "menuVersion", s(a, "menuVersion"), "appVersion-android", s(a, "version"), "updateLink-android", apk,
                "appVersionandroid", s(a, "version"), "updateLinkandroid", apk,
                "appVersion-iphone", s(a, "version"), "updateLink-iphone", ""));
    }

    /** Registers a push device (and the member it belongs to). */
    static Object device(Req r) {
        if (r.p("devicesn").isEmpty() && r.p("guid").isEmpty()) {
            return err(1, "设备号为空");
        }
        JsonObject d = new JsonObject();
        r.params.forEach((k, v) -> d.addProperty(k, v));
        d.addProperty("time", Store.now("yyyy-MM-dd HH:mm:ss"));
        st.m("devices").add(r.p("devicesn").isEmpty() ? r.p("guid") : r.p("devicesn"), d);
        return ok();
    }

    /** Push tags (followed products) per device: list, all, add/remove, reorder. */
    static Object tag(Req r) {
        String dev = r.p("devicesn");
        String op = r.p("operate");
        if (dev.isEmpty()) {
            return err(1, "设备号为空");
        }
        JsonArray mine = st.m("tags").has(dev) ? st.m("tags").getAsJsonArray(dev) : new JsonArray();
        List<String> codes = new ArrayList<>();
        mine.forEach(e -> codes.add(e.getAsString()));
        if (op.equalsIgnoreCase("tagModify")) {
            for (String item : r.p("modifyTagList").split(",")) {
                String[] cp = item.split("\\|");
                if (cp.length != 2 || Json.find(st.t("series"), "code", cp[0]) == null) {
                    return err(2, "标签无效：" + item);
                }
                codes.remove(cp[0]);
                if (cp[1].equalsIgnoreCase("ADD")) {
                    codes.add(cp[0]);
                }
            }
        } else if (op.equalsIgnoreCase("sortModify")) {
            List<String> sorted = new ArrayList<>();
            for (String c : r.p("tagCode").split(",")) {
                if (codes.contains(c) && !sorted.contains(c)) {
                    sorted.add(c);
                }
            }
            codes.removeAll(sorted);
            sorted.addAll(codes);
            codes.clear();
            codes.addAll(sorted);
        } else if (op.equalsIgnoreCase("allTagList")) {
            JsonArray groups = new JsonArray();
            for (JsonObject c : Json.list(st.t("categories"))) {
                JsonArray tags = new JsonArray();
                for (JsonObject p : Json.filter(st.t("series"), p -> Articles.under(s(c, "code"), s(p, "code")))) {
                    tags.add(o("tagCode", s(p, "code"), "tagName", s(p, "name"), "select", codes.contains(s(p, "code"))));
                }
                groups.add(o("channelCode", s(c, "code"), "channelName", s(c, "name"), "tags", tags));
            }
            return ok("allTagList", groups);
        } else if (!op.equalsIgnoreCase("tagList")) {
            return err(3, "未知操作：" + op);
        }
        st.m("tags").add(dev, Json.j(codes));
        JsonArray list = new JsonArray();
        for (int k = 0; k < codes.size(); k++) {
            list.add(o("tagCode", codes.get(k), "tagName", s(Json.find(st.t("series"), "code", codes.get(k)), "name"),
                    "tagSort", k + 1, "channelCode", codes.get(k).substring(0, 3) + "000000000000", "isselect", false));
        }
        return ok("tagList", list);
    }

    static JsonObject account(String name) {
        for (JsonObject m : Json.list(st.t("members"))) {
            if (!name.isEmpty() && (s(m, "username").equalsIgnoreCase(name) || s(m, "mobilePhoneNumber").equals(name))) {
                return m;
            }
        }
        return null;
    }

    /** Sign-in by name (or mobile) and md5 password; an unknown device first needs the SMS code (110). */
    static Object signin(Req r) {
        JsonObject m = account(r.p("username"));
        if (m == null || !st.passwordMatches(m, r.p("password"))) {
            return err(101, "用户名或密码错误");
        }
        if (Json.b(m, "cancelled")) {
            return err(111, "该账号已注销");
        }
        JsonArray devices = m.has("devices") ? m.getAsJsonArray("devices") : new JsonArray();
        String guid = r.p("guid");
        if (devices.size() > 0 && !guid.isEmpty() && !devices.contains(Json.j(guid))) {
            String phone = s(m, "mobilePhoneNumber");
            if (r.p("code").isEmpty()) {
                JsonObject res = err(110, "您正在新设备上登录，验证码已发送至" + phone.replaceAll("(\\d{3})\\d{4}", "$1****"));
                res.add("data", o("verifyCode", st.sms(phone)));
                return res;
            } else if (!st.smsMatches(phone, r.p("code"))) {
                return err(112, "验证码错误或已过期");
            }
            st.m("sms").remove(phone);
        }
        if (!guid.isEmpty() && !devices.contains(Json.j(guid))) {
            devices.add(guid);
            m.add("devices", devices);
        }
        JsonObject data = st.session(m);
        Json.o(data, "userId", i(m, "userId"), "userName", s(m, "username"), "memberGrade", i(m, "memberGrade"), "verifyCode", "");
        return ok("data", data);
    }

    static JsonObject publicView(JsonObject m) {
        JsonObject c = Json.copy(m, "password", "devices", "cancelled", "username", "service", "company");
        JsonObject sv = m.getAsJsonObject("service"); // the service term: first record's date to the last end date
        c.addProperty("serverdate", sv == null ? "" : Json.list(sv.getAsJsonArray("serviceRecord")).stream()
                .map(x -> s(x, "ServiceDate")).min(String::compareTo).orElse("") + "至" + s(sv, "lastServiceEndDate"));
        c.addProperty("gradeDescription", s(st.m("defines").getAsJsonObject("memberGradeDefine"), s(m, "memberGrade")));
        return c;
    }

    static Object memberInfo(Req r) {
        JsonObject m = st.member(r, "userid");
        return m == null ? err(96003, "登录已失效，请重新登录") : ok("data", publicView(m));
    }

    /** grant_type refresh_token: new tokens for a valid refresh token; check_token: is it still valid. */
    static Object refreshToken(Req r) {
        JsonObject ref = st.m("refresh").getAsJsonObject(r.p("refresh_token"));
        JsonObject m = ref == null ? null : st.memberById(s(ref, "userId"));
        if (m == null) {
            return err(96003, "登录已失效，请重新登录");
        } else if (Json.b(m, "cancelled")) {
            return err(111, "该账号已注销");
        } else if (!r.p("grant_type").equals("refresh_token")) {
            return ok();
        }
        st.m("refresh").remove(r.p("refresh_token"));
        JsonObject t = st.session(m);
        JsonObject res = ok("data", t.deepCopy());
        t.entrySet().forEach(e -> res.add(e.getKey(), e.getValue()));
        return res;
    }

    /** Step 1: SMS code; step 2: code check (or one-tap token); step 3: create the member. */
    static Object registerStep(Req r) {
        String phone = r.p("mobilephone");
        switch (r.p("step")) {
            case "1": {
                if (!phone.matches("1\\d{10}")) {
                    return err(102, "手机号码格式不正确");
                } else if (account(phone) != null) {
                    return err(103, "该手机号已注册，请直接登录");
                }
                // The register form takes a 4-digit code.
                String code = String.valueOf(1000 + Store.RANDOM.nextInt(9000));
                st.m("sms").add(phone, o("code", code, "expires", Store.now() / 1000 + 600));
                String expire = Store.date("yyyy-MM-dd HH:mm:ss", Store.now() + 600_000);
                return ok("data", o("mobilePhone", phone, "validateCode", code, "expireTime", expire,
                        "validateString", Store.md5(phone + code + expire)));
            }
            case "2": {
                if (!r.p("logintoken").isEmpty()) {
                    // One-tap tokens come from the operator's service, which is not here: none can be checked.
                    return err(105, "一键登录校验失败");
                }
                if (!st.smsMatches(phone, r.p("validatecode"))
                        || !Store.md5(phone + r.p("validatecode") + r.p("expiretime")).equals(r.p("validatestring"))) {
                    return err(104, "验证码错误或已过期");
                }
                st.m("sms").remove(phone);
                st.m("verified").addProperty(phone, true);
                JsonArray list = new JsonArray();
                for (JsonObject p : Json.list(st.t("series"))) {
                    list.add(o("seriesCode", s(p, "code"), "seriesName", s(p, "name"), "ischeck", false));
                }
                return ok("data", o("mobilePhone", phone, "seriesCount", list.size(), "seriesList", list));
            }
            case "3": {
                if (!st.m("verified").has(phone)) {
                    return err(106, "请先完成手机验证");
                } else if (r.p("companyname").isEmpty() || r.p("membername").isEmpty()) {
                    return err(107, "请填写公司名称和姓名");
                } else if (account(phone) != null) {
                    return err(103, "该手机号已注册，请直接登录");
                }
                String pw = String.valueOf(100000 + Store.RANDOM.nextInt(900000));
                int id = st.nextId("members", "userId");
                st.t("members").add(o("userId", id, "username", phone, "password", pw, "name", r.p("membername"),
                        "nickName", r.p("membername"), "mobilePhoneNumber", phone, "companyName", r.p("companyname"),
                        "companyid", "", "memberGrade", 0, "isPayed", 0, "favoriteSeriesCode", r.p("serieschecked"),
                        "favoriteChannelCode", "", "devices", new JsonArray()));
                st.m("verified").remove(phone);
                return ok("data", o("userId", id, "password", pw, "welcomeMessage", "注册成功，欢迎您，" + r.p("membername") + "！"));
            }
            default:
                return err(100, "参数错误");
        }
    }

    /** Sets a new password and "sends" it by SMS (kept under sms.<phone>.password). */
    static Object findPassword(Req r) {
        JsonObject m = account(r.p("mobilephone"));
        if (m == null || Json.b(m, "cancelled")) {
            return err(104, "该手机号未注册");
        }
        String pw = String.valueOf(100000 + Store.RANDOM.nextInt(900000));
        m.addProperty("password", pw);
        st.m("sms").add(r.p("mobilephone"), o("password", pw));
        return ok("errMsg", "新密码已通过短信发送到您的手机");
    }

    static Object signout(Req r) {
        st.m("sessions").remove(r.token);
        return ok();
    }

    /** Single sign-on into a web page: a valid token sets the member cookie, then on to callback. */
    static Object webLink(Req r) {
        String to = r.p("callback").isEmpty() ? "https://m.metalportal.example/" : r.p("callback");
        StubServer.Reply rp = StubServer.Reply.redirect(to);
        JsonObject m = st.member(r);
        if (m != null) {
            rp.headers.put("Set-Cookie", "member=" + i(m, "userId") + "; Path=/; HttpOnly");
        }
        return rp;
    }

    static final String[][] MEMBER_FIELDS = {{"name", "name"}, {"nickName", "nickName"}, {"memberProvince", "memberProvince"},
            {"memberCity", "memberCity"}, {"mobilePhoneNumber", "mobilePhoneNumber"}, {"dispMobilePhoneNumber", "displayMobilePhoneNumber"},
            {"companyName", "companyName"}, {"officePhone", "displayOfficePhone"}, {"fax", "displayFax"}, {"email", "displayEmail"},
            {"address", "displayAddress"}, {"postCode", "displayPostCode"}, {"weixin", "displayWeixin"}, {"qq", "displayQq"},
            {"url", "displayUrl"}, {"favoriteSeriesCode", "favoriteSeriesCode"}};

    static Object setMemberInfo(Req r) {
        JsonObject m = st.member(r);
        if (m == null) {
            return err(96003, "登录已失效，请重新登录");
        } else if (r.params.containsKey("name") && r.p("name").isEmpty()) {
            return err(2, "姓名不能为空");
        } else if (!r.p("email").isEmpty() && !r.p("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return err(3, "邮箱格式不正确");
        }
        for (String[] f : MEMBER_FIELDS) {
            if (r.params.containsKey(f[0])) {
                m.addProperty(f[1], r.p(f[0]));
            }
        }
        return ok("errMsg", "保存成功", "data", publicView(m));
    }

    static Object memberService(Req r) {
        JsonObject m = st.member(r);
        if (m == null) {
            return err(96003, "登录已失效，请重新登录");
        }
        JsonObject sv = m.has("service") ? m.getAsJsonObject("service") : o("currentService", "普通会员", "serviceRecord", new JsonArray());
        JsonObject res = ok();
        sv.entrySet().forEach(e -> res.add(e.getKey(), e.getValue()));
        return res;
    }

    /** Feedback, trade posts and account-cancellation requests (the last one closes the account). */
    static Object freeText(Req r) {
        JsonObject m = st.member(r);
        if (m == null) {
            return err(96003, "登录已失效，请重新登录");
        } else if (r.p("text").isEmpty()) {
            return err(2, "提交内容不能为空");
        }
        int id = st.nextId("feedback", "id");
        st.t("feedback").add(o("id", id, "memberId", i(m, "userId"), "text", r.p("text"), "image", r.p("image"),
                "time", Store.now("yyyy-MM-dd HH:mm:ss")));
        if (r.p("text").startsWith("会员账号注销申请")) {
            m.addProperty("cancelled", true);
            st.m("sessions").entrySet().removeIf(e -> s(e.getValue().getAsJsonObject(), "userId").equals(s(m, "userId")));
        }
        return ok("errMsg", "提交成功", "id", id);
    }

    static Object upload(Req r) {
        if (r.files.isEmpty()) {
            return err(2, "没有文件");
        }
        Map.Entry<String, byte[]> f = r.files.entrySet().iterator().next();
        String name = "upload/" + Store.hex(6) + "-" + r.p(f.getKey()).replaceAll("[^A-Za-z0-9._-]", "");
        st.files.put("/" + name, f.getValue());
        st.t("uploads").add(o("path", "/" + name, "size", f.getValue().length));
        return ok("fileUrl", "https://app-api.example/" + name);
    }

    /** Web sign-in by QR code: binds the page's guid to the member of the token. */
    static Object qrScan(Req r) {
        JsonObject m = st.member(r);
        if (m == null) {
            JsonObject ses = st.m("sessions").getAsJsonObject(r.p("token"));
            m = ses == null ? null : st.memberById(s(ses, "userId"));
        }
        if (m == null || r.p("guid").isEmpty()) {
            return err(96003, "登录已失效，请重新登录");
        }
        st.m("qrlogins").addProperty(r.p("guid"), i(m, "userId"));
        return ok("errorMsg", "扫码登录成功");
    }
}
