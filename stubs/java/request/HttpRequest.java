// Stand-in for EasyHttp's PostRequest (com.hjq.http.request): posts one API object to the installed server with OkHttp.
package request;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import callback.HttpCallback;
import network.BodyType;
import network.HttpHeaders;
import network.HttpParams;
import network.HttpSetup;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The API object's fields (as Gson names them; null fields left out) become the parameters, the
 * interceptor may rewrite them, and they are posted as a form to host + path + api.getApi(). The
 * answer goes through the handler to the callback on the main thread, unless the owner is
 * destroyed by then (its ON_DESTROY is noted: a removed Fragment's lifecycle starts over).
 */
public final class HttpRequest {

    private static final String TAG = "HttpRequest";
    private static final Gson GSON = new Gson();

    private final LifecycleOwner owner;
    private RequestApi api;
    private volatile boolean destroyed;

    public HttpRequest(LifecycleOwner owner) {
        this.owner = owner;
    }

    public HttpRequest api(RequestApi api) {
        this.api = api;
        return this;
    }

    /** Same as {@link #request}: sends in the background and answers on the main thread. */
    public void execute(HttpCallback<?> callback) {
        request(callback);
    }

    public void request(HttpCallback<?> callback) {
        HttpSetup setup = HttpSetup.getInstance();
        HttpParams params = new HttpParams();
        JsonElement fields = GSON.toJsonTree(api);
        if (fields.isJsonObject()) {
            for (Map.Entry<String, JsonElement> field : fields.getAsJsonObject().entrySet()) {
                params.put(field.getKey(), field.getValue());
            }
        }
        if (setup.interceptor != null) {
            setup.interceptor.interceptArguments(api, params, new HttpHeaders());
        }
        if (setup.server.getBodyType() != BodyType.FORM) {
            throw new IllegalStateException("only FORM bodies are supported");
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> param : params.getParams().entrySet()) {
            Object value = param.getValue();
            if (value instanceof JsonPrimitive) {
                value = ((JsonPrimitive) value).getAsString();
            }
            form.add(param.getKey(), String.valueOf(value));
        }
        String url = setup.server.getHost() + setup.server.getPath() + api.getApi();
        Request request = new Request.Builder().url(url).post(form.build()).build();
        if (setup.logEnabled) {
            Log.d(TAG, "POST " + url + " " + params.getParams());
        }
        @SuppressWarnings("unchecked")
        HttpCallback<Object> listener = (HttpCallback<Object>) callback;
        Type type = resultType(callback.getClass());
        Call call = setup.getClient().newCall(request);
        whenDestroyed(owner, () -> destroyed = true);
        post(() -> listener.onStart(call));
        send(setup, call, 0, listener, type);
    }

    private void send(HttpSetup setup, Call call, int attempt, HttpCallback<Object> listener, Type type) {
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                if (attempt < setup.getRetryCount() && !c.isCanceled() && alive()) {
                    send(setup, c.clone(), attempt + 1, listener, type);
                    return;
                }
                Exception error = failure(setup, e);
                post(() -> listener.onFail(error));
                post(() -> listener.onEnd(c));
            }

            @Override
            public void onResponse(Call c, Response response) {
                try {
                    Object result = setup.handler.requestSuccess(api, response, type);
                    if (setup.logEnabled) {
                        Log.d(TAG, api.getApi() + " -> " + GSON.toJson(result));
                    }
                    post(() -> listener.onSucceed(result));
                } catch (Exception e) {
                    Exception error = failure(setup, e);
                    post(() -> listener.onFail(error));
                } finally {
                    response.close();
                }
                post(() -> listener.onEnd(c));
            }
        });
    }

    /** The handler's exception for {@code e}; {@code e} itself if the handler throws. */
    private Exception failure(HttpSetup setup, Exception e) {
        try {
            return setup.handler.requestFail(api, e);
        } catch (RuntimeException ignored) {
            return e;
        }
    }

    private boolean alive() {
        return owner == null || !destroyed && owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED;
    }

    /** Runs {@code then} at the owner's ON_DESTROY; the observer is added on the main thread. */
    static void whenDestroyed(LifecycleOwner owner, Runnable then) {
        if (owner == null) {
            return;
        }
        Runnable watch = () -> owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                then.run();
            }
        });
        if (Looper.myLooper() == Looper.getMainLooper()) {
            watch.run();
        } else {
            new Handler(Looper.getMainLooper()).post(watch);
        }
    }

    private void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (alive()) {
                r.run();
            }
        });
    }

    /** The T of the HttpCallback&lt;T&gt; that {@code c} implements; Object when it is not given. */
    private static Type resultType(Class<?> c) {
        for (Class<?> k = c; k != null && k != Object.class; k = k.getSuperclass()) {
            List<Type> supers = new ArrayList<>(Arrays.asList(k.getGenericInterfaces()));
            supers.add(k.getGenericSuperclass());
            for (Type t : supers) {
                if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == HttpCallback.class) {
                    Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
                    return arg instanceof Class || arg instanceof ParameterizedType ? arg : Object.class;
                }
            }
        }
        return Object.class;
    }
}
