// Backend stand-in: companies (CompanyInfo, ListCompany, listtrade, setcompanyinfo with the ownership
// check), the shop's trade details (purchase/info, supply/info) and the company map (mapinit,
// PointList, MyPoint, Modify).
package stubserver;

import static stubserver.Json.err;
import static stubserver.Json.i;
import static stubserver.Json.o;
import static stubserver.Json.ok;
import static stubserver.Json.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

final class Companies {
    private static Store st;

    private Companies() {
    }

    static void register() {
        st = StubServer.store;
        Map<String, StubServer.Endpoint> r = StubServer.ROUTES;
        r.put("companyinfo", Companies::info);
        r.put("listcompany", Companies::list);
        r.put("listtrade", Companies::trades);
        r.put("setcompanyinfo", Companies::edit);
        r.put("purchase/info", q -> trade(q, 1));
        r.put("supply/info", q -> trade(q, 2));
        r.put("app/mapinit", Companies::mapInit);
        r.put("app/pointlist", Companies::points);
        r.put("app/mypoint", Companies::myPoints);
        r.put("app/modify", Companies::modify);
    }

    /** The directory's company types by their number (the app sends the position in its type list). */
    static final List<String> CATEGORIES = java.util.Arrays.asList("", "ServiceAgency", "SteelFactory", "CommonTrade", "Buyer",
            "Manufactory", "Unknown", "ImportAndExportTrader");

    static JsonObject company(String id) {
        return Json.find(st.t("companies"), "CompanyId", id);
    }

    /** companyInfo (the profile) and nameCardInfo (its contact card, with the reader's favourite flag). */
    static Object info(Req r) {
        JsonObject c = company(r.p("companyid"));
        if (c == null) {
            return err(2, "企业不存在");
        }
        JsonObject m = st.member(r);
        JsonObject card = o("memberName", s(c, "Contact"), "serviceGrade", s(c, "ServiceType"),
                "tel", s(c, "TelPhone"), "mobilePhone", s(c, "MobilePhone"), "email", s(c, "Email"), "fax", s(c, "Fax"), "address", s(c, "Address"),
                "currentLoginMemberIsFavorite", m != null && !Json.filter(st.t("companyfavs"),
                f -> s(f, "MemberId").equals(s(m, "userId")) && s(f, "CompanyId").equals(s(c, "CompanyId"))).isEmpty());
        return ok("companyInfo", Json.copy(c, "verify"), "nameCardInfo", card);
    }

    /** The directory: keyword, product (series), company type and province filters, paged. */
    static Object list(Req r) {
        String k = r.p("keyword");
        List<JsonObject> l = Json.filter(st.t("companies"), c -> (k.isEmpty() || s(c, "Name").contains(k) || s(c, "Introduction").contains(k))
                && (r.p("series").isEmpty() || c.getAsJsonArray("RelateSeriesCodeList").toString().contains("\"" + r.p("series") + "\""))
                && (r.p("companytype").isEmpty() || CATEGORIES.indexOf(s(c, "Category")) == r.i("companytype", -1))
                && (r.p("province").isEmpty() || s(c, "Province").equals(r.p("province"))));
        int size = r.i("pagesize", 10);
        JsonArray page = new JsonArray();
        int from = (Math.max(r.i("pageindex", 1), 1) - 1) * size;
        l.stream().skip(from).limit(size).forEach(c -> page.add(o("CorpId", i(c, "CompanyId"), "CorpName", s(c, "Name"),
                "CorpProvince", s(c, "Province"), "CorpCity", s(c, "City"), "CorpAddress", s(c, "Address"),
                "CorpContact", s(c, "Contact"), "CorpPhone", s(c, "TelPhone"), "CorpMobilePhone", s(c, "MobilePhone"),
                "CorpEmail", s(c, "Email"), "CorpProfile", s(c, "Introduction"), "CorpType", Math.max(CATEGORIES.indexOf(s(c, "Category")), 0),
                "CorpSeries", c.get("RelateSeriesCodeList"), "ServiceType", s(c, "ServiceType"), "VipSign", !s(c, "ServiceType").isEmpty(),
                "LogImgUrlSmall", s(c, "LogoImageUrlSmall"), "LogImgUrlMedium", s(c, "LogoImageUrlSmall"), "LogImgUrlBig", s(c, "LogoImageUrlSmall"))));
        return ok("recordCount", l.size(), "pageCount", Json.pages(l.size(), size), "companyList", page);
    }

    /** The company's supply (Type 2) and demand (Type 1) listings. */
    static Object trades(Req r) {
        JsonArray supply = new JsonArray();
        JsonArray demand = new JsonArray();
        for (JsonObject t : Json.filter(st.t("trades"), t -> s(t, "CompanyId").equals(r.p("Id")))) {
            (i(t, "Type") == 2 ? supply : demand).add(Json.copy(t, "CompanyId", "Detail", "ExpiredDate", "TraderName", "TraderPhone", "TradeSpecial"));
        }
        return company(r.p("Id")) == null ? err(2, "企业不存在") : ok("SupplyList", supply, "DemandList", demand);
    }

    static Object trade(Req r, int type) {
        JsonObject t = Json.find(st.t("trades"), "InfoCode", r.p("infoCode"));
        if (t == null || i(t, "Type") != type) {
            return Json.thjErr("ERR404", "信息不存在或已过期");
        }
        return Json.thj(o(Json.copy(t, "CompanyId", "InfoCode", "Amount", "Origin", "ProductName", "Terrace", "Type"),
                "ShareUrl", "https://m.metalportal.example/trade/" + s(t, "InfoCode") + ".aspx"));
    }

    /**
     * My company: step 1 lists the ways to prove ownership (vcode to the company mobile, email code,
     * question), 2 sends the code, 3 checks it (3002 when wrong), 4 saves the edited profile.
     */
    static Object edit(Req r) {
        JsonObject m = st.member(r);
        if (m == null) {
            return err(96004, "登录已过期，请重新登录");
        }
        JsonObject c = company(s(m, "companyid"));
        if (c == null) {
            return err(2, "您的账号尚未绑定企业");
        }
        JsonObject v = c.getAsJsonObject("verify");
        String key = "company" + s(c, "CompanyId");
        switch (r.p("step")) {
            case "1":
                return ok("data", Json.j(java.util.Arrays.asList(o("type", "vcode", "verifyData", s(c, "MobilePhone")),
                        o("type", "email", "verifyData", s(c, "Email")), o("type", "qa", "verifyData", s(v, "question")))));
            case "2":
                if (!r.p("verifytype").equals("vcode") && !r.p("verifytype").equals("email")) {
                    return err(3001, "验证方式无效");
                }
                st.sms(key + r.p("verifytype"));
                return ok("errorMsg", "验证码已下发");
            case "3":
                boolean pass = r.p("verifytype").equals("qa") ? s(v, "answer").equals(r.p("verifydata"))
                        : st.smsMatches(key + r.p("verifytype"), r.p("verifydata"));
                if (!pass) {
                    return err(3002, "验证失败");
                }
                st.m("companyOwners").addProperty(s(m, "userId"), s(c, "CompanyId"));
                return ok();
            case "4":
                if (!s(st.m("companyOwners"), s(m, "userId")).equals(s(c, "CompanyId"))) {
                    return err(3003, "请先完成企业验证");
                } else if (r.params.containsKey("email") && !r.p("email").isEmpty() && !r.p("email").contains("@")) {
                    return err(3004, "邮箱格式不正确");
                }
                String[][] fields = {{"introduction", "Introduction"}, {"corproperty", "Property"}, {"country", "Country"},
                        {"province", "Province"}, {"city", "City"}, {"address", "Address"}, {"contact", "Contact"},
                        {"mobielphone", "MobilePhone"}, {"email", "Email"}, {"telphone", "TelPhone"}};
                for (String[] f : fields) {
                    if (r.params.containsKey(f[0])) {
                        c.addProperty(f[1], r.p(f[0]));
                    }
                }
                if (r.params.containsKey("cortype")) {
                    c.addProperty("Category", r.p("cortype"));
                }
                if (r.params.containsKey("series")) {
                    c.add("RelateSeriesCodeList", Json.j(java.util.Arrays.asList(r.p("series").split(","))));
                }
                return ok("errorMsg", "企业资料编辑成功", "company_id", s(c, "CompanyId"));
            default:
                return err(100, "参数错误");
        }
    }

    // ---- the company map ----

    static Object mapInit(Req r) {
        JsonObject res = o("errorCode", 0, "errorMsg", "");
        st.m("mapInit").entrySet().forEach(e -> res.add(e.getKey(), e.getValue()));
        return res;
    }

    static JsonObject point(JsonObject p, String me) {
        return o(Json.copy(p, "memberId", "series", "type", "companyType", "province"), "isOwned", s(p, "memberId").equals(me));
    }

    /**
     * Points for series (ps), grade (pt), company type (ct), province (p) and keyword (k); rs per page.
     * Below platinum (grade 6) a member, or a visitor, gets at most 5 of them. Points still under review
     * (put on the map, not yet placed) are not shown.
     */
    static Object points(Req r) {
        String k = r.p("k");
        List<JsonObject> l = Json.filter(st.t("mapPoints"), p -> !p.has("status") && Articles.is(r.p("ps"), s(p, "series"))
                && Articles.is(r.p("pt"), s(p, "type")) && Articles.is(r.p("ct"), s(p, "companyType"))
                && Articles.is(r.p("p"), s(p, "province"))
                && (k.isEmpty() || s(p, "listTitle").contains(k) || s(p, "product").contains(k) || s(p, "address").contains(k)));
        JsonObject m = st.member(r);
        int limit = m != null && i(m, "memberGrade") >= 6 ? r.i("rs", 100) : Math.min(5, r.i("rs", 100));
        JsonArray res = new JsonArray();
        l.stream().limit(limit).forEach(p -> res.add(point(p, m == null ? r.p("m") : s(m, "userId"))));
        return o("errorCode", 0, "errorMsg", "", "recordCount", l.size(), "result", res);
    }

    static Object myPoints(Req r) {
        JsonObject m = st.member(r);
        if (m == null) {
            return o("errorCode", 96004, "errorMsg", "登录已过期，请重新登录");
        }
        JsonArray l = new JsonArray();
        for (JsonObject p : Json.filter(st.t("mapPoints"), p -> s(p, "memberId").equals(s(m, "userId")))) {
            l.add(o("locationId", s(p, "pointerId"), "companyName", s(p, "listTitle"), "address", s(p, "address"),
                    "contact", s(p, "contact"), "mobilePhone", s(p, "mobilePhone"), "telPhone", s(p, "telPhone"),
                    "productSeries", Json.j(java.util.Collections.singletonList(s(p, "product"))),
                    "productType", Json.j(java.util.Collections.singletonList(s(p, "mainproduct"))), "select", false));
        }
        return l.size() == 0 ? o("errorCode", 1, "errorMsg", "您还没有加入地图的企业") : o("errorCode", 0, "errorMsg", "", "pointList", l);
    }

    /** Puts a company on the map (no locationId) or changes the member's own point. */
    static Object modify(Req r) {
        JsonObject m = st.member(r);
        String member = m != null ? s(m, "userId") : r.p("memberId");
        if (st.memberById(member) == null) {
            return o("errorCode", 96004, "errorMsg", "请先登录");
        } else if (r.p("CompanyName").isEmpty() || r.p("Address").isEmpty()) {
            return o("errorCode", 2, "errorMsg", "企业名称和地址不能为空");
        }
        JsonObject p = r.p("locationId").isEmpty() ? null : Json.find(st.t("mapPoints"), "pointerId", r.p("locationId"));
        if (p != null && !s(p, "memberId").equals(member)) {
            return o("errorCode", 3, "errorMsg", "只能修改自己的标注");
        } else if (p == null) {
            p = o("pointerId", st.nextId("mapPoints", "pointerId"), "memberId", Integer.parseInt(member), "lat", "", "lng", "",
                    "series", "", "type", "", "companyType", "", "province", "", "telPhone", "", "status", "待审核");
            st.t("mapPoints").add(p);
        }
        // "name,mobile[,telephone]" from my map points; the add form runs name and mobile together
        String c = r.p("Contact");
        String[] ct = c.contains(",") ? c.split(",") : c.matches(".*1\\d{10}")
                ? new String[]{c.substring(0, c.length() - 11), c.substring(c.length() - 11)} : new String[]{c};
        o(p, "listTitle", r.p("CompanyName"), "address", r.p("Address"), "mainproduct", r.p("mainProduct"),
                "product", r.p("productName"), "contact", ct[0].trim(),
                "mobilePhone", ct.length > 1 ? ct[1].trim() : "", "telPhone", ct.length > 2 ? ct[2].trim() : s(p, "telPhone"));
        return o("errorCode", 0, "errorMsg", "提交成功", "locationId", s(p, "pointerId"));
    }
}
