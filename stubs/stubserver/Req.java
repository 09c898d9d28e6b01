// Backend stand-in: one request as the stand-in's endpoints read it (query, form and multipart fields,
// case-insensitive names; uploaded files; the Bearer token).
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

final class Req {
    final String method;
    final String host;
    final String path;
    final Map<String, String> params = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    final Map<String, byte[]> files = new LinkedHashMap<>();
    final Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    final String token;

    Req(HttpExchange x) throws Exception {
        method = x.getRequestMethod();
        host = String.valueOf(x.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "").toLowerCase();
        path = x.getRequestURI().getRawPath() == null ? "/" : URLDecoder.decode(x.getRequestURI().getRawPath(), "UTF-8");
        form(x.getRequestURI().getRawQuery());
        x.getRequestHeaders().forEach((k, v) -> headers.put(k, v.get(0)));
        String auth = x.getRequestHeaders().getFirst("Authorization");
        token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : "";
        byte[] body = Store.readAll(x.getRequestBody());
        String type = String.valueOf(x.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/")) {
            multipart(body, type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1"));
        } else if (body.length > 0 && !type.contains("json")) {
            form(new String(body, StandardCharsets.UTF_8));
        } else if (body.length > 0) {
            params.put("body", new String(body, StandardCharsets.UTF_8));
        }
    }

    /** The named field, "" when absent. */
    String p(String name) {
        String v = params.get(name);
        return v == null ? "" : v.trim();
    }

    int i(String name, int def) {
        try {
            return Integer.parseInt(p(name));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    double d(String name) {
        try {
            return Double.parseDouble(p(name));
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    private void form(String q) {
        if (q == null || q.isEmpty()) {
            return;
        }
        for (String kv : q.split("&")) {
            int eq = kv.indexOf('=');
            String v = eq < 0 ? "" : dec(kv.substring(eq + 1));
            params.merge(dec(eq < 0 ? kv : kv.substring(0, eq)), v, (a, b) -> a + "," + b);
        }
    }

    private static String dec(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private void multipart(byte[] body, String boundary) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) {
                continue;
            }
            String h = part.substring(0, head);
            String name = h.replaceFirst("(?s).*name=\"([^\"]*)\".*", "$1");
            byte[] v = part.substring(head + 4, Math.max(head + 4, part.length() - 2)).getBytes(StandardCharsets.ISO_8859_1);
            if (h.contains("filename=")) {
                files.put(name, v);
                params.put(name, h.replaceFirst("(?s).*filename=\"([^\"]*)\".*", "$1"));
            } else {
                params.put(name, new String(v, StandardCharsets.UTF_8));
            }
        }
    }
}
