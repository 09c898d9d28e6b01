// Backend stand-in: the in-memory data. Every stubs/stubserver/data/*.json file is an object whose keys
// are tables; they are merged into one tree (db) at start and on reset. Sessions, follows, favourites,
// message states and the rest that requests change live in the same tree.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import javax.imageio.ImageIO;

final class Store {
    static final SecureRandom RANDOM = new SecureRandom();
    final String dir;
    /** Uploaded files by path. */
    final java.util.Map<String, byte[]> files = new java.util.HashMap<>();
    JsonObject db;

    Store(String dir) throws Exception {
        this.dir = dir;
        load();
    }

    /** The seed files: from the directory when it exists, else from the class path (stubserver/data/). */
    void load() {
        db = new JsonObject();
        files.clear();
        File[] files = new File(dir).listFiles((d, n) -> n.endsWith(".json"));
        String[] names = files != null ? null : new String[]{"articles", "catalog", "companies", "events", "markets", "members", "messages"};
        try {
            if (files != null) {
                Arrays.sort(files);
                for (File f : files) {
                    merge(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
                }
            } else {
                for (String n : names) {
                    try (java.io.InputStream in = Store.class.getResourceAsStream("data/" + n + ".json")) {
                        merge(new String(readAll(in), StandardCharsets.UTF_8));
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("stub data not found or bad (" + new File(dir).getAbsolutePath() + " or class path)", e);
        }
    }

    private void merge(String json) {
        JsonParser.parseString(json).getAsJsonObject().entrySet().forEach(e -> db.add(e.getKey(), e.getValue()));
    }

    static byte[] readAll(java.io.InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) {
            out.write(b, 0, n);
        }
        return out.toByteArray();
    }

    /** A table (created empty when missing). */
    JsonArray t(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonArray());
        }
        return db.getAsJsonArray(name);
    }

    /** A keyed object (created empty when missing). */
    JsonObject m(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonObject());
        }
        return db.getAsJsonObject(name);
    }

    /** The next id for a table: one more than the largest value of `key`. */
    int nextId(String table, String key) {
        int max = 0;
        for (JsonElement e : t(table)) {
            max = Math.max(max, Json.i(e.getAsJsonObject(), key));
        }
        return max + 1;
    }

    // ---- members and sessions ----

    JsonObject memberById(Object id) {
        return Json.find(t("members"), "userId", id);
    }

    /** The member whose access token the request carries, or null (unknown or expired token). */
    JsonObject member(Req r) {
        JsonObject s = m("sessions").getAsJsonObject(r.token);
        if (r.token.isEmpty() || s == null || Json.n(s, "expires") < now() / 1000) {
            return null;
        }
        JsonObject mem = memberById(Json.s(s, "userId"));
        return mem == null || Json.b(mem, "cancelled") ? null : mem;
    }

    /** The member by token, else by the userid/memberid and md5 password fields some calls send. */
    JsonObject member(Req r, String idField) {
        JsonObject m = member(r);
        if (m == null && !r.p(idField).isEmpty()) {
            JsonObject c = memberById(r.p(idField));
            if (c != null && passwordMatches(c, r.p("password"))) {
                return c;
            }
        }
        return m;
    }

    boolean passwordMatches(JsonObject member, String sent) {
        return !sent.isEmpty() && md5(Json.s(member, "password")).equalsIgnoreCase(sent);
    }

    /** Issues a new access and refresh token for the member. */
    JsonObject session(JsonObject member) {
        long life = 7200;
        String token = hex(16);
        String refresh = hex(16);
        m("sessions").add(token, Json.o("userId", Json.i(member, "userId"), "expires", now() / 1000 + life, "refresh", refresh));
        m("refresh").add(refresh, Json.o("userId", Json.i(member, "userId")));
        return Json.o("token", token, "refresh_token", refresh, "expires_in", life);
    }

    /** A one-time code "sent by SMS": kept under sms.<phone> for the check and for inspection. */
    String sms(String phone) {
        String code = String.valueOf(100000 + RANDOM.nextInt(900000));
        m("sms").add(phone, Json.o("code", code, "expires", now() / 1000 + 600));
        return code;
    }

    boolean smsMatches(String phone, String code) {
        JsonObject s = m("sms").getAsJsonObject(phone);
        return s != null && !code.isEmpty() && Json.s(s, "code").equals(code) && Json.n(s, "expires") >= now() / 1000;
    }

    // ---- utilities ----

    static long now() {
        return System.currentTimeMillis();
    }

    static String date(String pattern, long millis) {
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }

    /** When a record was made: seeds say "ago" (hours before now), so they stay recent on any clock; else its date field. */
    static long when(JsonObject o, String key) {
        return o.has("ago") ? now() - (long) (Json.n(o, "ago") * 3_600_000) : time(Json.s(o, key));
    }

    static String stamp(long millis) {
        return date("yyyy-MM-dd HH:mm:ss", millis);
    }

    static String now(String pattern) {
        return date(pattern, now());
    }

    /** Millis of a date the app sends or the data holds ("yyyy-MM-dd[ HH:mm[:ss]]", '/' or '-'), or -1. */
    static long time(String s) {
        s = s.trim().replace('/', '-').replace('T', ' ');
        for (String p : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyyMMddHHmmss", "yyyyMMdd"}) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(p);
                f.setLenient(false);
                java.text.ParsePosition pos = new java.text.ParsePosition(0);
                Date d = f.parse(s, pos);
                if (d != null && pos.getIndex() == s.length()) {
                    return d.getTime();
                }
            } catch (Exception ignored) {
                // next pattern
            }
        }
        return -1;
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        return String.format("%0" + (bytes * 2) + "x", new BigInteger(1, b));
    }

    /** Any *.png/*.jpg path: a small solid picture whose colour follows the file name. */
    static Object image(Req r) throws Exception {
        byte[] up = StubServer.store.files.get(r.path);
        if (up != null) {
            return new StubServer.Reply(200, "image/" + r.path.replaceFirst(".*\\.", ""), up);
        }
        BufferedImage img = new BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB);
        int rgb = 0x404040 | (r.path.hashCode() & 0xBFBFBF);
        for (int y = 0; y < img.getHeight(); y++) {
            for (int x = 0; x < img.getWidth(); x++) {
                img.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new StubServer.Reply(200, "image/png", out.toByteArray());
    }
}
