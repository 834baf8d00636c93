/*
 * Carries out in-app purchases by sending each request through InnerBuyNetController and turning
 * the Volley responses into calls on the caller's success or error listener. The user id given to
 * setUserId stays in this instance and goes out with history, order and subscription requests, so
 * it should be set before those are made. Placing an order is done in two stages: the server
 * returns an order id and an encrypted payment string, which AESUtils decrypts and hands to the
 * WeChat or Alipay service according to the pay channel. That payment service's callback then
 * completes the listener. Volley failures become a CommonResp via dealByVolleyError, while missing
 * data and caught exceptions report code -1.
 */
package com.telmeno.core.support.functions.innerbuy;

import android.app.Activity;
import android.app.Application;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.telmeno.core.adcore.core.AdCore;
import com.telmeno.core.base.beans.ali.IAliPayCallBack;
import com.telmeno.core.base.beans.wx.IWXPayCallBack;
import com.telmeno.core.base.services.IAliSdkService;
import com.telmeno.core.base.services.IWeChatService;
import com.telmeno.core.base.services.ModuleService;
import com.telmeno.core.base.services.function.FunctionInnerBuy;
import com.telmeno.core.base.services.function.common.CallBackErrorListener;
import com.telmeno.core.base.services.function.common.CallBackListener;
import com.telmeno.core.base.services.function.common.CommonResp;
import com.telmeno.core.base.utils.device.AppUtils;
import com.telmeno.core.encode.AESUtils;
import com.quavafen.template.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public class InnerBuyFunction implements FunctionInnerBuy {

    /**
     * Null until setUserId is called; the net controller leaves it out of request bodies while it
     * is null or empty.
     */
    private String userId;
    private InnerBuyNetController netController;
    private Application application;

    public InnerBuyFunction(Application application){
        this.application = application;
        netController = new InnerBuyNetController(application);
    }

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public void orderWithCommodity(OrderConfig orderConfig, final CallBackListener<OrderResult> listener, final CallBackErrorListener errorListener) {
        Activity activity = ActivityUtils.getTopActivity();
        // This overload uses the topmost activity from ActivityUtils and pay channel 1, which
        // takes the WeChat branch below.
        orderWithCommodity(activity,1,orderConfig,listener,errorListener);
    }

    @Override
    public void queryCommodityList( final CallBackListener<JSONArray> listener, final CallBackErrorListener errorListener) {
        // A null filter makes queryCommodities send the request with no JSON body.
        queryCommodityList(null,listener,errorListener);
    }

    @Override
    public void queryCommodityList(final String filter, final CallBackListener<JSONArray> listener, final CallBackErrorListener errorListener) {
        netController.queryCommodities(filter, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // optJSONArray gives null when the key is absent or not an array, and that case is
                // reported as error -1 rather than as an empty list.
                JSONArray items = response.optJSONArray(StringDecoder.decode(""));
                if ( items !=null){
                    listener.onSuccess(items);
                }else{
                    errorListener.onError(new CommonResp(-1, StringDecoder.decode("")));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                errorListener.onError(CommonResp.dealByVolleyError(error));
            }
        });
    }

    @Override
    public void queryOrderHistoryList( final CallBackListener<JSONArray> listener, final CallBackErrorListener errorListener) {
        // Sends whatever userId currently holds, so the result depends on setUserId having been
        // called earlier.
        netController.queryOrderHistory(userId, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                JSONArray items = response.optJSONArray(StringDecoder.decode(""));
                if ( items !=null){
                    listener.onSuccess(items);
                }else{
                    errorListener.onError(new CommonResp(-1, StringDecoder.decode("")));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                errorListener.onError(CommonResp.dealByVolleyError(error));
            }
        });
    }

    @Override
    public void queryOrderStatus(String orderId, final CallBackListener<OrderStatus> listener, final CallBackErrorListener errorListener) {
        netController.queryOrderStatus(orderId, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The whole response is mapped onto OrderStatus with fastjson; a null parse result
                // is the only case reported as error -1.
                OrderStatus orderStatus = JSON.parseObject(response.toString(),OrderStatus.class);
                if ( orderStatus !=null){
                    listener.onSuccess(orderStatus);
                }else{
                    errorListener.onError(new CommonResp(-1, StringDecoder.decode("")));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                errorListener.onError(CommonResp.dealByVolleyError(error));
            }
        });
    }

    @Override
    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public void subscribeCommodityByAlipay(OrderConfig orderConfig, final CallBackErrorListener errorListener) {
        // The install check runs before any network request, so when it fails the error listener
        // fires and no request is sent.
        if (!AppUtils.isAppInstall(application, StringDecoder.decode(""))) {
            errorListener.onError(new CommonResp(-1, StringDecoder.decode("")));
            return;
        }
        // Pay channel 2 is fixed here, the same value that selects the Alipay branch in
        // orderWithCommodity.
        netController.subscribeCommodity(userId, orderConfig.getCommodityID(), 2, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // A null response is reported as -1 rather than allowed to throw inside the Volley
                // callback.
                if (response == null) {
                    errorListener.onError(new CommonResp(-1, StringDecoder.decode("")));
                    return;
                }
                String strPayInfo = response.optString(StringDecoder.decode(""));

                try {
                    // Decryption and the subscribe call share one try block, so a failure in
                    // either reports -1; subscribe receives the application from AdCore, not the
                    // stored field.
                    String decodeInfo = AESUtils.decrypt(strPayInfo);
                    ModuleService.getService(IAliSdkService.class).subscribe(AdCore.getApplication(),decodeInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                    errorListener.onError(new CommonResp(-1, StringDecoder.decode("")));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                errorListener.onError(CommonResp.dealByVolleyError(error));
            }
        });
    }

    @Override
    public void orderWithCommodity(final Activity activity, int payChannel, OrderConfig orderConfig, final CallBackListener<OrderResult> listener, final CallBackErrorListener errorListener) {
        // Only channels 0, 1 and 2 are accepted; for example 3 reports -1 at once and no order is
        // created.
        if (payChannel != 0 && payChannel != 1 && payChannel != 2) {
            errorListener.onError(new CommonResp(-1, StringDecoder.decode("")));
            return;
        }
        // 0 默认按 1 处理
        if( payChannel == 0){
            payChannel = 1;
        }
        // A final copy is needed because payChannel was reassigned and the anonymous listener must
        // capture the value.
        final int type = payChannel;
        netController.createOrder(userId, orderConfig.getCommodityID(), orderConfig.getCommodityNum(), type, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response == null) {
                    errorListener.onError(new CommonResp(-1, StringDecoder.decode("")));
                    return;
                }
                // The order id is read before payment starts so that either success callback can
                // return it in OrderResult.
                final String orderId = response.optString(StringDecoder.decode(""));
                String strPayInfo = response.optString(StringDecoder.decode(""));
                try {
                    String decodeInfo = AESUtils.decrypt(strPayInfo);
                    // Type 1 pays through the WeChat service with the application context, and
                    // type 2 through the Alipay service with the given activity.
                    if( type == 1){
                        ModuleService.getService(IWeChatService.class).pay(application,decodeInfo, new IWXPayCallBack() {
                            @Override
                            public void payFail(int errCode, String errStr) {
                                errorListener.onError(new CommonResp(errCode, errStr));
                            }

                            @Override
                            public void paySuccess() {
                                OrderResult orderResult = new OrderResult();
                                orderResult.setOrderId(orderId);
                                listener.onSuccess(orderResult);
                            }
                        });
                    }else if (type == 2){
                        ModuleService.getService(IAliSdkService.class).pay(activity, decodeInfo, new IAliPayCallBack() {
                            @Override
                            public void payFail(int errCode, String errStr) {
                                errorListener.onError(new CommonResp(errCode, errStr));
                            }

                            @Override
                            public void paySuccess() {
                                OrderResult orderResult = new OrderResult();
                                orderResult.setOrderId(orderId);
                                listener.onSuccess(orderResult);
                            }
                        });
                    }
                } catch (Exception e) {
                    errorListener.onError(new CommonResp(-1, StringDecoder.decode("")));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                errorListener.onError(CommonResp.dealByVolleyError(error));
            }
        });
    }
}
