// Stand-in for EasyHttp's HttpMethod (com.hjq.http.model): the HTTP method of a download.
package network;

public enum HttpMethod {
    GET
}
