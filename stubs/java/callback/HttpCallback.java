// Stand-in for EasyHttp's OnHttpListener / HttpCallback (com.hjq.http.listener): the result listener of a request.
package callback;

import okhttp3.Call;

/**
 * Called on the main thread: onStart, then onSucceed or onFail, then onEnd.
 * Nothing is called once the request's LifecycleOwner is destroyed.
 */
public interface HttpCallback<T> {

    default void onStart(Call call) {}

    void onSucceed(T result);

    void onFail(Exception e);

    default void onEnd(Call call) {}
}
