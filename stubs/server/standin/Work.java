// Stand-in for the app's API server (not the real one): the media side. It makes the catalogue's
// sample files once (espeak-ng + ffmpeg, into the server's temp folder) and does the audio work of
// ai/task: speech, pitch/tempo changes, voice samples and link extraction on this machine.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Work {
    private final ApiServer s;
    /** Generated file (relative path) -> how to make it. */
    private final Map<String, JsonObject> media = new LinkedHashMap<>();

    Work(ApiServer s) {
        this.s = s;
        for (JsonElement e : s.catalog.getAsJsonArray("media")) {
            media.put(Api.s(e.getAsJsonObject(), "path"), e.getAsJsonObject());
        }
        for (JsonElement e : s.catalog.getAsJsonArray("templates")) {
            media.put(templateSample(e.getAsJsonObject()), e.getAsJsonObject());
        }
        for (JsonElement e : s.catalog.getAsJsonArray("plants")) {
            JsonObject p = e.getAsJsonObject();
            media.put(plantClip(p), Api.obj("say", Api.s(p, "text"), "voice", Api.s(p, "voice")));
        }
    }

    static String templateSample(JsonObject t) {
        return "sample/tmp_" + Api.i(t, 0, "id") + ".mp3";
    }

    static String plantClip(JsonObject p) {
        return "sample/plant_" + Api.i(p, 0, "id") + ".mp3";
    }

    void makeSamples() {
        for (String path : media.keySet()) {
            s.pool.submit(() -> ensure(path));
        }
    }

    /** Makes a catalogue file now if it is one and not made yet (once; callers wait for it). */
    void ensure(String path) {
        JsonObject r = media.get(path);
        if (r == null) {
            return;
        }
        synchronized (r) {
            Path out = s.root.resolve(path);
            if (Files.exists(out)) {
                return;
            }
            if (r.has("lavfi")) {
                List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-v", "error", "-y"));
                for (JsonElement src : r.getAsJsonArray("lavfi")) {
                    cmd.addAll(Arrays.asList("-f", "lavfi", "-i", src.getAsString()));
                }
                if (path.endsWith(".png")) {
                    cmd.addAll(Arrays.asList("-frames:v", "1"));
                } else if (path.endsWith(".mp4")) {
                    cmd.addAll(Arrays.asList("-pix_fmt", "yuv420p", "-shortest"));
                }
                ffmpeg(cmd, out);
            } else {
                speak(Api.s(r, "say"), Api.s(r, "voice"), 1f, 50, Api.d(r, "pitch", 1), Api.d(r, "tempo", 1), out);
            }
        }
    }

    /** Text to speech: espeak-ng at voice/speed/pitch, then ffmpeg to mp3 with a pitch/tempo filter. */
    boolean speak(String text, String voice, float speed, int espPitch, double pitch, double tempo, Path out) {
        if (text == null || text.trim().isEmpty()) {
            return false;
        }
        try {
            Path wav = Files.createTempFile(s.root, "tts", ".wav");
            int wpm = Math.round(175 * Math.max(0.3f, Math.min(3f, speed <= 0 ? 1f : speed)));
            boolean ok = run(Arrays.asList("espeak-ng", "-b", "1", "-v", voice == null ? "cmn" : voice, "-s", String.valueOf(wpm),
                    "-p", String.valueOf(espPitch), "-w", wav.toString(), "--stdin"), text)
                    && ffmpeg(Arrays.asList("ffmpeg", "-v", "error", "-y", "-i", wav.toString(), "-ar", "44100"), pitch, tempo, out);
            Files.deleteIfExists(wav);
            return ok;
        } catch (IOException e) {
            return false;
        }
    }

    /** Voice change / cover / sample conversion of an input file: pitch and tempo factors (1 = none). */
    boolean change(Path in, double pitch, double tempo, Path out) {
        return in != null && ffmpeg(Arrays.asList("ffmpeg", "-v", "error", "-y", "-i", in.toString(), "-vn"), pitch, tempo, out);
    }

    private boolean ffmpeg(List<String> head, double pitch, double tempo, Path out) {
        List<String> cmd = new ArrayList<>(head);
        if (pitch != 1 || tempo != 1) {
            cmd.addAll(Arrays.asList("-af", String.format(Locale.ROOT,
                    "aresample=44100,asetrate=%.1f,aresample=44100,atempo=%.4f", 44100 * pitch, tempo / pitch)));
        }
        return ffmpeg(cmd, out);
    }

    /** Runs ffmpeg into a temp name next to out, then moves it in place (no half files are served). */
    private boolean ffmpeg(List<String> cmd, Path out) {
        try {
            Files.createDirectories(out.getParent());
            Path part = out.resolveSibling(".part-" + out.getFileName());
            List<String> full = new ArrayList<>(cmd);
            full.add(part.toString());
            if (!run(full, null)) {
                Files.deleteIfExists(part);
                return false;
            }
            Files.move(part, out, StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static boolean run(List<String> cmd, String stdin) {
        try {
            Process p = new ProcessBuilder(cmd).redirectErrorStream(true)
                    .redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
            try (OutputStream in = p.getOutputStream()) {
                if (stdin != null) {
                    in.write(stdin.getBytes(StandardCharsets.UTF_8));
                }
            }
            if (!p.waitFor(120, TimeUnit.SECONDS)) {
                p.destroyForcibly();
                return false;
            }
            return p.exitValue() == 0;
        } catch (IOException e) {
            return false;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
    }

    /** A stand-in "voice": a pitch factor (0.80..1.24) derived from the sample's bytes. */
    static double voicePitch(Path sample) {
        try {
            return 0.8 + Math.floorMod(Arrays.hashCode(Files.readAllBytes(sample)), 45) / 100.0;
        } catch (IOException e) {
            return 1;
        }
    }

    /** The stored file a URL or relative path the app sent refers to, if it is on this server. */
    Path local(String url) {
        if (url == null || url.isEmpty()) {
            return null;
        }
        String key = url;
        if (url.startsWith("http://") || url.startsWith("https://")) {
            URI u = URI.create(url);
            if (!isLocal(u.getHost()) || u.getPort() != s.http.getAddress().getPort()) {
                return null;
            }
            key = u.getPath();
        }
        key = key.replaceFirst("^/+", "").replaceFirst("^" + ApiServer.BUCKET + "/", "");
        ensure(key);
        Path f = s.root.resolve(key).normalize();
        return f.startsWith(s.root) && Files.isRegularFile(f) ? f : null;
    }

    static boolean isLocal(String host) {
        return host != null && (host.equals("127.0.0.1") || host.equalsIgnoreCase("localhost") || host.equals("[::1]"));
    }

    /** Link extraction: fetch the first URL in text when it is on this machine and list its media. */
    JsonArray extract(String text) {
        JsonArray medias = new JsonArray();
        Matcher m = Pattern.compile("https?://[^\\s\"'<>]+").matcher(text == null ? "" : text);
        try {
            URL url = m.find() ? new URL(m.group()) : null;
            if (url == null || !isLocal(url.getHost())) {
                return medias;
            }
            HttpURLConnection c = open(url);
            String kind = kind(c.getContentType());
            if (kind != null) {
                medias.add(Api.obj("media_type", kind, "resource_url", url.toString(), "preview_url", kind.equals("image") ? url.toString() : ""));
            } else if (c.getResponseCode() == 200 && String.valueOf(c.getContentType()).startsWith("text/html")) {
                Matcher a = Pattern.compile("(?:src|href)\\s*=\\s*[\"']([^\"']+)").matcher(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
                while (a.find()) {
                    URL u = new URL(url, a.group(1));
                    if (isLocal(u.getHost())) {
                        HttpURLConnection c2 = open(u);
                        String k = kind(c2.getContentType());
                        c2.disconnect();
                        if (k != null) {
                            medias.add(Api.obj("media_type", k, "resource_url", u.toString(), "preview_url", k.equals("image") ? u.toString() : ""));
                        }
                    }
                }
            }
            c.disconnect();
        } catch (IOException | RuntimeException ignored) {
        }
        return medias;
    }

    private static HttpURLConnection open(URL url) throws IOException {
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        c.setConnectTimeout(10000);
        c.setReadTimeout(30000);
        c.getResponseCode();
        return c;
    }

    private static String kind(String contentType) {
        if (contentType == null) {
            return null;
        }
        for (String k : new String[]{"audio", "video", "image"}) {
            if (contentType.startsWith(k + "/")) {
                return k;
            }
        }
        return null;
    }

    static String contentType(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        switch (ext) {
            case "mp3": return "audio/mpeg";
            case "wav": return "audio/wav";
            case "m4a": case "aac": return "audio/mp4";
            case "pcm": return "audio/L16";
            case "mp4": return "video/mp4";
            case "png": return "image/png";
            case "jpg": case "jpeg": return "image/jpeg";
            case "gif": return "image/gif";
            case "html": return "text/html; charset=utf-8";
            default: return "application/octet-stream";
        }
    }
}
