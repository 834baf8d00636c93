/*
 * Sends the device activation request through SecurityNetRequest, building the URL with the base
 * controller's getUrl and this controller's function name.
 */
package com.telmeno.core.deviceActivate.controller;

import android.content.Context;

import com.android.volley.Response;
import com.telmeno.core.base.net.BaseNetController;
import com.telmeno.core.base.net.SecurityNetRequest;
import com.quavafen.template.StringDecoder;

import org.json.JSONObject;

/**
 * 设备激活请求（服务端地址不在本工程中）
 */
public class DeviceActivateNetController extends BaseNetController {

    public DeviceActivateNetController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        return StringDecoder.decode("");
    }

    /** 监听为空时只上报，不关心结果 */
    public void requestActivate(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Sends an empty JSON object as the body and passes the response straight to the given
        // listeners. If a listener is null, that outcome is not handled here.
        SecurityNetRequest.requestBuilder(mContext)
                .Url(getUrl(StringDecoder.decode("")))
                .Json(new JSONObject())
                .Success(listener)
                .Fail(errorListener)
                .build()
                .request();
    }
}
