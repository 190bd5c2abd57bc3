// Stand-in for EasyHttp's DownloadRequest (com.hjq.http.request): downloads a URL to a file with OkHttp.
package request;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import callback.FileDownloadCallback;
import network.HttpMethod;
import network.HttpSetup;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Streams the body to the file in the background; the listener hears about it on the main thread,
 * unless the owner is destroyed by then (its ON_DESTROY is noted, as in HttpRequest).
 */
public final class DownloadRequest {

    public HttpMethod method = HttpMethod.GET;
    public FileDownloadCallback listener;

    private final LifecycleOwner owner;
    private String url;
    private File file;
    private volatile boolean destroyed;

    public DownloadRequest(LifecycleOwner owner) {
        this.owner = owner;
    }

    public DownloadRequest url(String url) {
        this.url = url;
        return this;
    }

    public DownloadRequest file(String path) {
        return file(new File(path));
    }

    public DownloadRequest file(File file) {
        this.file = file;
        return this;
    }

    public void start() {
        // The request is always a GET built from the URL alone; this stub never reads the method
        // field. EasyHttp's download request instead sends with the method it is given.
        Request request = new Request.Builder().url(url).get().build();
        HttpRequest.whenDestroyed(owner, () -> destroyed = true);
        post(l -> l.onStart(file));
        HttpSetup.getInstance().getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    ResponseBody body = r.body();
                    if (!r.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + r.code() + " for " + url);
                    }
                    File dir = file.getParentFile();
                    if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
                        throw new IOException("cannot create " + dir);
                    }
                    long total = body.contentLength();
                    long done = 0;
                    int shown = -1;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                            done += n;
                            int progress = total > 0 ? (int) (done * 100 / total) : 0;
                            if (progress != shown) {
                                shown = progress;
                                post(l -> l.onProgress(file, progress));
                            }
                        }
                    }
                    if (shown != 100) {
                        post(l -> l.onProgress(file, 100));
                    }
                    post(l -> l.onComplete(file));
                    post(l -> l.onEnd(file));
                } catch (Exception e) {
                    fail(e);
                }
            }
        });
    }

    private void fail(Exception e) {
        file.delete();
        post(l -> l.onError(file, e));
        post(l -> l.onEnd(file));
    }

    private interface Step {
        void run(FileDownloadCallback listener);
    }

    private void post(Step step) {
        new Handler(Looper.getMainLooper()).post(() -> {
            FileDownloadCallback l = listener;
            if (l != null && (owner == null || !destroyed && owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED)) {
                step.run(l);
            }
        });
    }
}
