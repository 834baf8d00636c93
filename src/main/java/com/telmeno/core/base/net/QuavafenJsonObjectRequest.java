/*
 * Volley request that sends the body as JSON text, adds one extra header holding the given string,
 * and parses the UTF-8 response into a JSONObject. At delivery it compares a code field with the
 * expected success code. A match passes only the nested data object to the listener. Any other
 * code becomes a QuavafenServerError carrying the response's code and message, sent to the error
 * listener. Volley parses on its network thread before deliverResponse runs on the delivery
 * thread.
 */
package com.telmeno.core.base.net;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.quavafen.template.StringDecoder;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * 明文 JSON 请求：请求头放在一个头字段中；响应码等于成功码时分发业务数据，否则分发服务端错误
 */
public class QuavafenJsonObjectRequest extends JsonRequest<JSONObject> {
    private final String mHeaderStr;
    private final int mSuccessCode;

    public QuavafenJsonObjectRequest(int method, String url, JSONObject requestData,
                                     String headerStr, Response.Listener<JSONObject> listener,
                                     Response.ErrorListener errorListener) {
        // The default success code is 0.
        this(method, url, requestData, headerStr, listener, errorListener, 0);
    }

    public QuavafenJsonObjectRequest(int method, String url, JSONObject requestData,
                                     String headerStr, Response.Listener<JSONObject> listener,
                                     Response.ErrorListener errorListener, int successCode) {
        // Null request data means no body is sent.
        super(method, url, requestData != null ? requestData.toString() : null, listener, errorListener);
        this.mHeaderStr = headerStr;
        this.mSuccessCode = successCode;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Base headers are copied into a new map so the extra entry can be added.
        Map<String, String> headers = new HashMap<>(super.getHeaders());
        // The header is added only when a non-empty string was supplied.
        if (!TextUtils.isEmpty(mHeaderStr)) {
            headers.put(StringDecoder.decode(""), mHeaderStr);
        }
        return headers;
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // Response bytes are always read as UTF-8, whatever charset the headers declare.
            String json = new String(response.data, StandardCharsets.UTF_8);
            return Response.success(new JSONObject(json), HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            // Invalid JSON becomes a ParseError that reaches the error listener.
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        // optInt returns 0 when the code field is missing or not numeric, so with the default
        // success code 0 such a response counts as success, while a code of 500 does not.
        int code = response.optInt(StringDecoder.decode(""));
        if (code == mSuccessCode) {
            JSONObject data = response.optJSONObject(StringDecoder.decode(""));
            // Missing or non-object data is replaced with an empty object, so the listener never
            // receives null.
            super.deliverResponse(data != null ? data : new JSONObject());
        } else {
            QuavafenServerError error = new QuavafenServerError();
            error.setErrorCode(code);
            // The server's message text, or an empty string when it is absent.
            error.setMessage(response.optString(StringDecoder.decode("")));
            deliverError(error);
        }
    }
}
