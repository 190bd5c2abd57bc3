// Stand-in for EasyHttp's EasyConfig (com.hjq.http): the process-wide HTTP setup that requests use.
package network;

import okhttp3.OkHttpClient;

public final class HttpSetup {

    private static volatile HttpSetup installed;

    private final OkHttpClient client;
    private int retryCount;

    public IRequestServer server;
    public IRequestHandler handler;
    public IRequestInterceptor interceptor;
    /** Logs each request and answer through android.util.Log. */
    public boolean logEnabled;

    public HttpSetup(OkHttpClient client) {
        this.client = client;
    }

    /** How often a request that failed with an I/O error is sent again. */
    public HttpSetup setRetryCount(int retryCount) {
        this.retryCount = Math.max(0, retryCount);
        return this;
    }

    /** Makes this the setup of all later requests. */
    public void install() {
        if (server == null || handler == null) {
            throw new IllegalStateException("server and handler must be set");
        }
        installed = this;
    }

    /** The installed setup; throws before install(). */
    public static HttpSetup getInstance() {
        HttpSetup setup = installed;
        if (setup == null) {
            throw new IllegalStateException("HttpSetup.install() was not called");
        }
        return setup;
    }

    public OkHttpClient getClient() {
        return client;
    }

    public int getRetryCount() {
        return retryCount;
    }
}
