/*
 * Concrete GET request. Its builder requires a URL, and the request it builds wraps Volley's
 * StringRequest. The raw response string or the error goes to the listeners, after the request
 * details are logged when logging is on. The signed header is passed into both delivery paths so
 * they can log it.
 */
package com.telmeno.core.base.net;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.telmeno.core.base.utils.log.LogUtils;
import com.quavafen.template.StringDecoder;

import org.json.JSONObject;

/**
 * U is String, so success listeners receive the response text unparsed.
 */
public final class GETNetRequest extends AbstractNetRequest<GETNetRequest,String>{

    protected GETNetRequest(AbstractNetRequestBuilder<GETNetRequest,String> builder) {
        super(builder);
    }

    @Override
    protected Request<?> createRequest(final String header, JSONObject body) {

        // Volley calls these listeners through its response delivery, which by default posts to
        // the main thread.
        return new StringRequest(Request.Method.GET,this.mRequestUrl,new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                deliverResponse(header,response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                deliverError(header,error);
            }
        });
    }
    private void deliverResponse(String header,final String response) {
        // The whole logging block is skipped when logging is off, so none of these strings are
        // built then.
        if (LogUtils.isLogEnable()) {
            LogUtils.logv(TAG,StringDecoder.decode("") );
            LogUtils.logv(TAG,StringDecoder.decode("") );
            LogUtils.logv(TAG,StringDecoder.decode("") + this.mMethod);
            LogUtils.logv(TAG,StringDecoder.decode("") + this.mRequestUrl);
            LogUtils.logv(TAG,StringDecoder.decode("") + (this.mRequestData != null ? this.mRequestData.toString() : ""));
            LogUtils.logv(TAG,StringDecoder.decode("") + header);
            LogUtils.logv(TAG,StringDecoder.decode("") + (response != null ? response.toString() : ""));
            LogUtils.logv(TAG,StringDecoder.decode("") );
        }
        // A missing listener is allowed; the response is then dropped after logging.
        if (this.mListener != null) {
            this.mListener.onResponse(response);
        }
    }
    private void deliverError(String header,final VolleyError error) {
        if (LogUtils.isLogEnable()) {
            LogUtils.logv(TAG, StringDecoder.decode("") );
            LogUtils.logv(TAG, StringDecoder.decode(""));
            LogUtils.logv(TAG, StringDecoder.decode("")+ this.mMethod);
            LogUtils.logv(TAG,StringDecoder.decode("") + this.mRequestUrl);
            LogUtils.logv(TAG,StringDecoder.decode("") + (this.mRequestData != null ? this.mRequestData.toString() : ""));
            LogUtils.logv(TAG,StringDecoder.decode("")+header);
            LogUtils.logv(TAG,StringDecoder.decode("")+ (error != null ? error.getMessage() : ""));
            LogUtils.logv(TAG, StringDecoder.decode(""));
        }
        // A missing error listener is allowed too; the error is passed on exactly as Volley
        // delivered it.
        if (this.mErrorListener != null) {
            this.mErrorListener.onErrorResponse(error);
        }
    }

    /**
     * The queue comes from NetWorker for the given context.
     */
    public static AbstractNetRequestBuilder<GETNetRequest, String> requestBuilder(Context context) {
        return new GETNetBuilder(context, NetWorker.getRequestQueue(context));
    }

    private static class GETNetBuilder extends AbstractNetRequestBuilder<GETNetRequest, String> {

        protected GETNetBuilder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        @Override
        public GETNetRequest build() {
            // A missing URL fails at build() rather than when the request runs; an empty string
            // still passes this check.
            if (mRequestUrl == null)
                throw new IllegalArgumentException(StringDecoder.decode(""));
            return new GETNetRequest(this);
        }
    }

}
