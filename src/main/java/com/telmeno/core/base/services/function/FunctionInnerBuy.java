/*
 * Defines the in-app purchase operations. They cover a user id the calls act for, commodity list
 * queries with an optional filter, order history and single-order status lookups, placing an order
 * for a commodity, and Alipay subscription. Results come back through a CallBackListener and
 * CallBackErrorListener pair, with every failure expressed as a CommonResp. OrderConfig carries
 * the commodity id and quantity into an order. OrderResult and OrderStatus carry the outcome back.
 */
package com.telmeno.core.base.services.function;

import android.app.Activity;

import com.telmeno.core.base.services.function.common.CallBackErrorListener;
import com.telmeno.core.base.services.function.common.CallBackListener;

import org.json.JSONArray;

/**
 * 内购：商品列表、下单支付（payChannel 1 微信、2 支付宝）、订单状态与历史、支付宝签约
 */
public interface FunctionInnerBuy {

    String getUserId();

    void setUserId(String userId);

    void queryCommodityList(CallBackListener<JSONArray> listener, CallBackErrorListener errorListener);

    /**
     * Same query narrowed by a filter string; the unfiltered overload above takes no filter.
     */
    void queryCommodityList(String filter, CallBackListener<JSONArray> listener, CallBackErrorListener errorListener);

    void queryOrderHistoryList(CallBackListener<JSONArray> listener, CallBackErrorListener errorListener);

    void queryOrderStatus(String orderId, CallBackListener<OrderStatus> listener, CallBackErrorListener errorListener);

    void orderWithCommodity(OrderConfig orderConfig, CallBackListener<OrderResult> listener, CallBackErrorListener errorListener);

    /**
     * Unlike the overload above, this one also takes the Activity and the payChannel that selects
     * the payment route for the order.
     */
    void orderWithCommodity(Activity activity, int payChannel, OrderConfig orderConfig,
                            CallBackListener<OrderResult> listener, CallBackErrorListener errorListener);

    /**
     * Only an error listener is taken, so a successful subscription is not reported through this
     * method's callbacks.
     */
    void subscribeCommodityByAlipay(OrderConfig orderConfig, CallBackErrorListener errorListener);

    /** 下单参数：商品 id 与数量 */
    class OrderConfig {
        private String commodityID;
        /**
         * Defaults to 1, so an order built without setCommodityNum asks for a single unit.
         */
        private int commodityNum = 1;

        public String getCommodityID() {
            return commodityID;
        }

        public void setCommodityID(String commodityID) {
            this.commodityID = commodityID;
        }

        public int getCommodityNum() {
            return commodityNum;
        }

        public void setCommodityNum(int commodityNum) {
            this.commodityNum = commodityNum;
        }
    }

    /** 支付完成的订单 */
    class OrderResult {
        private String orderId;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        @Override
        public String toString() {
            // Used for logging and prints only the order id.
            return "OrderResult{orderId=" + orderId + "}";
        }
    }

    /** 订单状态（服务端返回） */
    class OrderStatus {
        private String orderId;
        private int status;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
