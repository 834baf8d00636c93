/*
 * Builds and sends POST requests for commodity lists, order creation, order status, order history
 * and subscriptions. Each method resolves its fixed path with the inherited getUrl, fills a JSON
 * body and sends it as a SecurityNetRequest, handing the caller's Volley listeners on unchanged.
 * The class supplies its base with a host from NetSeverUtils.getHostCommerceNew() and a decoded
 * function name. Responses are not parsed here; InnerBuyFunction does that. A JSONException thrown
 * by put is caught and ignored, so any field not yet added is left out and the request is still
 * sent.
 */
package com.telmeno.core.support.functions.innerbuy;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.telmeno.core.base.net.BaseNetController;
import com.telmeno.core.base.net.NetSeverUtils;
import com.telmeno.core.base.net.SecurityNetRequest;
import com.quavafen.template.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class InnerBuyNetController extends BaseNetController {

    /**
     * Path segments are decoded once, when the class loads, and shared by every instance.
     */
    private static final String commodityPath = StringDecoder.decode("");
    private static final String orderPath = StringDecoder.decode("");
    private static final String statusPath = StringDecoder.decode("");
    private static final String historyPath = StringDecoder.decode("");
    private static final String subscribePath = StringDecoder.decode("");

    /**
     * The constructor is protected, so code outside this package or its subclasses cannot create
     * an instance; InnerBuyFunction builds one in the same package.
     */
    protected InnerBuyNetController(Context context) {
        super(context);
    }


    @Override
    protected String getFunName() {
        return StringDecoder.decode("");
    }

    @Override
    protected String getHost() {
        return NetSeverUtils.getHostCommerceNew();
    }

    public void queryCommodities(String channel, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = getUrl(commodityPath);
        // The body stays null when the channel is null or empty, so the POST goes out with no JSON
        // at all.
        JSONObject postBody = null;
        if (!TextUtils.isEmpty(channel)) {
            postBody = new JSONObject();
            try {
                postBody.put(StringDecoder.decode(""), channel);
            } catch (JSONException ex) {}
        }
        // The built request is cast back to SecurityNetRequest, and request() sends it; the Volley
        // listeners are called later, not before this method returns.
        SecurityNetRequest request = (SecurityNetRequest) SecurityNetRequest.requestBuilder(mContext)
                .Url(url)
                .Json(postBody)
                .Success(listener)
                .Fail(errorListener)
                .Method(Request.Method.POST)
                .build();
        request.request();
    }

    public void createOrder(String thirdId, String commodityID, int num, int payChannel, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = getUrl(orderPath);
        JSONObject postBody = new JSONObject();
        try {
            // The user id is added only when it is non-empty, so an unset userId is left out of
            // the body instead of being sent as null.
            if( !TextUtils.isEmpty(thirdId)){
                postBody.put(StringDecoder.decode(""), thirdId);
            }
            postBody.put(StringDecoder.decode(""), commodityID);
            // Quantity and pay channel go in as JSON numbers, not strings.
            postBody.put(StringDecoder.decode(""), num);
            postBody.put(StringDecoder.decode(""), payChannel);
        } catch (JSONException ex) {}
        SecurityNetRequest request = (SecurityNetRequest) SecurityNetRequest.requestBuilder(mContext)
                .Url(url)
                .Json(postBody)
                .Success(listener)
                .Fail(errorListener)
                .Method(Request.Method.POST)
                .build();
        request.request();
    }

    public void queryOrderHistory(String thirdId, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = getUrl(historyPath);
        // Unlike queryCommodities, the body here is always an object, sent empty when there is no
        // user id.
        JSONObject postBody = new JSONObject();
        try {
            if( !TextUtils.isEmpty(thirdId)){
                postBody.put(StringDecoder.decode(""), thirdId);
            }
        } catch (JSONException ex) {}
        SecurityNetRequest request = (SecurityNetRequest) SecurityNetRequest.requestBuilder(mContext)
                .Url(url)
                .Json(postBody)
                .Success(listener)
                .Fail(errorListener)
                .Method(Request.Method.POST)
                .build();
        request.request();
    }

    public void subscribeCommodity(String thirdId, String commodityID, int payChannel,Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = getUrl(subscribePath);
        JSONObject postBody = new JSONObject();
        try {
            if( !TextUtils.isEmpty(thirdId)){
                postBody.put(StringDecoder.decode(""), thirdId);
            }
            postBody.put(StringDecoder.decode(""), commodityID);
            postBody.put(StringDecoder.decode(""), payChannel);
            // A constant 1 goes into every subscription body alongside the caller's values.
            postBody.put(StringDecoder.decode(""), 1);
        } catch (JSONException ex) {}
        SecurityNetRequest request = (SecurityNetRequest) SecurityNetRequest.requestBuilder(mContext)
                .Url(url)
                .Json(postBody)
                .Success(listener)
                .Fail(errorListener)
                .Method(Request.Method.POST)
                .build();
        request.request();
    }

    public void queryOrderStatus(String orderId,Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = getUrl(statusPath);
        JSONObject postBody = null;
        // As with queryCommodities, a null or empty order id sends a null body instead of an
        // object without the id.
        if(!TextUtils.isEmpty(orderId)){
            postBody = new JSONObject();
            try {

                postBody.put(StringDecoder.decode(""), orderId);
            } catch (JSONException ex) {}
        }

        SecurityNetRequest request = (SecurityNetRequest) SecurityNetRequest.requestBuilder(mContext)
                .Url(url)
                .Json(postBody)
                .Success(listener)
                .Fail(errorListener)
                .Method(Request.Method.POST)
                .build();
        request.request();
    }
}
