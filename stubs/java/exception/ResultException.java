// Stand-in for EasyHttp's ResultException (com.hjq.http.exception): the server answered, but not with success.
package exception;

public class ResultException extends Exception {

    private final Object data;

    public ResultException(String message, Object data) {
        super(message);
        this.data = data;
    }

    /** The parsed answer (the app's HttpData). */
    public Object getData() {
        return data;
    }
}
