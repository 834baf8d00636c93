/*
 * Final wrapper holding the one Volley Request passed to its constructor.
 */
package unnamed;

import com.android.volley.Request;

/**
 * A request sent through {@link ApiRequestBuilder#request}.
 */
public final class ApiCall {

    private final Request<?> request;

    public ApiCall(Request<?> request) {
        this.request = request;
    }
}
