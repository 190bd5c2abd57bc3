// Stand-in for EasyHttp's HttpParams (com.hjq.http.model): the parameters of one request, in order.
package network;

import java.util.LinkedHashMap;
import java.util.Map;

public final class HttpParams {

    private final Map<String, Object> params = new LinkedHashMap<>();

    public void put(String key, Object value) {
        if (key != null && value != null) {
            params.put(key, value);
        }
    }

    /** The live map: changes to it change the request. */
    public Map<String, Object> getParams() {
        return params;
    }
}
