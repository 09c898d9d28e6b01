// Backend stand-in (not a copy of any real service): one local HTTP + HTTPS server that the app's own,
// unchanged http(s):// URLs reach. build/gen-net.sh maps every host name of the sources to 127.0.0.1
// (-Djdk.net.hosts.file) and makes the certificate that names them all (-Djavax.net.ssl.trustStore).
// It keeps its data in memory (Store, seeded from stubs/stubserver/data/*.json) and answers each endpoint
// from what it is sent, in the JSON shape the app's parsing code reads. The tests and the start
// (LaunchApp) call StubServer.startOnce(); `java stubserver.StubServer` runs it on its own.
// Settings: stub.netDir (server.p12, default target/net), stub.dataDir (default stubs/stubserver/data),
// stub.httpPort / stub.httpsPort (default 80 / 443), stub.host (the loopback address it binds, default 127.0.0.1).
package stubserver;

import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.Provider;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServer {
    /** JVM-wide marker (a system property, seen by every class loader of the JVM). */
    private static final String MARK = "stub.server.started";

    interface Endpoint {
        Object call(Req r) throws Exception;
    }

    /** Route table: lower-case path without the outer "/", a leading "api/" and .ashx/.aspx. */
    static final Map<String, Endpoint> ROUTES = new HashMap<>();
    static Store store;

    private StubServer() {
    }

    /** Starts the server once per JVM; a port already taken is read as "a stub is already running". */
    public static synchronized void startOnce() {
        if (System.getProperty(MARK) != null) {
            return;
        }
        try {
            store = new Store(System.getProperty("stub.dataDir", "stubs/stubserver/data"));
            Accounts.register();
            Articles.register();
            Messages.register();
            Companies.register();
            Markets.register();
            Events.register();
            Calc.register();
            InetAddress lo = InetAddress.getByName(System.getProperty("stub.host", "127.0.0.1"));
            HttpServer http;
            HttpsServer https;
            try {
                http = HttpServer.create(new InetSocketAddress(lo, Integer.getInteger("stub.httpPort", 80)), 50);
                try {
                    https = HttpsServer.create(new InetSocketAddress(lo, Integer.getInteger("stub.httpsPort", 443)), 50);
                } catch (BindException e) {
                    http.stop(0);
                    throw e;
                }
            } catch (BindException e) {
                System.err.println("stub server: ports taken, an external stub is taken to be running");
                System.setProperty(MARK, "external");
                return;
            }
            https.setHttpsConfigurator(new HttpsConfigurator(tls()));
            ExecutorService pool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            });
            // started from a daemon thread, so that the servers' dispatcher threads do not keep the JVM alive
            Thread starter = new Thread(() -> {
                for (HttpServer s : new HttpServer[]{http, https}) {
                    s.createContext("/", StubServer::handle);
                    s.setExecutor(pool);
                    s.start();
                }
            });
            starter.setDaemon(true);
            starter.start();
            starter.join();
            System.setProperty(MARK, "here");
        } catch (Exception e) {
            throw new IllegalStateException("stub server did not start", e);
        }
    }

    /**
     * JSON text of a stored table or object (e.g. "members", "comments", "msgstate", "sms"), or null.
     * Asked over http (/stub-admin), so it works from any class loader and for an external stub too.
     */
    public static String state(String name) {
        return admin("state=" + name);
    }

    /** Puts the data back to the seed files' content. */
    public static void reset() {
        admin("reset");
    }

    private static String admin(String query) {
        startOnce();
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL("http://localhost:"
                    + Integer.getInteger("stub.httpPort", 80) + "/stub-admin?" + query).openConnection();
            try (InputStream in = c.getInputStream()) {
                return new String(Store.readAll(in), StandardCharsets.UTF_8);
            } catch (java.io.FileNotFoundException e) {
                return null;
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException("stub server not reachable", e);
        }
    }

    private static Object admin(Req r) {
        if (r.params.containsKey("reset")) {
            store.load();
            return Json.ok();
        }
        JsonElement e = store.db.get(r.p("state"));
        return e == null ? null : e;
    }

    /** Server TLS on Conscrypt when it is present (inside Robolectric SunJSSE's TLS fails), else the JDK's. */
    private static SSLContext tls() throws Exception {
        char[] pw = "changeit".toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("stub.netDir", "target/net") + "/server.p12")) {
            ks.load(in, pw);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
        kmf.init(ks, pw);
        SSLContext ctx;
        try {
            Provider p = (Provider) Class.forName("org.conscrypt.Conscrypt").getMethod("newProvider").invoke(null);
            ctx = SSLContext.getInstance("TLS", p);
        } catch (ClassNotFoundException e) {
            ctx = SSLContext.getInstance("TLS");
        }
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    static String key(String path) {
        String k = path.toLowerCase().replaceAll("^/+|/+$", "").replaceAll("\\.(ashx|aspx)$", "");
        return k.replaceFirst("^api/", "");
    }

    private static void handle(HttpExchange ex) {
        try (HttpExchange x = ex) {
            Object out;
            int status = 200;
            try {
                Req r = new Req(x);
                Endpoint e = r.path.equals("/stub-admin") ? StubServer::admin : ROUTES.get(key(r.path));
                if (e == null && r.path.matches("(?i).*\\.(png|jpe?g|gif)$")) {
                    e = Store::image;
                }
                synchronized (store) {
                    out = e == null ? null : e.call(r);
                }
            } catch (Exception e) {
                e.printStackTrace();
                out = Json.o("retCode", 500, "errCode", 500, "errMsg", String.valueOf(e), "errorMsg", String.valueOf(e));
                status = 500;
            }
            byte[] body;
            String type = "application/json; charset=utf-8";
            if (out instanceof Reply) {
                Reply rp = (Reply) out;
                status = rp.status;
                type = rp.type;
                body = rp.body;
                rp.headers.forEach((k, v) -> x.getResponseHeaders().add(k, v));
            } else if (out == null) {
                status = 404;
                body = "{\"retCode\":404,\"errCode\":404,\"errMsg\":\"not found\",\"errorMsg\":\"not found\"}".getBytes(StandardCharsets.UTF_8);
            } else {
                body = out.toString().getBytes(StandardCharsets.UTF_8);
            }
            x.getResponseHeaders().set("Content-Type", type);
            x.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            try (OutputStream os = x.getResponseBody()) {
                os.write(body);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** A reply that is not plain JSON: a redirect, an image, a file. */
    static final class Reply {
        final int status;
        final String type;
        final byte[] body;
        final Map<String, String> headers = new HashMap<>();

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Reply redirect(String to) {
            Reply r = new Reply(302, "text/plain", new byte[0]);
            r.headers.put("Location", to);
            return r;
        }
    }

    public static void main(String[] args) throws Exception {
        startOnce();
        if (!"here".equals(System.getProperty(MARK))) {
            return;
        }
        System.out.println("stub server running on 127.0.0.1:" + Integer.getInteger("stub.httpPort", 80)
                + " and :" + Integer.getInteger("stub.httpsPort", 443));
        Thread.currentThread().join();
    }
}
