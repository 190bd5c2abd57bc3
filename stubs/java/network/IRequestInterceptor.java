// Stand-in for EasyHttp's IRequestInterceptor (com.hjq.http.config): rewrites a request's parameters before it is sent.
package network;

import request.RequestApi;

public interface IRequestInterceptor {

    void interceptArguments(RequestApi api, HttpParams params, HttpHeaders headers);
}
