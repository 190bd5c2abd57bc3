// Stand-in for EasyHttp's BodyType (com.hjq.http.model): how request parameters are sent.
package network;

public enum BodyType {
    /** application/x-www-form-urlencoded */
    FORM
}
