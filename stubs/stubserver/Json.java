// Backend stand-in: small JSON helpers (Gson tree) for building the answers the app parses.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class Json {
    static final Gson GSON = new Gson();

    private Json() {
    }

    static JsonElement j(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        } else if (v instanceof JsonElement) {
            return (JsonElement) v;
        } else if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        } else if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        } else if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object o : (Collection<?>) v) {
                a.add(j(o));
            }
            return a;
        } else if (v instanceof Map) {
            JsonObject o = new JsonObject();
            ((Map<?, ?>) v).forEach((k, x) -> o.add(String.valueOf(k), j(x)));
            return o;
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    /** An object from key, value pairs. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.add((String) kv[i], j(kv[i + 1]));
        }
        return o;
    }

    /** Success in both of the app's envelope styles (errCode/errMsg and retCode/errorMsg), plus the pairs. */
    static JsonObject ok(Object... kv) {
        JsonObject o = o("retCode", 0, "errCode", 0, "errMsg", "", "errorMsg", "");
        o(o, kv);
        return o;
    }

    static JsonObject err(int code, String msg) {
        return o("retCode", code, "errCode", code, "errMsg", msg, "errorMsg", msg);
    }

    /** The event, shop and calculator services' envelope. */
    static JsonObject thj(Object data) {
        return o("THJ_Code", "SUC000", "THJ_Msg", "成功", "THJ_Data", data);
    }

    static JsonObject thjErr(String code, String msg) {
        return o("THJ_Code", code, "THJ_Msg", msg, "THJ_Data", null);
    }

    static JsonObject o(JsonObject into, Object... kv) {
        for (int i = 0; i + 1 < kv.length; i += 2) {
            into.add((String) kv[i], j(kv[i + 1]));
        }
        return into;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double n(JsonObject o, String k) {
        try {
            return Double.parseDouble(s(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static int i(JsonObject o, String k) {
        return (int) n(o, k);
    }

    static boolean b(JsonObject o, String k) {
        return s(o, k).equals("true") || s(o, k).equals("1");
    }

    static List<JsonObject> list(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        if (a != null) {
            a.forEach(e -> l.add(e.getAsJsonObject()));
        }
        return l;
    }

    static List<JsonObject> filter(JsonArray a, Predicate<JsonObject> p) {
        List<JsonObject> l = list(a);
        l.removeIf(p.negate());
        return l;
    }

    static void removeIf(JsonArray a, Predicate<JsonObject> p) {
        for (java.util.Iterator<JsonElement> it = a.iterator(); it.hasNext(); ) {
            if (p.test(it.next().getAsJsonObject())) {
                it.remove();
            }
        }
    }

    static JsonObject find(JsonArray a, String k, Object v) {
        for (JsonObject o : list(a)) {
            if (s(o, k).equals(String.valueOf(v))) {
                return o;
            }
        }
        return null;
    }

    /** Page `index` (1-based) of `size` items; copies, without the keys named in `drop`. */
    static JsonArray page(List<JsonObject> l, int index, int size, String... drop) {
        JsonArray a = new JsonArray();
        int from = Math.max(0, (Math.max(index, 1) - 1) * size);
        for (int k = from; k < Math.min(l.size(), from + size); k++) {
            a.add(copy(l.get(k), drop));
        }
        return a;
    }

    static JsonObject copy(JsonObject o, String... drop) {
        JsonObject c = o.deepCopy();
        for (String d : drop) {
            c.remove(d);
        }
        return c;
    }

    static int pages(int count, int size) {
        return (count + size - 1) / size;
    }
}
