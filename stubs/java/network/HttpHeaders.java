// Stand-in for EasyHttp's HttpHeaders (com.hjq.http.model): the headers handed to the interceptor (the app adds none).
package network;

public final class HttpHeaders {
}
