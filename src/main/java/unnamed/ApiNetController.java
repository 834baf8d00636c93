/*
 * Builds JSON request bodies for two POST calls and sends them through the inherited request
 * builder, passing the caller's success and failure listeners to the built request. URLs come from
 * the base controller's getUrl. Any exception raised while building or sending is logged under
 * logTag and not rethrown, so in that case the method returns without calling either listener
 * itself.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.telmeno.core.base.net.BaseNetController;
import com.telmeno.core.base.utils.log.LogUtils;
import com.quavafen.template.StringDecoder;

import org.json.JSONObject;

public class ApiNetController extends BaseNetController {

    private static final String logTag = StringDecoder.decode("");

    private static final String endpointPath = StringDecoder.decode("");

    protected ApiNetController(Context context) {
        super(context);
    }


    @Override
    protected String getFunName() {
        return StringDecoder.decode("");
    }

    /**
     * Puts value1, timestamp and value2 into one JSON object and posts it to the URL resolved from
     * endpointPath.
     */
    void postRequestWithParams(long timestamp, int value1, int value2, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String targetUrl = getUrl(endpointPath);
        try {
            JSONObject jsonReq = new JSONObject();
            jsonReq.put(StringDecoder.decode(""), value1);
            jsonReq.put(StringDecoder.decode(""), timestamp);
            jsonReq.put(StringDecoder.decode(""), value2);
            // The chain sets the URL, body, callbacks and POST method before build() creates the
            // request and request() dispatches it.
            requestBuilder()
                    .Url(targetUrl)
                    .Json(jsonReq)
                    .Success(listener)
                    .Fail(errorListener)
                    .Method(Request.Method.POST)
                    .build().request();
        } catch (Exception e) {
            LogUtils.loge(logTag, e);
            e.printStackTrace();
        }

    }

    /**
     * Follows the same flow with a single string field, posted to its own path rather than
     * endpointPath, and on failure only logs the exception.
     */
    void postSingleParam(String value1, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String targetUrl = getUrl(StringDecoder.decode(""));
        try {
            JSONObject jsonReq = new JSONObject();
            jsonReq.put(StringDecoder.decode(""), value1);
            requestBuilder()
                    .Url(targetUrl)
                    .Json(jsonReq)
                    .Success(listener)
                    .Fail(errorListener)
                    .Method(Request.Method.POST)
                    .build().request();
        } catch (Exception e) {
            LogUtils.loge(logTag, e);
        }
    }


}
