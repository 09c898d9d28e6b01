// Backend stand-in: the cost-calculator service (api/<name>). Each answer is computed from the form it
// is sent, as the sum of the cost items the screen lists: the items it has priced already, and the ore
// rows and slag it sends raw, priced here as the screen prices them (price x consumption x grade);
// imports convert the dollar price with the exchange rate and VAT and add the port fees; an ore blend
// costs what its rows add up to. Every call is kept in "calcLog". The secretkey header is only
// required to be present.
package stubserver;

import static stubserver.Json.o;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Locale;
import java.util.Map;

final class Calc {
    private Calc() {
    }

    interface Formula {
        Object apply(Req r, JsonObject q);
    }

    static void register() {
        Map<String, StubServer.Endpoint> r = StubServer.ROUTES;
        put(r, "guitie", (q, j) -> sum(q, "guishi", "lantan", "tiepi", "dianjihu", "dianhao", "rengong"));
        put(r, "jinshugui", (q, j) -> sum(q, "guishi", "youjiao", "guimei", "xiaodianji", "dianhao", "dadianji", "dundai", "mutan",
                "caiwu", "rengong", "fuzhu", "shuifei", "yunfei"));
        put(r, "guige", (q, j) -> sum(q, "gaotangetie", "guishi", "lantan", "dianhao", "gaotangetieyunfei", "fuzhucailiao"));
        put(r, "mutie", (q, j) -> sum(q, "mujingkuang", "guitiefen", "lvli", "tielin", "gangxie", "xiaoshi", "yunfei", "rengong"));
        put(r, "fandan", (q, j) -> sum(q, "pianFanCost", "materialCost"));
        put(r, "v2o5", (q, j) -> sum(q, "fanzha", "materialCost"));
        put(r, "fandanhejin", (q, j) -> sum(q, "pianFanCost", "materialCost"));
        // imports: RMB per ton = dollar price x rate x (1 + VAT%) + port fees
        put(r, "niekuangjinkou", (q, j) -> q.d("niekuangcif") * q.d("rmbhuilv") * vat(q) + q.d("gangza"));
        put(r, "gekuangjinkou", (q, j) -> q.d("Gekuangqihuojiage") * q.d("Gekuanghanliang") * q.d("rmbhuilv") * vat(q) + q.d("gangza"));
        // per ton-degree (元/吨度): the port fees are spread over the grade
        put(r, "mengkuangjinkou", (q, j) -> q.d("mengkuangqihuo") * q.d("huilv") * vat(q) + q.d("gangza") / q.d("pinwei"));
        put(r, "gaogejinkou", (q, j) -> {
            double rmb = q.d("meijinjia") * q.d("dunbangge") * q.d("rmbhuilv");
            double total = rmb * vat(q) + q.d("gangza");
            double chrome = q.d("dunbangge") / 2204.62;
            return text(o("RMBChengben", num(rmb), "Heji", num(total), "Jidunjia", num(total * 0.5 / chrome)));
        });
        // 元 per ton of ore: each row's price x grade x share (%), as the rows on the screens show them
        put(r, "gekuangchenben", (q, j) -> list(j, "gkList").size() == 0 ? Double.NaN : rows(list(j, "gkList"), "Jiage", "Pinwei", "Bili", 0.01));
        put(r, "gaotangetie", (q, j) -> {
            double total = sum(q, "gekuang", "jiaotan", "dianhao", "gekuangyunshu", "fuzhucailiao", "qita");
            return text(o("Heji", num(total), "Gaotangetieji", num(total * 50 / q.d("gepinwei"))));
        });
        put(r, "ditangetie", (q, j) -> {
            double total = sum(q, "gekuang", "guige", "shihuishi", "meizhuan", "dianji", "daodaliao", "dianhao", "gekuangyunshu")
                    + opt(q, "fuzhucailiao") + opt(q, "qita");
            return text(o("Heji", num(total), "Ji", num(total * 60 / q.d("gehanliang"))));
        });
        // ore rows as the screens price them: imported ore price x consumption x grade, domestic ore
        // and the slag with the grade in percent; coke, power and the other items come priced
        put(r, "guimeng", (q, j) -> rows(list(j, "jinkouList"), "Danjia", "Xiaohaoliang", "Pinwei", 1)
                + rows(list(j, "guochanList"), "Danjia", "Xiaohaoliang", "Pinwei", 0.01)
                + Json.n(j, "Fumengzhadanjia") * Json.n(j, "Fumengzhaxiaohaoliang") * Json.n(j, "Fumengzhapinwei") / 100
                + Json.n(j, "Jiaotan") + Json.n(j, "Dianli") + Json.n(j, "Rengongfuliao"));
        // the Ghana ore (optional) is priced as its screen row: price x consumption x grade
        put(r, "dianjiemeng", (q, j) -> rows(list(j, "pxdList"), "Danjia", "Xiaohaoliang", "Pinwei", 0.01)
                + Json.n(j, "Jianadanjia") * Json.n(j, "Jianaxiaohaoliang") * Json.n(j, "Jianapinwei")
                + Json.n(j, "Liusuan") + Json.n(j, "Eryanghuaxi") + Json.n(j, "Yean") + Json.n(j, "Dianhao") + Json.n(j, "Qita"));
        put(r, "gaonietie", (q, j) -> {
            double ore = (q.d("niekuangcif") * q.d("rmbhuilv") + q.d("gangza") + q.d("niekuang")) * q.d("haokuangliang");
            double coke = q.d("lanbi") * (q.d("lantan") + q.d("yunfeilantan"));
            double power = q.d("dianhao") * q.d("dianjia");
            double cost = ore + coke + power + q.d("shaojie") + q.d("qita");
            double made = q.d("zhizaoyeshui") / 100;
            double freightVat = q.d("jiaotongyunshushui") / 100;
            double sale = q.d("nietiechengjiaojia") * q.d("nietieniehanliang");
            double tax = sale / (1 + made) * made - (ore + coke + power) / (1 + made) * made
                    - q.d("haokuangliang") * q.d("niekuang") / (1 + freightVat) * freightVat - q.d("haokuangliang") * q.d("gangzashui");
            return text(o("ShengChanChengBen", num(cost), "DanGeNieChengBen", num(cost / q.d("nietieniehanliang")), "YingJiaoShui", num(tax)));
        });
    }

    private static void put(Map<String, StubServer.Endpoint> routes, String name, Formula f) {
        routes.put(name, r -> {
            if (r.headers.getOrDefault("secretkey", "").isEmpty()) {
                return Json.thjErr("ERR401", "缺少接口密钥");
            }
            JsonObject q = new JsonObject();
            try {
                if (!r.p("reqmsg").isEmpty()) {
                    q = JsonParser.parseString(r.p("reqmsg")).getAsJsonObject();
                }
            } catch (Exception e) {
                return Json.thjErr("ERR400", "参数格式错误");
            }
            Object v = f.apply(r, q);
            if (v == null || v instanceof Double && (((Double) v).isNaN() || ((Double) v).isInfinite())) {
                return Json.thjErr("ERR400", "参数不完整或无效");
            }
            JsonObject log = o("calc", name, "result", String.valueOf(v));
            r.params.forEach(log::addProperty);
            StubServer.store.t("calcLog").add(log);
            return Json.thj(v instanceof Double ? num((Double) v) : v);
        });
    }

    static double vat(Req q) {
        return 1 + q.d("zengzhishui") / 100;
    }

    static double sum(Req q, String... names) {
        double t = 0;
        for (String n : names) {
            t += q.d(n);
        }
        return t;
    }

    static String num(double v) {
        return String.format(Locale.ENGLISH, "%.2f", v);
    }

    /** A JSON answer that the screens read back out of THJ_Data as text. */
    static String text(JsonObject o) {
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (e.getValue().getAsString().matches(".*(NaN|Infinity).*")) {
                return null;
            }
        }
        return o.toString();
    }

    static JsonArray list(JsonObject q, String key) {
        JsonElement e = q.get(key);
        try {
            e = e != null && e.isJsonPrimitive() ? JsonParser.parseString(e.getAsString()) : e;
        } catch (Exception ignored) {
            e = null;
        }
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** An item the form may leave empty counts 0. */
    static double opt(Req q, String name) {
        return q.p(name).isEmpty() ? 0 : q.d(name);
    }

    /** The sum over rows of price x consumption x grade x scale. */
    static double rows(JsonArray items, String price, String consumption, String grade, double scale) {
        double t = 0;
        for (JsonObject it : Json.list(items)) {
            t += Json.n(it, price) * Json.n(it, consumption) * Json.n(it, grade) * scale;
        }
        return t;
    }
}
