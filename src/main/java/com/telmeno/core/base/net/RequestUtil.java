/*
 * Wraps a network controller's request builder into one call that fills a JSON parameter object
 * through a callback, sends it and hands the caller a typed result. Successful responses are
 * parsed with Gson into the given model class. Server errors carrying a business code become a
 * fresh model instance holding that code. Every outcome reaches the caller through the single
 * result callback.
 */
package com.telmeno.core.base.net;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.GsonBuilder;

import org.json.JSONObject;

import unnamed.Result2;
import unnamed.Callback3;

/**
 * 网络请求
 */
public class RequestUtil {

    /**
     * Returns an empty object when no filler is given; if the filler throws, the exception is
     * printed and any fields set before it are still sent.
     */
    private static JSONObject creatParameter(@Nullable Callback3<JSONObject> callback) {
        JSONObject jsonObject = new JSONObject();
        if (callback == null) {
            return jsonObject;
        }
        try {
            callback.accept(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }


    public static <T extends BaseModel> void request(BaseNetController controller, Object tag, int method, String model, Class<T> resultClass, @Nullable Callback3<JSONObject> creatJson, @NonNull Callback3<Result2<T>> callback) {
        controller.requestBuilder()
                .Url(controller.getUrl(model))
                .Json(creatParameter(creatJson))
                .Success(new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // Any parse or cast failure here drops to the catch below and reports
                            // a failure result instead.
                            T t = new GsonBuilder().create().fromJson(response.toString(), resultClass);
                            t.setSuccess(true);
                            callback.accept(Result2.success(resultClass.cast(t)));
                        } catch (Exception e) {
                            e.printStackTrace();
                            callback.accept(Result2.failure());
                        }
                    }
                }).Fail(new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error instanceof QuavafenServerError) {
                    try {
                        QuavafenServerError serverError = (QuavafenServerError) error;
                        // A server error is still delivered as a success result: the model is
                        // built with its no-arg constructor, marked unsuccessful and given the
                        // error code, so callers must check the model's flag and code. If
                        // reflection fails, control falls through to the failure result below.
                        T t = resultClass.newInstance();
                        t.setCode(serverError.getErrorCode());
                        t.setSuccess(false);
                        callback.accept(Result2.success(resultClass.cast(t)));
                        return;
                    } catch (InstantiationException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
                callback.accept(Result2.failure());
            }
        }).Method(method).build().request();
    }


    public static <T> void post(Object tag, String url, Class<T> resultClass, Callback3<JSONObject> creatJson, Callback3<Result2<T>> callback) {

    }
}
