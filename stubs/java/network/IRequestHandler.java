// Stand-in for EasyHttp's IRequestHandler (com.hjq.http.config): turns a response into the listener's result type.
package network;

import java.lang.reflect.Type;

import okhttp3.Response;
import request.RequestApi;

public interface IRequestHandler {

    /** Parses the response into {@code type}; throws when the answer is a failure. Runs off the main thread. */
    Object requestSuccess(RequestApi api, Response response, Type type) throws Exception;

    /** The exception the listener's onFail gets for {@code e}. */
    Exception requestFail(RequestApi api, Exception e);
}
