// Stand-in for EasyHttp's IRequestServer (com.hjq.http.config): where requests go and how their body is sent.
package network;

public interface IRequestServer {

    /** e.g. "http://api.example/" */
    String getHost();

    /** Appended to the host, e.g. "api/" */
    String getPath();

    BodyType getBodyType();
}
