/*
 * Sends the device prejudge request and uploads a customize code with its message. Both go through
 * SecurityNetRequest and the base controller's URL building. requestPrejudge hands its listeners
 * through, while uploadCustomizeCode sends without any listener.
 */
package com.telmeno.core.deviceActivate.controller;

import android.content.Context;

import com.android.volley.Response;
import com.telmeno.core.base.net.BaseNetController;
import com.telmeno.core.base.net.SecurityNetRequest;
import com.quavafen.template.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备预判与自定义码上报（服务端地址不在本工程中）
 */
public class DevicePrejudgeNetController extends BaseNetController {

    public DevicePrejudgeNetController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        return StringDecoder.decode("");
    }

    public void requestPrejudge(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Same pattern as the activation request: an empty JSON body, with the results going to
        // the caller's listeners.
        SecurityNetRequest.requestBuilder(mContext)
                .Url(getUrl(StringDecoder.decode("")))
                .Json(new JSONObject())
                .Success(listener)
                .Fail(errorListener)
                .build()
                .request();
    }

    public void uploadCustomizeCode(int code, String message) {
        JSONObject body = new JSONObject();
        // A JSONException from put is ignored, and the body is still sent with whatever fields
        // were added before it.
        try {
            body.put(StringDecoder.decode(""), code);
            body.put(StringDecoder.decode(""), message);
        } catch (JSONException ignored) {
        }
        // No Success or Fail listener is attached, so the caller never learns whether the upload
        // succeeded.
        SecurityNetRequest.requestBuilder(mContext)
                .Url(getUrl(StringDecoder.decode("")))
                .Json(body)
                .build()
                .request();
    }
}
