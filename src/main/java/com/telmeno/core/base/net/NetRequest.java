/*
 * Builds and sends Volley requests whose body and header are JSON. A caller gets a builder from
 * requestBuilder, which binds the queue NetWorker returns for the context, sets the URL, body and
 * callbacks, then calls build() and either request() or requestOpen(). Each send builds a fresh
 * header string through transformHearer and a body through transformJson. createRequest then wraps
 * both in a JSON object request whose callbacks log the exchange before forwarding to the caller's
 * listeners. The finished request goes onto the shared queue.
 */
package com.telmeno.core.base.net;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.telmeno.core.base.utils.log.LogUtils;
import com.telmeno.core.encode.EncodeUtils;
import com.quavafen.template.StringDecoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NetRequest {

    /**
     * Tag for every verbose log line written by this class.
     */
    protected static final String TAG = StringDecoder.decode("");

    protected Context mContext;
    protected int mMethod;
    @NonNull protected String mRequestUrl;
    protected JSONObject mRequestData;

    protected JSONArray mRequestArray;

    protected Response.Listener<JSONObject> mListener;
    protected Response.ErrorListener mErrorListener;
    protected DefaultRetryPolicy mDefaultRetryPolicy; // 设置超时机制
    protected RequestQueue mRequestQueue; // 请求队列
    /**
     * Passed unchanged to the request constructor in createRequest; the builder defaults it to 0.
     */
    protected int mSuccessCode;

    /**
     * Copies every builder field by reference, so a JSONObject or JSONArray the caller later
     * changes is the same object this request reads when it is sent.
     */
    protected NetRequest(NetRequestBuilder builder) {
        mRequestData = builder.mRequestData;
        mRequestArray = builder.mRequestArray;
        mRequestUrl = builder.mRequestUrl;
        mListener = builder.mListener;
        mErrorListener = builder.mErrorListener;
        mContext = builder.mContext;
        mDefaultRetryPolicy = builder.mDefaultRetryPolicy;
        mRequestQueue = builder.mRequestQueue;
        mMethod = builder.mMethod;
        mSuccessCode = builder.mSuccessCode;
    }

    public static NetRequestBuilder requestBuilder(Context context) {
        return NetRequestBuilder.createBuilder(context, NetWorker.getRequestQueue(context));
    }

    /**
     * requestTag is the header string built for this send, so the log pairs each response with the
     * header that produced it. A null listener means the response is logged and then dropped.
     */
    private void deliverSuccess(String requestTag, JSONObject response) {
        LogUtils.logv(TAG, StringDecoder.decode(""));
        LogUtils.logv(TAG, StringDecoder.decode(""));
        LogUtils.logv(TAG, StringDecoder.decode("") + mMethod);
        LogUtils.logv(TAG, StringDecoder.decode("") + mRequestUrl);
        LogUtils.logv(TAG,
                StringDecoder.decode("") + (mRequestData == null ? "" : mRequestData.toString()));
        LogUtils.logv(TAG, StringDecoder.decode("") + requestTag);
        LogUtils.logv(TAG, StringDecoder.decode("") + (response == null ? "" : response.toString()));
        LogUtils.logv(TAG, StringDecoder.decode(""));

        if (mListener != null) {
            mListener.onResponse(response);
        }
    }

    /**
     * A null error is logged as an empty message but still passed to the error listener when one
     * is set.
     */
    private void deliverError(String requestTag, VolleyError error) {
        LogUtils.logv(TAG, StringDecoder.decode(""));
        LogUtils.logv(TAG, StringDecoder.decode(""));
        LogUtils.logv(TAG, StringDecoder.decode("") + mMethod);
        LogUtils.logv(TAG, StringDecoder.decode("") + mRequestUrl);
        LogUtils.logv(TAG,
                StringDecoder.decode("") + (mRequestData == null ? "" : mRequestData.toString()));
        LogUtils.logv(TAG, StringDecoder.decode("") + requestTag);
        LogUtils.logv(TAG, StringDecoder.decode("") + (error == null ? "" : error.getMessage()));
        LogUtils.logv(TAG, StringDecoder.decode(""));

        if (mErrorListener != null) {
            mErrorListener.onErrorResponse(error);
        }
    }

    /**
     * Both callbacks capture headerData, so the success and error logs show the exact header of
     * this request rather than a rebuilt one.
     */
    protected Request<?> createRequest(String headerData, JSONObject requestJson) {
        Request<JSONObject> request = new QuavafenJsonObjectRequest(mMethod, mRequestUrl, requestJson, headerData,
                response -> {
                    deliverSuccess(headerData, response);
                }
                , error -> {
            deliverError(headerData, error);

        }, mSuccessCode);

        if (mDefaultRetryPolicy != null) {
            request.setRetryPolicy(mDefaultRetryPolicy);
        } else {
            // With no policy from the builder, Volley waits 30000 ms and retries once. A backoff
            // multiplier of 1 grows the timeout by its own size, so the retry waits 60000 ms.
            request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1f));
        }

        LogUtils.logv(TAG, StringDecoder.decode(""));
        LogUtils.logv(TAG, StringDecoder.decode(""));
        LogUtils.logv(TAG, StringDecoder.decode("") + mMethod);
        LogUtils.logv(TAG, StringDecoder.decode("") + mRequestUrl);
        // The array is logged whenever it is non-null. transformJson sends it only when it is also
        // non-empty, so an empty array is logged here while the body actually sent comes from
        // mRequestData.
        if (mRequestArray != null) {
            LogUtils.logv(TAG, StringDecoder.decode("") + mRequestArray.toString());
        } else {
            LogUtils.logv(TAG,
                    StringDecoder.decode("") + (mRequestData == null ? "" : mRequestData.toString()));
        }
        LogUtils.logv(TAG, StringDecoder.decode("") + headerData);
        LogUtils.logv(TAG, StringDecoder.decode(""));

        return request;
    }

    /**
     * If building the header throws JSONException, the trace is printed and nothing is queued.
     * Neither listener is called, so the caller gets no callback for that send.
     */
    public final void request() {
        try {
            Request<?> req = createRequest(transformHearer(false), transformJson());
            mRequestQueue.add(req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 使用 open 方式加密请求头
    public final void requestOpen() {
        try {
            Request<?> req = createRequest(transformHearer(true), transformJson());
            mRequestQueue.add(req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * The timestamp goes in before encoding, so the encoder sees it. The cipher is then stored in
     * the same object, and SecureVerifier receives that object before it is serialized.
     * requestOpen picks the open encoder; otherwise encodeHeader is used.
     */
    protected String transformHearer(boolean requestOpen) throws JSONException {
        JSONObject headerJson = NetSeverUtils.getPheadJson(mContext);
        headerJson.put(StringDecoder.decode(""), System.currentTimeMillis());
        String cipher = requestOpen ? EncodeUtils.encodeOpenHeader(headerJson) : EncodeUtils.encodeHeader(headerJson);
        headerJson.put(StringDecoder.decode(""), cipher);
        SecureVerifier.SecureVerifyAdHead(headerJson);
        return headerJson.toString();
    }

    /**
     * The array takes priority only when it holds at least one element. Otherwise the object body
     * is used, and build() guarantees that object is non-null.
     */
    protected JSONObject transformJson() {
        if (mRequestArray != null && mRequestArray.length() > 0) {
            JSONObject finalRequestJson = NetSeverUtils.getParamJsonArray(mRequestArray);
            return finalRequestJson;
        } else {
            JSONObject finalRequestJson = NetSeverUtils.getParamJsonObject(mRequestData);
            return finalRequestJson;
        }
    }

    /**
     * Defaults to POST and a success code of 0. The private constructor means instances come only
     * from createBuilder, which requestBuilder calls with the shared queue.
     */
    public static class NetRequestBuilder {
        private int mMethod = Request.Method.POST;
        private String mRequestUrl;
        private JSONObject mRequestData;
        private JSONArray mRequestArray;
        private Response.Listener<JSONObject> mListener;
        private Response.ErrorListener mErrorListener;
        private Context mContext;
        private DefaultRetryPolicy mDefaultRetryPolicy;
        private RequestQueue mRequestQueue;
        private int mSuccessCode = 0;


        private NetRequestBuilder(Context context) {
            mContext = context;
        }

        static NetRequestBuilder createBuilder(Context context, RequestQueue requestQueue) {
            NetRequestBuilder builder = new NetRequestBuilder(context);
            builder.mRequestQueue = requestQueue;
            return builder;
        }

        public NetRequestBuilder Method(int method) {
            this.mMethod = method;
            return this;
        }

        public NetRequestBuilder Url(String url) {
            this.mRequestUrl = url;
            return this;
        }

        public NetRequestBuilder Json(JSONObject requestData) {
            this.mRequestData = requestData;
            return this;
        }

        /**
         * A non-empty array set here replaces the Json body when the request is sent.
         */
        public NetRequestBuilder JsonArray(JSONArray requestArray) {
            this.mRequestArray = requestArray;
            return this;
        }

        public NetRequestBuilder Success(Response.Listener<JSONObject> listener) {
            this.mListener = listener;
            return this;
        }

        public NetRequestBuilder SuccessCode(int code) {
            this.mSuccessCode = code;
            return this;
        }

        public NetRequestBuilder Fail(Response.ErrorListener listener) {
            this.mErrorListener = listener;
            return this;
        }

        /**
         * Leaving this null keeps the 30000 ms, one-retry policy from createRequest.
         */
        public NetRequestBuilder retryPolicy(DefaultRetryPolicy defaultRetryPolicy) {
            this.mDefaultRetryPolicy = defaultRetryPolicy;
            return this;
        }

        /**
         * A missing URL fails here with IllegalArgumentException instead of when the request is
         * sent. A missing body becomes an empty object stored on the builder, so later builds from
         * the same builder share that instance.
         */
        public NetRequest build() {
            if (mRequestData == null) {
                mRequestData = new JSONObject();
            }

            if (mRequestUrl == null) {
                throw new IllegalArgumentException(StringDecoder.decode(""));
            }

            return new NetRequest(this);
        }
    }
}
