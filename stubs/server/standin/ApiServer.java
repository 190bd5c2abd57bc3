// Stand-in for the app's API server (not the real one). It answers the app's /api/<path> calls
// (form posts whose `code` field is the AES hex that RequestInterceptor makes; JSON envelope back),
// keeps all state in memory, takes the OSS uploads at its own address and serves stored and
// generated files (espeak-ng + ffmpeg) over HTTP. Binds 127.0.0.1 only.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Stream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class ApiServer {
    static final String AES_KEY = "AES_KEY_PLACEHOLDER";
    static final String AES_IV = "AES_IV_PLACEHOLDER";
    static final String BUCKET = "standin";
    private static volatile ApiServer current;

    final HttpServer http;
    final String base;
    final Path root;
    final JsonObject catalog;
    final ExecutorService pool;
    final Work work;
    final Api api;
    private final Object holdLock = new Object();
    private boolean held;

    private ApiServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        root = Files.createTempDirectory("standin-server").toRealPath();
        catalog = JsonParser.parseString(loadCatalog().replace("{base}", base)).getAsJsonObject();
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-server");
            t.setDaemon(true);
            return t;
        });
        work = new Work(this);
        api = new Api(this);
        http.setExecutor(pool);
        http.createContext("/", this::handle);
    }

    /** Starts the server on 127.0.0.1 (port 0 = a free port). */
    public static ApiServer start(int port) throws IOException {
        ApiServer s = new ApiServer(port);
        s.http.start();
        s.work.makeSamples();
        current = s;
        return s;
    }

    /** e.g. "http://127.0.0.1:PORT/"; the app appends "api/" + path. */
    public String baseUrl() {
        return base;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        try (Stream<Path> files = Files.walk(root)) {
            files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
        } catch (IOException | java.io.UncheckedIOException ignored) {
            // a task still writing into the folder; what is left goes with the JVM's temp files
        }
        if (current == this) {
            current = null;
        }
    }

    public static void main(String[] args) throws IOException {
        ApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println(s.baseUrl());
        System.out.flush();
    }

    // ---- read-only helpers for tests (the most recently started server) ----

    /** The SMS code common/smsCodeSend last issued for this phone, or null. */
    public static String lastSmsCode(String phone) {
        return current == null ? null : current.api.smsCode(phone);
    }

    /** A copy of the fields the last call to this path carried, or null. */
    public static JsonObject lastCall(String path) {
        return current == null ? null : current.api.lastCall(path);
    }

    /** A copy of the user_info of the user bound to this phone, or null. */
    public static JsonObject userInfo(String phone) {
        return current == null ? null : current.api.userInfo(phone);
    }

    /** Copies of the tasks of the user bound to this phone (see Api.tasks). */
    public static List<JsonObject> tasks(String phone) {
        return current == null ? new ArrayList<>() : current.api.tasks(phone);
    }

    /** Copies of the orders order/create made for the user bound to this phone (none is ever paid). */
    public static List<JsonObject> orders(String phone) {
        return current == null ? new ArrayList<>() : current.api.orders(phone);
    }

    /** While held, new tasks stay in progress (a busy queue); releasing lets them be made. */
    public static void holdTasks(boolean hold) {
        ApiServer s = current;
        if (s != null) {
            synchronized (s.holdLock) {
                s.held = hold;
                s.holdLock.notifyAll();
            }
        }
    }

    /** Ages the tasks of the user bound to this phone by days (their create and expire times move back). */
    public static void ageTasks(String phone, int days) {
        if (current != null) {
            current.api.age(phone, days);
        }
    }

    /** Waits while tasks are held; false when the server is stopping. */
    boolean awaitRelease() {
        synchronized (holdLock) {
            while (held) {
                try {
                    holdLock.wait();
                } catch (InterruptedException e) {
                    return false;
                }
            }
        }
        return true;
    }

    /** Copies of the reports received by common/report. */
    public static List<JsonObject> reports() {
        return current == null ? new ArrayList<>() : current.api.reports();
    }

    /** For tests of the update check: common/config's apk block offers this build (version code, name, download url). */
    public static void offerBuild(int version, String versionName, String apkUrl) {
        synchronized (current.api) {
            JsonObject apk = current.catalog.getAsJsonObject("config").getAsJsonObject("apk");
            apk.addProperty("version", version);
            apk.addProperty("version_name", versionName);
            apk.addProperty("app_apk", apkUrl);
        }
    }

    // ---- transport ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            if (path.startsWith("/api/")) {
                String json = api.call(path.substring(5), params(ex));
                send(ex, json == null ? 404 : 200, "application/json; charset=utf-8",
                        (json == null ? Api.envelope(404, 0, "not found", null) : json).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/page/")) {
                String page = "<html><body><h3>" + path.substring(6).replaceAll("[^A-Za-z0-9_.]", "")
                        + "</h3><p>Stand-in page.</p></body></html>";
                send(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
            } else {
                file(ex, path, method);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8",
                    Api.envelope(500, 0, String.valueOf(e), null).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** OSS puts land here (path-style /bucket/key for an IP endpoint, /key otherwise); GET serves them. */
    private void file(HttpExchange ex, String path, String method) throws Exception {
        String key = path.substring(1);
        if (key.startsWith(BUCKET + "/")) {
            key = key.substring(BUCKET.length() + 1);
        }
        Path f = root.resolve(key).normalize();
        if (key.isEmpty() || !f.startsWith(root)) {
            send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        if (method.equals("PUT") || method.equals("POST")) {
            byte[] body = ex.getRequestBody().readAllBytes();
            Files.createDirectories(f.getParent());
            Files.write(f, body);
            StringBuilder md5 = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(body)) {
                md5.append(String.format("%02X", b));
            }
            ex.getResponseHeaders().set("ETag", "\"" + md5 + "\"");
            ex.getResponseHeaders().set("x-oss-request-id", "standin-" + System.nanoTime());
            send(ex, 200, "text/plain", new byte[0]);
            return;
        }
        work.ensure(key);
        if (!Files.isRegularFile(f)) {
            send(ex, 404, "text/plain", new byte[0]);
        } else if (method.equals("HEAD")) {
            ex.getResponseHeaders().set("Content-Type", Work.contentType(key));
            ex.getResponseHeaders().set("Content-Length", String.valueOf(Files.size(f)));
            ex.sendResponseHeaders(200, -1);
        } else {
            send(ex, 200, Work.contentType(key), Files.readAllBytes(f));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Query + form (or JSON) body; a `code` that decrypts to JSON is replaced by its fields. */
    private static JsonObject params(HttpExchange ex) throws IOException {
        JsonObject p = new JsonObject();
        form(ex.getRequestURI().getRawQuery(), p);
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        if (body.startsWith("{")) {
            merge(JsonParser.parseString(body).getAsJsonObject(), p);
        } else {
            form(body, p);
        }
        String code = Api.s(p, "code");
        String json = code == null ? null : decrypt(code);
        if (json != null && json.trim().startsWith("{")) {
            p.remove("code");
            merge(JsonParser.parseString(json).getAsJsonObject(), p);
        }
        return p;
    }

    private static void form(String s, JsonObject p) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                p.addProperty(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    private static void merge(JsonObject from, JsonObject to) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            to.add(e.getKey(), e.getValue());
        }
    }

    // ---- the protocol's AES (same key/IV handling as the app's AesUtils) ----

    static String decrypt(String hex) {
        if (hex.length() % 32 != 0 || !hex.matches("[0-9A-Fa-f]+")) {
            return null;
        }
        try {
            byte[] in = new byte[hex.length() / 2];
            for (int i = 0; i < in.length; i++) {
                in[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
            }
            return new String(cipher(Cipher.DECRYPT_MODE).doFinal(in), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static Cipher cipher(int mode) throws Exception {
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(mode, new SecretKeySpec(pad16(AES_KEY), "AES"), new IvParameterSpec(pad16(AES_IV)));
        return c;
    }

    private static byte[] pad16(String s) {
        StringBuilder b = new StringBuilder(s);
        while (b.length() < 16) {
            b.append('0');
        }
        b.setLength(16);
        return b.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static String loadCatalog() throws IOException {
        InputStream in = ApiServer.class.getResourceAsStream("catalog.json");
        if (in != null) {
            try (in) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
        List<Path> tries = new ArrayList<>();
        if (System.getProperty("standin.catalog") != null) {
            tries.add(Paths.get(System.getProperty("standin.catalog")));
        }
        tries.add(Paths.get("stubs/server/standin/catalog.json"));
        try {
            Path classes = Paths.get(ApiServer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            tries.add(classes.resolve("standin/catalog.json"));
            tries.add(classes.getParent().getParent().resolve("stubs/server/standin/catalog.json"));
        } catch (Exception ignored) {
        }
        for (Path p : tries) {
            if (Files.isRegularFile(p)) {
                return Files.readString(p);
            }
        }
        throw new IOException("standin/catalog.json not found (tried class path and " + tries + ")");
    }
}
