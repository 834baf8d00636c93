/*
 * Base for network controllers. It holds the application context and a Volley queue, builds
 * endpoint URLs from a host, a site segment and a function name, and forwards get/post to
 * RequestUtil with method code 0 or 1. destroy() cancels the queue's requests and drops both
 * references, so it must be the last call on a controller.
 */
package com.telmeno.core.base.net;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import org.json.JSONObject;

import unnamed.Callback3;
import unnamed.Result2;

public abstract class BaseNetController {
    protected Context mContext;
    protected RequestQueue mRequestQueue;

    protected BaseNetController(Context context){
        // Keeping the application context rather than the caller's avoids holding an Activity or
        // similar short-lived context.
        this.mContext = context.getApplicationContext();
        this.mRequestQueue = NetWorker.getRequestQueue(this.mContext);
    }

    public void destroy() {
        if (this.mRequestQueue != null) {
            // The filter accepts every request, so everything in this queue is cancelled, not only
            // what this controller added.
            this.mRequestQueue.cancelAll(new RequestQueue.RequestFilter() {
                @Override
                public boolean apply(Request<?> request) {
                    return true;
                }
            });
            this.mRequestQueue = null;
        }
        this.mContext = null;
    }

    protected String getHost(){
        return NetSeverUtils.getBaseHost();
    }
    protected abstract String getFunName();

    public String getTag() {
        return getClass().getSimpleName();
    }


    /**
     * Uses the subclass's getFunName() as the site segment, so getUrl("x") equals
     * getUrl(getFunName(), "x").
     */
    protected String getUrl(String funName) {
        return getUrl(getFunName(), funName);
    }
    protected String getUrl(String site,String funName){
        return NetSeverUtils.getUrl(getHost(), site, funName);
    }
    protected String getHostCommerceNew(String funName) {
        return NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(), getFunName(), funName);
    }

    protected String getNewUrl(String funName){
        return NetSeverUtils.getUrl(NetSeverUtils.getHost2(), getFunName(), funName);
    }

    protected String getHostXmsensors(String funName) {
        return NetSeverUtils.getUrl(NetSeverUtils.getHostXmsensors(), getFunName(), funName);
    }

    /**
     * Method code 0 is Volley's GET.
     */
    public <T extends BaseModel> void get(Object tag, String funName, Class<T> clazz, @Nullable Callback3<JSONObject> cb2, @NonNull Callback3<Result2<T>> cb) {
        RequestUtil.request(this, tag, 0, funName, clazz, cb2, cb);
    }

    /**
     * Method code 1 is Volley's POST.
     */
    public <T extends BaseModel> void post(Object tag, String funName, Class<T> clazz, @Nullable Callback3<JSONObject> cb2, @NonNull Callback3<Result2<T>> cb) {
        RequestUtil.request(this, tag, 1, funName, clazz, cb2, cb);
    }

    /**
     * The builder is bound to this controller's context and queue, so call it before destroy().
     */
    protected NetRequest.NetRequestBuilder requestBuilder() {
        return NetRequest.NetRequestBuilder.createBuilder(mContext, mRequestQueue);
    }

}
