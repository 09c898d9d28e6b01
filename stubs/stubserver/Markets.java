// Backend stand-in: prices and indices from the stored daily series: CFO tables and trends
// (AppCfoSeriesDefine, ListCfoPrcie, ListCfoPrcieBySpec), price indices (APIDefine, indexlist,
// pointlist, IndexData), data-centre charts (ProductMenu, DataMenu, ChartPlanData) and the Sichuan
// zone (sichuan/cfolist, corplist, corpdetail, guilddetail).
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

final class Markets {
    private static Store st;
    private static final long DAY = 86_400_000L;

    private Markets() {
    }

    static void register() {
        st = StubServer.store;
        Map<String, StubServer.Endpoint> r = StubServer.ROUTES;
        r.put("appcfoseriesdefine", q -> ok("data", o("cfoSerieDefine", st.t("cfoSeries"))));
        r.put("listcfoprcie", Markets::cfoTable);
        r.put("listcfoprciebyspec", Markets::cfoTrend);
        r.put("apidefine", Markets::apiDefine);
        r.put("indexlist", Markets::indexList);
        r.put("pointlist", Markets::pointList);
        r.put("indexdata", Markets::indexData);
        r.put("productmenu", Markets::productMenu);
        r.put("datamenu", Markets::dataMenu);
        r.put("chartplandata", Markets::chart);
        r.put("sichuan/cfolist", Markets::sichuanCfo);
        r.put("sichuan/corplist", Markets::sichuanCorps);
        r.put("sichuan/corpdetail", Markets::sichuanCorp);
        r.put("sichuan/guilddetail", q -> Json.copy(st.m("guild")));
    }

    /**
     * A stored daily series {values: [...]} whose last value is today's (or from "start" when set), as
     * (time, value, index) inside [from, to] (empty = open); a monthly one's last value is this month's.
     */
    static List<double[]> points(JsonObject series, String from, String to, boolean monthly) {
        int n = series.getAsJsonArray("values").size();
        java.util.Calendar at = java.util.Calendar.getInstance();
        at.setTimeInMillis(series.has("start") ? Store.time(s(series, "start")) : Store.time(Store.now(monthly ? "yyyy-MM-01" : "yyyy-MM-dd")));
        if (!series.has("start")) {
            at.add(monthly ? java.util.Calendar.MONTH : java.util.Calendar.DAY_OF_MONTH, 1 - n);
        }
        long lo = from.isEmpty() ? Long.MIN_VALUE : time(from);
        long hi = to.isEmpty() ? Long.MAX_VALUE : time(to);
        List<double[]> l = new ArrayList<>();
        JsonArray v = series.getAsJsonArray("values");
        for (int k = 0; k < n; k++, at.add(monthly ? java.util.Calendar.MONTH : java.util.Calendar.DAY_OF_MONTH, 1)) {
            long t = at.getTimeInMillis();
            if (t >= lo && t <= hi) {
                l.add(new double[]{t, v.get(k).getAsDouble(), k});
            }
        }
        return l;
    }

    static List<double[]> points(JsonObject series, String from, String to) {
        return points(series, from, to, false);
    }

    /** A date the app sends: "yyyy-MM-dd", or a month of the data centre's month spinners ("yyyy年MM月"). */
    static long time(String date) {
        return Store.time(date.contains("年") ? date.replace("年", "-").replace("月", "") + "-01" : date);
    }

    /** A chart series holds its own values or names a CFO spec ("spec": id) whose prices it shows. */
    static JsonObject source(JsonObject series) {
        return series.has("spec") ? Json.find(st.t("cfoSpecs"), "id", s(series, "spec")) : series;
    }

    static String day(double t) {
        return Store.date("yyyy-MM-dd", (long) t);
    }

    static String money(double v) {
        return String.valueOf(Math.round(v));
    }

    static double pct(double now, double before) {
        return before == 0 ? 0 : Math.round((now - before) / before * 10000) / 100.0;
    }

    /** Members only (3); the tables need at least grade 1 (4). */
    static Object cfoGate(JsonObject m, int grade, Req r) {
        if (m == null) {
            return r.token.isEmpty() ? err(3, "请登录后查看CFO价格") : err(96004, "登录已过期，请重新登录");
        }
        return i(m, "memberGrade") < grade ? err(4, grade >= 7 ? "CFO价格走势仅对钻石会员开放" : "请升级会员后查看") : null;
    }

    static JsonObject cfoRow(JsonObject spec) {
        List<double[]> p = points(spec, "", "");
        double[] last = p.get(p.size() - 1);
        double prev = p.size() > 1 ? p.get(p.size() - 2)[1] : last[1];
        double half = Json.n(spec, "spread") / 2;
        return o("Id", i(spec, "id"), "ProductName", s(spec, "area"), "ProductSpec", s(spec, "spec"),
                "ProductPriceMax", money(last[1] + half), "ProductPriceMin", money(last[1] - half), "ProductPriceAvg", money(last[1]),
                "ProductMixed", (last[1] > prev ? "+" : "") + money(last[1] - prev), "ProductUnits", s(spec, "units"), "ProductRemarks", s(spec, "remark"),
                "ProductAddtime", day(last[0]));
    }

    /** The latest price of each spec of a product (SeriesNumber, "" = all), by area and grade (ph); prices masked when gated. */
    static Object cfoTable(Req r) {
        Object gate = cfoGate(st.member(r), 1, r);
        List<JsonObject> specs = Json.filter(st.t("cfoSpecs"), c -> Articles.is(r.p("SeriesNumber"), s(c, "product"))
                && s(c, "area").contains(r.p("area")) && s(c, "spec").contains(r.p("ph")));
        int size = 20;
        JsonArray rows = new JsonArray();
        int from = (Math.max(r.i("pageIndex", 1), 1) - 1) * size;
        specs.stream().skip(from).limit(size).forEach(c -> rows.add(gate == null ? cfoRow(c) : o(cfoRow(c), "ProductPriceMax", "***",
                "ProductPriceMin", "***", "ProductPriceAvg", "***", "ProductMixed", "***")));
        return o(gate == null ? ok() : (JsonObject) gate, "data", o("RecordCount", specs.size(), "CFOPageIndex", r.i("pageIndex", 1), "CFOPageSize", size, "CFOList", rows));
    }

    /** One spec over a date range: summary, the paged day table (newest first) and every chart point. */
    static Object cfoTrend(Req r) {
        Object gate = cfoGate(st.member(r), 7, r);
        if (gate != null) {
            return gate;
        }
        JsonObject spec = Json.find(st.t("cfoSpecs"), "id", r.p("id"));
        if (spec == null) {
            return err(2, "规格不存在");
        }
        List<double[]> p = points(spec, r.p("startDate"), r.p("endDate"));
        double half = Json.n(spec, "spread") / 2;
        JsonArray chart = new JsonArray();
        JsonArray table = new JsonArray();
        double max = Double.NEGATIVE_INFINITY;
        double min = Double.POSITIVE_INFINITY;
        double sum = 0;
        for (int k = p.size() - 1; k >= 0; k--) {
            double[] d = p.get(k);
            max = Math.max(max, d[1] + half);
            min = Math.min(min, d[1] - half);
            sum += d[1];
            chart.add(o("value", day(d[0]), "data", money(d[1])));
            double prev = d[2] > 0 ? spec.getAsJsonArray("values").get((int) d[2] - 1).getAsDouble() : d[1];
            table.add(o("addtime", day(d[0]), "priceMax", money(d[1] + half), "priceMin", money(d[1] - half),
                    "priceAvg", money(d[1]), "mixed", money(d[1] - prev)));
        }
        int size = 15;
        int from = (Math.max(r.i("pageIndex", 1), 1) - 1) * size;
        JsonArray page = new JsonArray();
        for (int k = from; k < Math.min(table.size(), from + size); k++) {
            page.add(table.get(k));
        }
        JsonObject info = o("name", s(spec, "area"), "spec", s(spec, "spec"), "units", s(spec, "units"), "remark", s(spec, "remark"),
                "priceMax", p.isEmpty() ? "" : money(max), "priceMin", p.isEmpty() ? "" : money(min),
                "priceAvg", p.isEmpty() ? "" : money(sum / p.size()),
                "startDate", p.isEmpty() ? r.p("startDate") : day(p.get(0)[0]), "endDate", p.isEmpty() ? r.p("endDate") : day(p.get(p.size() - 1)[0]));
        return ok("data", o("CFOInfo", info, "CFOList", page, "chartDataList", chart, "RecordCount", table.size()));
    }

    // ---- indices ----

    static Object apiDefine(Req r) {
        JsonObject names = new JsonObject();
        JsonObject numbers = new JsonObject();
        for (JsonObject g : Json.list(st.t("indexSeries"))) {
            names.addProperty(s(g, "key"), s(g, "name"));
            numbers.addProperty(s(g, "key"), s(g, "series"));
        }
        return o("retcode", true, "indexSeriesDefine", names, "series2MainSiteSeriesNumber", numbers);
    }

    static JsonObject define(JsonObject idx) {
        return Json.copy(idx, "values");
    }

    /** The index's point number k with its changes (fractions) against the day, week, month and year before. */
    static JsonObject point(JsonObject idx, int k) {
        JsonArray v = idx.getAsJsonArray("values");
        double now = v.get(k).getAsDouble();
        double base = Json.n(idx, "IndexBaseNumber");
        JsonObject extra = new JsonObject();
        String[] names = {"Day", "Week", "Month", "Year"};
        int[] back = {1, 7, 30, 365};
        for (int b = 0; b < 4; b++) {
            double before = v.get(Math.max(0, k - back[b])).getAsDouble();
            extra.addProperty("Previous" + names[b] + "Value", before);
            extra.addProperty("Previous" + names[b] + "Ratio", pct(now, before) / 100);
        }
        double prev = v.get(Math.max(0, k - 1)).getAsDouble();
        return o("IndexDefine", define(idx), "IndexCode", s(idx, "IndexCode"),
                "PointDate", day(points(idx, "", "").get(k)[0]), "BeforeBaseNumber", prev, "ThisBaseNumber", now,
                "ThisProfit", pct(now, prev), "TotalProfit", pct(now, base), "PointValue", now, "ExtraQuotaEntity", extra, "isOk", true);
    }

    static JsonObject latest(JsonObject idx) {
        return point(idx, idx.getAsJsonArray("values").size() - 1);
    }

    /** The latest point of each index of a series (series / seriescode) or of the listed codes (codelist). */
    static Object indexList(Req r) {
        String codes = "," + r.p("codelist") + ",";
        String series = r.p("series").isEmpty() ? r.p("seriescode") : r.p("series");
        JsonArray l = new JsonArray();
        for (JsonObject idx : Json.list(st.t("indices"))) {
            if (r.p("codelist").isEmpty() ? Articles.under(series, s(idx, "IndexSeriesNumber")) : codes.contains("," + s(idx, "IndexCode") + ",")) {
                l.add(latest(idx));
            }
        }
        return o("retcode", true, "retCode", 0, "errormsg", "", "pointlist", l);
    }

    static Object pointList(Req r) {
        JsonObject idx = Json.find(st.t("indices"), "IndexCode", r.p("indexcode"));
        if (idx == null) {
            return o("retcode", false, "errormsg", "指数不存在", "pointList", new JsonArray());
        }
        JsonArray l = new JsonArray();
        for (double[] p : points(idx, r.p("startDate"), r.p("endDate"))) {
            l.add(o("date", day(p[0]), "value", p[1]));
        }
        return o("retcode", true, "errormsg", "", "indexCode", s(idx, "IndexCode"), "pointList", l);
    }

    /** An index's points in a date range, newest first, paged (the ratio table). */
    static Object indexData(Req r) {
        JsonObject idx = Json.find(st.t("indices"), "IndexCode", r.p("indexcode"));
        if (idx == null) {
            return o("retcode", false, "errormsg", "指数不存在", "dataList", new JsonArray());
        }
        List<double[]> p = points(idx, r.p("startDate"), r.p("endDate"));
        int size = 20;
        int from = (Math.max(r.i("pageindex", 1), 1) - 1) * size;
        JsonArray l = new JsonArray();
        for (int k = p.size() - 1 - from; k >= Math.max(0, p.size() - from - size); k--) {
            l.add(point(idx, (int) p.get(k)[2]));
        }
        JsonArray pts = new JsonArray();
        p.forEach(x -> pts.add(o("date", day(x[0]), "value", x[1])));
        return o("retcode", true, "errormsg", "", "hideDayAndWeekDataSeris", 0, "recordCount", p.size(),
                "pageCount", Json.pages(p.size(), size), "dataList", l, "pointList", pts);
    }

    // ---- data centre ----

    static Object productMenu(Req r) {
        JsonArray menu = new JsonArray();
        for (JsonObject c : Json.list(st.t("categories"))) {
            JsonArray types = new JsonArray();
            for (JsonObject p : Json.filter(st.t("series"), p -> Articles.under(s(c, "code"), s(p, "code")))) {
                if (Json.find(st.t("charts"), "product", s(p, "code")) != null) {
                    types.add(o("code", s(p, "code"), "value", s(p, "name")));
                }
            }
            if (types.size() > 0) {
                menu.add(o("productClass", s(c, "name"), "productType", types));
            }
        }
        return ok("menu", menu);
    }

    /** The charts of a product, grouped by data type. */
    static Object dataMenu(Req r) {
        JsonArray groups = new JsonArray();
        for (JsonObject t : Json.list(st.t("chartTypes"))) {
            JsonArray plans = new JsonArray();
            for (JsonObject c : Json.filter(st.t("charts"), c -> s(c, "product").equals(r.p("productType")) && s(c, "type").equals(s(t, "Code")))) {
                boolean monthly = s(c, "DateType").equals("DATE-MONTH");
                List<double[]> p = points(source(c.getAsJsonArray("series").get(0).getAsJsonObject()), "", "", monthly);
                String end = day(p.get(p.size() - 1)[0]);
                List<String> query = new ArrayList<>();
                p.forEach(x -> query.add(Store.date(monthly ? "yyyy年MM月" : "yyyy-MM-dd", (long) x[0])));
                plans.add(o("ChartId", i(c, "ChartId"), "Title", s(c, "Title"), "ChartType", s(c, "ChartType"),
                        "StartDate", day(p.get(0)[0]), "StartThreeDate", day(p.get(Math.max(0, p.size() - 30))[0]), "EndDate", end,
                        "DateType", s(c, "DateType"), "QueryDateTime", Json.j(query)));
            }
            if (plans.size() > 0) {
                groups.add(o("Code", s(t, "Code"), "Value", s(t, "Value"), "ChartPlan", plans));
            }
        }
        return ok("DataTypeMenu", groups);
    }

    /** A chart over a date range (home: the last 30 days); platinum members only (retcode -2). */
    static Object chart(Req r) {
        JsonObject m = st.member(r);
        if (m == null) {
            return o(err(96004, "请先登录"), "retcode", 96004);
        } else if (i(m, "memberGrade") < 5) {
            return o(err(-2, "数据中心仅对白金会员开放"), "retcode", -2);
        }
        JsonObject c = Json.find(st.t("charts"), "ChartId", r.p("cid"));
        if (c == null) {
            return o(err(-1, "暂无数据"), "retcode", -1);
        }
        JsonArray series = new JsonArray();
        JsonArray times = new JsonArray();
        double max = Double.NEGATIVE_INFINITY;
        double min = Double.POSITIVE_INFINITY;
        double sum = 0;
        double last = 0;
        int n = 0;
        boolean monthly = s(c, "DateType").equals("DATE-MONTH");
        for (JsonObject sr : Json.list(c.getAsJsonArray("series"))) {
            List<double[]> p = points(source(sr), r.p("startDate"), r.p("endDate"), monthly);
            if (r.p("home").equals("true") || r.p("startDate").isEmpty() && r.p("endDate").isEmpty()) {
                p = p.subList(Math.max(0, p.size() - 30), p.size());
            }
            JsonArray data = new JsonArray();
            for (double[] d : p) {
                data.add(money(d[1]));
                max = Math.max(max, d[1]);
                min = Math.min(min, d[1]);
                sum += d[1];
                n++;
                last = d[1];
                if (series.size() == 0) {
                    times.add(Store.date(monthly ? "yyyy年MM月" : "yyyy-MM-dd", (long) d[0]));
                }
            }
            series.add(o("name", s(sr, "name"), "data", data));
        }
        if (n == 0) {
            return o(err(-1, "所选时间段暂无数据"), "retcode", -1);
        }
        return o(ok("retcode", 0), "chartInfo", o("title", s(c, "Title"), "chartType", s(c, "ChartType"), "unit", s(c, "unit"),
                "startDate", times.get(0).getAsString(), "endDate", times.get(times.size() - 1).getAsString(),
                "isMultiSeriesMode", series.size() > 1 ? 1 : 0, "series", series, "colors", c.get("colors"), "dataTimeList", times,
                "minValue", money(min), "maxValue", money(max), "lastValue", money(last), "avgValue", money(sum / n)));
    }

    // ---- Sichuan zone ----

    /** The association's guide prices (Sichuan specs), 10 a page (pageindex). */
    static Object sichuanCfo(Req r) {
        if (st.member(r) == null) {
            return err(96004, "请先登录");
        }
        JsonArray l = new JsonArray();
        Json.filter(st.t("cfoSpecs"), c -> s(c, "area").equals("四川")).stream().skip((Math.max(r.i("pageindex", 1), 1) - 1) * 10L).limit(10).forEach(c -> {
            JsonObject row = cfoRow(c);
            l.add(o("Id", i(row, "Id"), "Spec", s(row, "ProductSpec"), "MaxPrice", s(row, "ProductPriceMax"),
                    "MinPrice", s(row, "ProductPriceMin"), "AvgPrice", s(row, "ProductPriceAvg"), "Units", s(row, "ProductUnits"),
                    "Remark", s(row, "ProductRemarks"), "Addtime", s(row, "ProductAddtime")));
        });
        return ok("CfoPriceList", l);
    }

    static List<JsonObject> sichuanCompanies() {
        return Json.filter(st.t("companies"), c -> s(c, "Province").equals("四川"));
    }

    static Object sichuanCorps(Req r) {
        List<JsonObject> l = sichuanCompanies();
        int size = 10;
        int index = Math.max(r.i("pageindex", 1), 1);
        JsonArray page = new JsonArray();
        l.stream().skip((index - 1L) * size).limit(size).forEach(c -> page.add(o("CorpId", i(c, "CompanyId"), "CorpName", s(c, "Name"))));
        return ok("PagedResult", o("PageIndex", index, "PageSize", size, "TotalCount", l.size(), "TotalPages", Json.pages(l.size(), size), "Data", page));
    }

    static Object sichuanCorp(Req r) {
        JsonObject c = Json.find(st.t("companies"), "CompanyId", r.p("corpid"));
        if (c == null || !s(c, "Province").equals("四川")) {
            return err(2, "企业不存在");
        }
        StringBuilder products = new StringBuilder();
        c.getAsJsonArray("RelateSeriesCodeList").forEach(e -> products.append(products.length() > 0 ? "、" : "")
                .append(s(Json.find(st.t("series"), "code", e.getAsString()), "name")));
        return ok("CorpInfo", o("Corpid", i(c, "CompanyId"), "CorpName", s(c, "Name"), "Kindname", s(c, "Property"),
                "Typename", s(c, "Category"), "CorpContact", s(c, "Contact"), "Corpmobilephone", s(c, "MobilePhone"),
                "Products", products.toString(), "Corpprofile", s(c, "Introduction"),
                "Wxqrcodes", Json.j(java.util.Collections.singletonList("https://img.metalportal.example/images/wx" + i(c, "CompanyId") + ".png"))));
    }
}
