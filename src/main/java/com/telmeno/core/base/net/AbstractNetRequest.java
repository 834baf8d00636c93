/*
 * Base for requests that a fluent builder configures and that end up in a Volley RequestQueue. A
 * subclass builder collects the URL, the body as an object or an array, the listeners, the method
 * and the retry policy, and build() passes itself to the constructor, which copies them. request()
 * then signs a header made from the head JSON, builds the body from the params, lets the subclass
 * wrap both in a Volley Request, and enqueues it.
 */
package com.telmeno.core.base.net;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.telmeno.core.base.utils.TimeCompat;
import com.telmeno.core.encode.EncodeUtils;
import com.quavafen.template.StringDecoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The self-referencing T lets each builder's build() return the concrete request type; U is the
 * type the success listener receives.
 */
public abstract class AbstractNetRequest<T extends AbstractNetRequest<T,U>,U> {
    protected static final String TAG = StringDecoder.decode("");
    protected JSONArray mRequestArray;
    protected Context mContext;
    protected RequestQueue mRequestQueue;
    protected DefaultRetryPolicy mDefaultRetryPolicy;
    protected Response.ErrorListener mErrorListener;
    protected Response.Listener<U> mListener;
    protected JSONObject mRequestData;
    @NonNull
    protected String mRequestUrl;
    protected int mMethod;
    protected int mSuccessCode;

    protected  AbstractNetRequest(AbstractNetRequestBuilder<T, U> builder){
        this.mRequestData = builder.mRequestData;
        this.mRequestArray = builder.mRequestArray;
        this.mRequestUrl = builder.mRequestUrl;
        this.mListener = builder.mListener;
        this.mErrorListener = builder.mErrorListener;
        this.mContext = builder.mContext;
        this.mDefaultRetryPolicy = builder.mDefaultRetryPolicy;
        this.mRequestQueue = builder.mRequestQueue;
        this.mMethod = builder.mMethod;
        this.mSuccessCode = builder.mSuccessCode;
    }


    /**
     * Final, so every subclass goes through the same header and body preparation; if the header
     * throws JSONException, the trace is printed, nothing is enqueued and neither listener is
     * called.
     */
    public final void request(){
        try {
            // The header is always signed here with the non-AES-256 scheme (false).
            Request<?> request = createRequest(transformHearer(false), transformJson());
            mRequestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    protected abstract Request<?> createRequest(String header,JSONObject body);

    /**
     * The time field is added before signing, so it is part of the JSON the signer receives; the
     * signature is added afterwards, and SecureVerifier gets the finished object before it becomes
     * a string.
     */
    protected String transformHearer(boolean useAes256) throws JSONException {
        JSONObject pheadJson = NetSeverUtils.getPheadJson(this.mContext);
        pheadJson.put(StringDecoder.decode(""), TimeCompat.currentTimeMillis());
        String sign;
        if(useAes256)  {
            sign = EncodeUtils.encodeSignAes256(pheadJson);
        }else {
            sign = EncodeUtils.encodeSign(pheadJson);
        }

        pheadJson.put(StringDecoder.decode(""),sign );
        SecureVerifier.SecureVerifyAdHead(pheadJson);

        return pheadJson.toString();
    }

    protected JSONObject transformJson() {
        // A non-empty array wins; a null or empty array falls back to the JSON object.
        return (this.mRequestArray != null && this.mRequestArray.length() > 0) ? NetSeverUtils.getParamJsonArray(this.mRequestArray) : NetSeverUtils.getParamJsonObject(this.mRequestData);
    }

    public static abstract class AbstractNetRequestBuilder<T extends AbstractNetRequest<T,U>,U>{
        protected JSONArray mRequestArray;
        protected Context mContext;
        protected RequestQueue mRequestQueue;
        protected DefaultRetryPolicy mDefaultRetryPolicy;
        protected Response.ErrorListener mErrorListener;
        protected Response.Listener<U> mListener;
        protected JSONObject mRequestData;
        protected String mRequestUrl;
        /**
         * Default 1 is Volley's Request.Method.POST.
         */
        protected int mMethod = 1;
        protected int mSuccessCode;

        /**
         * Context and queue are required up front; every other field is optional and set through
         * the chained setters below.
         */
        protected AbstractNetRequestBuilder(Context context, RequestQueue requestQueue){
            this.mContext = context;
            this.mRequestQueue = requestQueue;
        }

        public AbstractNetRequestBuilder<T,U> Fail(Response.ErrorListener listener) {
            this.mErrorListener = listener;
            return this;
        }

        public AbstractNetRequestBuilder<T,U> Json(JSONObject requestData) {
            this.mRequestData = requestData;
            return this;
        }

        public AbstractNetRequestBuilder<T,U> JsonArray(JSONArray jsonArray) {
            this.mRequestArray = jsonArray;
            return this;
        }

        public AbstractNetRequestBuilder<T,U> Method(int method) {
            this.mMethod = method;
            return this;
        }

        public AbstractNetRequestBuilder<T,U> Success(Response.Listener<U> listener) {
            this.mListener = listener;
            return this;
        }


        public AbstractNetRequestBuilder<T,U> SuccessCode(int code) {
            this.mSuccessCode = code;
            return this;
        }

        public AbstractNetRequestBuilder<T,U> Url(String url) {
            this.mRequestUrl = url;
            return this;
        }

        public AbstractNetRequestBuilder<T,U> retryPolicy(DefaultRetryPolicy defaultRetryPolicy) {
            this.mDefaultRetryPolicy = defaultRetryPolicy;
            return this;
        }

        /**
         * Subclasses check the collected fields here and pass this builder to the request
         * constructor.
         */
        public abstract T build();
    }
}
