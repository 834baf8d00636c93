/*
 * Sends the Wx bind, bind-status query, unbind and batch-update requests as POST calls through the
 * request builder inherited from BaseNetController. Every URL is built by getNewUrl from the
 * commerce host, this controller's function name and a per-operation path. Results go straight to
 * the caller's Volley success and error listeners, and the controller keeps no state of its own.
 */
package com.telmeno.core.coin.controller;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.telmeno.core.base.net.BaseNetController;
import com.telmeno.core.base.net.NetSeverUtils;
import com.quavafen.template.StringDecoder;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WxBindController extends BaseNetController {
    /**
     * The constructor is protected, so instances can only be created from this package or from
     * subclasses.
     */
    protected WxBindController(Context context) {
        super(context);
    }

    private static final String bindWxPath = StringDecoder.decode("");
    private static final String queryBindPath = StringDecoder.decode("");
    private static final String unbindWxPath = StringDecoder.decode("");
    private static final String batchUpdatePath = StringDecoder.decode("");
    @Override
    protected String getFunName() {
        return StringDecoder.decode("");
    }

    @Override
    protected String getNewUrl(String path) {
        // Joins the commerce host from NetSeverUtils, getFunName() and the given path; every
        // request in this class builds its URL here.
        return NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(),getFunName(),path);
    }
    public void bindWx(String wxCode, String wxOpenId, String unionId, String nickName, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener){
        JSONObject params = new JSONObject();
        // A failing put is only printed, so the request is still sent with whatever fields were
        // added before the failure.
        try {
            params.put(StringDecoder.decode(""),wxCode);
            params.put(StringDecoder.decode(""),wxOpenId);
            params.put(StringDecoder.decode(""),unionId);
            params.put(StringDecoder.decode(""),nickName);
        }catch (Exception e) {
            e.printStackTrace();
        }
        requestBuilder().Url(getNewUrl(bindWxPath)).Json(params).Success(successListener)
                .Fail(errorListener).Method(Request.Method.POST).build().request();
    }

    public void queryBindStatus(Response.Listener<JSONObject> successListener,
                                Response.ErrorListener errorListener) {
        // Unlike bindWx, no parameters are built; null goes to Json() and the reply is passed on
        // unchanged to successListener.
        requestBuilder().Url(getNewUrl(queryBindPath)).Json(null).Success(successListener)
                .Fail(errorListener).Method(Request.Method.POST).build().request();

    }

    public void unbindWx(Response.Listener<JSONObject> successListener,
                                Response.ErrorListener errorListener) {
        requestBuilder().Url(getNewUrl(unbindWxPath)).Json(null).Success(successListener)
                .Fail(errorListener).Method(Request.Method.POST).build().request();
    }

    public void batchUpdate(Map<String,String> params, Response.Listener<JSONObject> successListener,
                            Response.ErrorListener errorListener) {
        // Each map entry becomes its own JSON object with two fields, one for the key and one for
        // the value, so a 3-entry map yields a 3-element array. An empty map sends an empty array,
        // and a null map throws before any request is made.
        JSONArray jsonArray = new JSONArray();
        for (Map.Entry entry : params.entrySet()){
            JSONObject json = new JSONObject();
            try {
                json.put(StringDecoder.decode(""),entry.getKey());
                json.put(StringDecoder.decode(""),entry.getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonArray.put(json);
        }
        // The array is passed through JsonArray() rather than Json(), unlike the other requests in
        // this class.
        requestBuilder().Url(getNewUrl(batchUpdatePath)).JsonArray(jsonArray).Success(successListener)
                .Fail(errorListener).Method(Request.Method.POST).build().request();

    }
}
