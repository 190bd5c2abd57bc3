/*
 * Shares one OkHttpClient through the static INSTANCE. getClient creates a default client on first
 * use, unless setClient has already supplied one, and every later call returns that client.
 */
package app.image;

import okhttp3.OkHttpClient;

import androidx.annotation.NonNull;

/**
 * The HTTP client holder
 */
public class HttpClientHolder {

    public static final HttpClientHolder INSTANCE = new HttpClientHolder();

    public HttpClientHolder() {
    }

    public OkHttpClient client;

    public @NonNull
    OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    public void setClient(@NonNull OkHttpClient client) {
        this.client = client;
    }
}
