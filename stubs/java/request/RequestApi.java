// Stand-in for EasyHttp's IRequestApi (com.hjq.http.config): the API object whose path the request posts to.
package request;

public interface RequestApi {

    /** Path of the API below the server's host + path, e.g. "user/login". */
    String getApi();
}
