/*
 * Sends a JSON request over one shared OkHttp client and hands the outcome to Volley-style
 * listeners on the UI thread. request builds a header from the common header JSON plus a timestamp
 * and a signature, wraps any payload in an outer object, encodes it as a POST body and enqueues
 * the call. The callback decodes the response, treats a zero status code as success and passes the
 * inner object to the listener. Otherwise it reports a server error, transport failure or parse
 * problem to the error listener. printError and printSuccess log the request details only when
 * logging is enabled.
 */
package com.telmeno.core.base.net.okhttp;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.telmeno.core.base.net.NetSeverUtils;
import com.telmeno.core.base.net.QuavafenServerError;
import com.telmeno.core.base.utils.log.LogUtils;
import com.telmeno.core.base.utils.thread.ThreadUtils;
import com.telmeno.core.encode.EncodeUtils;
import com.quavafen.template.StringDecoder;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class OkhttpNetRequest {
    protected static final String TAG = StringDecoder.decode("");

    /**
     * Single client shared by every request, so all calls reuse its connections and its event
     * listener.
     */
    private static OkHttpClient sOkHttpClient;

    /**
     * 构建OkHttpClient
     */
    public static OkHttpClient newOkHttpClient() {
        // Built on first use and then returned as is, so the 30-second connect timeout and retry
        // on connection failure apply to every later request.
        if (sOkHttpClient == null) {
            sOkHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS) // 连接超时时间
                    .eventListenerFactory(NetworkOkhttpListener.get())
                    .retryOnConnectionFailure(true)
                    .build();
        }
        return sOkHttpClient;
    }

    /**
     * Logs method, URL, payload, header string and exception message; a null payload is logged as
     * an empty string, and nothing happens while logging is disabled.
     */
    private static void printError(@NonNull Call call, String pHead,
                     JSONObject params, Exception e) {
        if (LogUtils.isLogEnable()) {
            LogUtils.logv(TAG, StringDecoder.decode(""));
            LogUtils.logv(TAG, StringDecoder.decode(""));
            Request request = call.request();
            LogUtils.logv(TAG, StringDecoder.decode("") + request.method());
            LogUtils.logv(TAG, StringDecoder.decode("") + request.url());
            LogUtils.logv(TAG, StringDecoder.decode("") + (params == null ? "" : params.toString()));
            LogUtils.logv(TAG, StringDecoder.decode("") + pHead);
            LogUtils.logv(TAG, StringDecoder.decode("") + e.getMessage());
            LogUtils.logv(TAG, StringDecoder.decode(""));
        }
    }

    /**
     * Same layout as printError but with the decoded result, and it is also used for non-zero
     * status replies, so those are logged in full.
     */
    private static void printSuccess(@NonNull Call call, String pHead,
                       JSONObject params, JSONObject result) {
        if (LogUtils.isLogEnable()) {
            LogUtils.logv(TAG, StringDecoder.decode(""));
            LogUtils.logv(TAG, StringDecoder.decode(""));
            Request request = call.request();
            LogUtils.logv(TAG, StringDecoder.decode("") + request.method());
            LogUtils.logv(TAG, StringDecoder.decode("") + request.url());
            LogUtils.logv(TAG, StringDecoder.decode("") + (params == null ? "" : params.toString()));
            LogUtils.logv(TAG, StringDecoder.decode("") + pHead);
            LogUtils.logv(TAG, StringDecoder.decode("") + result);
            LogUtils.logv(TAG, StringDecoder.decode(""));
        }
    }

    public static void request(Context context, String url, final JSONObject dataObject
            , final Response.Listener<JSONObject> listener, final Response.ErrorListener errorListener) {
        JSONObject pheadJson = NetSeverUtils.getPheadJson(context);
        try {
            // The timestamp goes in before signing so the signature covers it; the signature is
            // added afterwards and so is not part of what was signed. A JSONException is
            // swallowed, and the header may then go out without a signature.
            pheadJson.put(StringDecoder.decode(""), System.currentTimeMillis());
            String signature = EncodeUtils.sign(pheadJson);
            pheadJson.put(StringDecoder.decode(""), signature);
        } catch (JSONException e) {
        }
        final String headerStr = pheadJson.toString();
        Request.Builder builder = new Request.Builder()
                .url(url);

        Headers.Builder headersBuilder = new Headers.Builder();
        //添加Header
        headersBuilder.addUnsafeNonAscii(StringDecoder.decode(""), headerStr);
        builder.headers(headersBuilder.build());
        // Without data the builder keeps its default GET method; with data the request becomes a
        // POST.
        if (dataObject != null) {
            JSONObject param = new JSONObject();
            try {
                // The payload is nested under a single key of an outer object before the whole
                // text is encoded.
                param.put(StringDecoder.decode(""), dataObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
            String jsonString = param.toString();
            jsonString = EncodeUtils.encode(jsonString);
            builder.post(RequestBody.create(MediaType.parse(StringDecoder.decode("")), jsonString));
        }

        Request request = builder.build();

        // enqueue runs the call asynchronously, and its callbacks arrive on an OkHttp worker
        // thread, hence the hop to the UI thread before logging or calling listeners.
        newOkHttpClient().newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(@NonNull Call call, @NonNull final IOException e) {
                // 如果发生了错误并且错误监听器不为空的话回调该接口
                if (errorListener != null) {
                    // Only reached when an error listener exists; otherwise a transport failure is
                    // neither logged nor reported.
                    ThreadUtils.runInUIThread(() -> {
                        printError(call, headerStr, dataObject, e);
                        errorListener.onErrorResponse(new VolleyError(e.getMessage()));
                    });
                }
            }

            @Override
            public void onResponse(@NonNull final Call call, final @NonNull okhttp3.Response response) {
                try {
                    ResponseBody body = response.body();
                    if (body != null) {
                        // body.string() reads the whole body once; it is decoded and then parsed,
                        // and any failure here, including bad JSON, drops into the catch below.
                        final JSONObject result = new JSONObject(EncodeUtils.decode(body.string()));
                        int status_code = result.optInt(StringDecoder.decode(""));
                        // optInt returns 0 when the field is missing, so a reply without a status
                        // code is also treated as success.
                        if (status_code == 0) {
                            //请求成功
                            if (listener != null) {
                                // The listener receives only the object under one key of the
                                // result; optJSONObject gives null when that key is absent or not
                                // an object.
                                ThreadUtils.runInUIThread(() -> {
                                    printSuccess(call, headerStr, dataObject, result);
                                    // 访问成功后回调监听事件并将响应内容转化为json
                                    listener.onResponse(result.optJSONObject(StringDecoder.decode("")));
                                });
                            }
                        } else {
                            // Any non-zero code becomes a QuavafenServerError carrying that code
                            // and message; optString yields an empty string when the message is
                            // absent.
                            String status_msg = result.optString(StringDecoder.decode(""));
                            final QuavafenServerError quavafenServerError = new QuavafenServerError();
                            quavafenServerError.setErrorCode(status_code);
                            quavafenServerError.setMessage(status_msg);
                            if (errorListener != null) {
                                ThreadUtils.runInUIThread(() -> {
                                    printSuccess(call, headerStr, dataObject, result);
                                    errorListener.onErrorResponse(quavafenServerError);
                                });
                            }
                        }
                    } else {
                        // A missing body is reported as a ParseError wrapping a
                        // NullPointerException, whose stack trace is copied so the error points at
                        // this spot.
                        final NullPointerException nullPointerException = new NullPointerException(StringDecoder.decode(""));
                        final VolleyError error = new ParseError(nullPointerException);
                        error.setStackTrace(nullPointerException.getStackTrace());
                        if (errorListener != null) {
                            ThreadUtils.runInUIThread(() -> {
                                printError(call, headerStr, dataObject, nullPointerException);
                                errorListener.onErrorResponse(error);
                            });
                        }
                    }

                } catch (final Exception e) {
                    // The stack trace is printed only when logging is enabled; the exception still
                    // reaches the error listener wrapped as a ParseError.
                    if (LogUtils.isLogEnable()) {
                        e.printStackTrace();
                    }
                    final VolleyError error = new ParseError(e);
                    error.setStackTrace(e.getStackTrace());
                    if (errorListener != null) {
                        ThreadUtils.runInUIThread(() -> {
                            printError(call, headerStr, dataObject, e);
                            errorListener.onErrorResponse(error);
                        });
                    }
                }
            }
        });
    }

}
