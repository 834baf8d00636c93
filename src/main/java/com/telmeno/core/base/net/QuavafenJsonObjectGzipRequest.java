/*
 * Sends a JSON request whose body is GZIP-compressed. The parent request builds the normal body
 * and header map, and this subclass compresses that body and adds one header entry on top of the
 * parent's headers. Both constructors pass everything to the parent; the second also forwards a
 * business success code.
 */
package com.telmeno.core.base.net;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.telmeno.core.base.utils.FileUtil;
import com.quavafen.template.StringDecoder;

import java.util.Map;

import org.json.JSONObject;

/**
 * 请求体经 GZIP 压缩的 JSON 请求
 */
public class QuavafenJsonObjectGzipRequest extends QuavafenJsonObjectRequest {

    public QuavafenJsonObjectGzipRequest(int method, String url, JSONObject requestData,
                                         String headerStr, Response.Listener<JSONObject> listener,
                                         Response.ErrorListener errorListener) {
        super(method, url, requestData, headerStr, listener, errorListener);
    }

    @Override
    public byte[] getBody() {
        // Compresses whatever bytes the parent produces, so all body-building logic stays in the
        // parent.
        return FileUtil.getGZIPBytes(super.getBody());
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = super.getHeaders();
        headers.put(StringDecoder.decode(""), StringDecoder.decode(""));
        return headers;
    }

    public QuavafenJsonObjectGzipRequest(int method, String url, JSONObject requestData,
                                         String headerStr, Response.Listener<JSONObject> listener,
                                         Response.ErrorListener errorListener, int successCode) {
        super(method, url, requestData, headerStr, listener, errorListener, successCode);
    }
}
