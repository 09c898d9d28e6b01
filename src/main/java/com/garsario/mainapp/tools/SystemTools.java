/*
 * Builds the ore lists of the cost-calculator requests as org.json arrays. One method per list and
 * alloy gives one row shape. getJson lets Gson derive the keys from LowCarbon's fields, while the
 * others put each key by hand, so their key names are fixed here. Row order follows list order,
 * and an empty list gives an empty array.
 */
package com.garsario.mainapp.tools;

import com.garsario.mainapp.cost.bean.LowCarbon;
import com.garsario.mainapp.cost.bean.SiliconManganeseCn;
import com.garsario.mainapp.cost.bean.SiliconManganeseEletrolytic;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * 成本计算请求中的矿石列表：each list becomes a JSON array of rows for the calculator service,
 * keyed like the request's own fields (pinwei = grade, danjia/jiage = price, xiaohaoliang =
 * consumption, bili = share of the ore mix in percent). Values are sent as typed.
 */
public class SystemTools {

    /**
     * 低碳铬铁 gkList: [{"Name", "Pinwei", "Bili", "Jiage"}], the LowCarbon fields as they are.
     */
    public static JSONArray getJson(List<LowCarbon> list) throws JSONException {
        // The list goes through Gson to JSON text, and that text is parsed back into a JSONArray.
        // So key names come from LowCarbon's fields, and fields that are null are left out, as
        // Gson does by default. A null list serializes to "null", which JSONArray rejects with
        // JSONException.
        return new JSONArray(new Gson().toJson(list));
    }

    /**
     * 高碳铬铁 gkList, in the same row shape as getJson: consumption is the row's share in percent.
     */
    public static JSONArray getJson1(List<SiliconManganeseCn> list) throws JSONException {
        // In org.json, put with a null value removes the key rather than storing null, so a null
        // getter leaves that key out of the row.
        JSONArray array = new JSONArray();
        for (SiliconManganeseCn item : list) {
            // "Bili" takes getConsumption, unlike getJson3, where the same getter fills
            // "Xiaohaoliang".
            array.put(new JSONObject()
                    .put("Name", item.getTitle())
                    .put("Pinwei", item.getGrade())
                    .put("Bili", item.getConsumption())
                    .put("Jiage", item.getPrice()));
        }
        return array;
    }

    /**
     * 硅锰 jinkouList (imported ore): [{"Name", "Guojia", "Pinwei", "Xiaohaoliang", "Danjia"}].
     */
    public static JSONArray getJson2(List<SiliconManganeseEletrolytic> list) throws JSONException {
        // getCountry goes under "Guojia"; this is the only row shape that carries a country.
        JSONArray array = new JSONArray();
        for (SiliconManganeseEletrolytic item : list) {
            array.put(new JSONObject()
                    .put("Name", item.getTitle())
                    .put("Guojia", item.getCountry())
                    .put("Pinwei", item.getGrade())
                    .put("Xiaohaoliang", item.getConsumption())
                    .put("Danjia", item.getPrice()));
        }
        return array;
    }

    /**
     * 硅锰 guochanList (domestic ore): [{"Name", "Pinwei", "Xiaohaoliang", "Danjia"}].
     */
    public static JSONArray getJson3(List<SiliconManganeseCn> list) throws JSONException {
        JSONArray array = new JSONArray();
        for (SiliconManganeseCn item : list) {
            array.put(new JSONObject()
                    .put("Name", item.getTitle())
                    .put("Pinwei", item.getGrade())
                    .put("Xiaohaoliang", item.getConsumption())
                    .put("Danjia", item.getPrice()));
        }
        return array;
    }

    /**
     * 电解锰 pxdList (domestic ore), in the same row shape as getJson3.
     */
    public static JSONArray getJson4(List<SiliconManganeseCn> list) throws JSONException {
        // This delegates, so any change to getJson3's keys also changes the pxdList sent for 电解锰.
        return getJson3(list);
    }
}
