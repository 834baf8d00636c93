/*
 * Sends JSON requests whose body is encoded with EncodeUtils and whose response is decoded back
 * before use. A builder from requestBuilder collects the method, URL and data. build fills in
 * defaults, and createRequest turns the result into a Volley request with logging wrappers and a
 * retry policy. The inner request decodes the raw body and reads a code from the response
 * envelope. It then either passes a data field on as a JSONObject or raises a QuavafenServerError
 * carrying the code and message, and both outcomes end at the listeners held by the outer request.
 */
package com.telmeno.core.base.net;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.telmeno.core.base.utils.log.LogUtils;
import com.telmeno.core.encode.EncodeUtils;
import com.quavafen.template.StringDecoder;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求体加密、响应解密的 JSON 请求
 */
public final class SecurityNetRequest extends AbstractNetRequest<SecurityNetRequest, JSONObject> {


    protected SecurityNetRequest(AbstractNetRequestBuilder<SecurityNetRequest, JSONObject> builder) {
        super(builder);
        // Runs after the base constructor, so the success code compared with each response's code
        // starts at 0 here, replacing any value the base constructor assigned.
        this.mSuccessCode = 0;
    }

    /**
     * Logs the request and response when logging is on, then forwards to the listener if one is
     * set; with a null listener the result is dropped.
     */
    private void notifySuccess(String tag, JSONObject response) {
        if (LogUtils.isLogEnable()) {
            LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode(""));
            LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode(""));
            LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode("") + mMethod);
            LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode("") + mRequestUrl);
            LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode("") + ((mRequestData != null) ? mRequestData.toString() : ""));
            LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode("") + tag);
            LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode("") + ((response != null) ? response.toString() : ""));
            LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        if (mListener != null) {
            mListener.onResponse(response);
        }
    }

    /**
     * Mirrors notifySuccess for errors, logging the error message instead of a response body.
     */
    private void notifyError(String tag, VolleyError error) {
        if (LogUtils.isLogEnable()) {
            LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode(""));
            LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode(""));
            LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode("") + mMethod);
            LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode("") + mRequestUrl);
            LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode("") + ((mRequestData != null) ? mRequestData.toString() : ""));
            LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode("") + tag);
            LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode("") + ((error != null) ? error.getMessage() : ""));
            LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        if (mErrorListener != null) {
            mErrorListener.onErrorResponse(error);
        }
    }

    public static AbstractNetRequestBuilder<SecurityNetRequest, JSONObject> requestBuilder(Context context) {
        return new SecurityBuilder(context, NetWorker.getRequestQueue(context));
    }


    @Override
    protected Request<?> createRequest(final String tag, JSONObject requestData) {
        // Both lambdas capture tag, so the logs written on completion can be matched to this
        // request.
        Response.Listener<JSONObject> listener = response -> notifySuccess(tag, response);

        Response.ErrorListener errorListener = error -> notifyError(tag, error);

        SecurityJsonObjectRequest request = new SecurityJsonObjectRequest(mMethod, mRequestUrl,
                requestData, tag, listener, errorListener, mSuccessCode);
        // A caller-set policy wins; otherwise the timeout is 30000 ms with Volley's default retry
        // count and backoff multiplier.
        if (mDefaultRetryPolicy != null) {
            request.setRetryPolicy(mDefaultRetryPolicy);
        } else {
            // 设置超时时间为30s
            request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        }
        if (LogUtils.isLogEnable()) {
            LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode(""));
            LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode(""));
            LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode("") + mMethod);
            LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode("") + mRequestUrl);
            // An array payload, when present, is logged in place of the object, although the
            // request itself is built from requestData.
            if (mRequestArray != null) {
                LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode("") + mRequestArray.toString());
            } else {
                LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode("") + ((mRequestData != null) ? mRequestData.toString() : ""));
            }
            LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode("") + tag);
            LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        return request;
    }


    private static class SecurityBuilder extends
            AbstractNetRequestBuilder<SecurityNetRequest, JSONObject> {

        protected SecurityBuilder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        @Override
        public SecurityNetRequest build() {
            // Missing data becomes an empty object, so the inner request can always call toString
            // on it; a missing URL instead fails at once with IllegalArgumentException.
            if (mRequestData == null) {
                mRequestData = new JSONObject();
            }
            if (mRequestUrl == null) {
                throw new IllegalArgumentException(StringDecoder.decode(""));
            }
            return new SecurityNetRequest(this);
        }
    }

    /**
     * Carries the wire body and the response as strings and converts them to JSONObject only at
     * the edges, so encoding and decoding work on text.
     */
    private static class SecurityJsonObjectRequest extends JsonRequest<String> {

        /**
         * 业务响应码
         */
        public static final int STATUS_SUCCESS = 0;

        private String mHeaderStr;

        private int mSuccessCode = STATUS_SUCCESS;

        public SecurityJsonObjectRequest(int method, String url, JSONObject requestData,
                                         String headerStr, Response.Listener<JSONObject> listener,
                                         Response.ErrorListener errorListener, int successCode) {
            // The body is the encoded JSON text. The adapter listener parses the delivered string
            // into a JSONObject and, if parsing fails, reports a VolleyError to the error listener
            // instead.
            super(method, url, EncodeUtils.encode(requestData.toString()),
                    response -> {
                        if (listener != null) {
                            try {
                                listener.onResponse(new JSONObject(response));
                            } catch (JSONException e) {
                                errorListener.onErrorResponse(new VolleyError(e));
                            }
                        }
                    }, errorListener);
            if (LogUtils.isLogEnable()) {
                LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode("") + EncodeUtils.encode(requestData.toString()));
            }
            mSuccessCode = successCode;
            mHeaderStr = headerStr;

            {//去掉请求头数据中的指定字段
                // Removes one field from the header JSON before it is sent; if the header string
                // is not valid JSON, it is kept unchanged.
                try {
                    JSONObject headJson = new JSONObject(headerStr);
                    if (headJson.has(StringDecoder.decode(""))) {
                        headJson.remove(StringDecoder.decode(""));
                        mHeaderStr = headJson.toString();
                    }
                } catch (JSONException ignored) {
                }
            }
        }

        @Override
        public String getBodyContentType() {
            return StringDecoder.decode("");
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            // A non-empty header string replaces the default headers entirely with a map holding
            // just that one entry.
            if (!TextUtils.isEmpty(mHeaderStr)) {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put(StringDecoder.decode(""), mHeaderStr);
                return headers;
            }
            return super.getHeaders();
        }

        @Override
        protected Response<String> parseNetworkResponse(
                NetworkResponse response) {
            try {
                // Decodes the raw bytes, read with the platform default charset, into plain JSON
                // text; any decode failure becomes a ParseError delivered to the error listener.
                return Response.success(EncodeUtils.decode(new String(response.data)),
                        HttpHeaderParser.parseCacheHeaders(response));
            } catch (Exception e) {
                return Response.error(new ParseError(e));
            }
        }

        /**
         * 响应码与成功码一致时分发业务数据，否则分发服务端错误
         */
        @Override
        protected void deliverResponse(String response) {
            LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("") + response);
            try {
                //处理服务端请求错误
                JSONObject rep = new JSONObject(response);
                // optInt returns 0 for a missing code, which matches the default success code 0,
                // so a response without a code counts as success.
                int code = rep.optInt(StringDecoder.decode(""));
                if (code == mSuccessCode) {
                    // Passes only the data field onward. optString gives an empty string when that
                    // field is absent, which then fails JSON parsing in the adapter listener and
                    // reaches the error listener.
                    super.deliverResponse(rep.optString(StringDecoder.decode("")));
                } else {
                    String msg = rep.optString(StringDecoder.decode(""));
                    // Any other code becomes a QuavafenServerError, which callers such as
                    // RequestUtil recognise by its type in order to read the code.
                    QuavafenServerError error = new QuavafenServerError();
                    error.setErrorCode(code);
                    error.setMessage(msg);
                    deliverError(error);
                }
            } catch (Exception e) {
                if (LogUtils.isLogEnable()) {
                    e.printStackTrace();
                }
                ParseError error = new ParseError(e);
                // Copying the stack trace makes the ParseError point at where parsing the envelope
                // failed rather than at this line.
                error.setStackTrace(e.getStackTrace());
                deliverError(error);
            }
        }
    }
}
