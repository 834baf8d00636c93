package com.telmeno.core.statistics.cache.net;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.telmeno.core.base.net.BaseNetController;
import com.telmeno.core.base.utils.log.LogUtils;
import com.quavafen.template.StringDecoder;

import org.json.JSONObject;

import unnamed.StatConfig;
import unnamed.StatReporter;
import unnamed.StatCacheManager;

abstract class StatCacheNetController2 extends BaseNetController implements StatConfig, StatReporter {

    private final StatCacheManager cacheSender = new StatCacheManager(this);

    protected StatCacheNetController2(Context context) {
        super(context);
    }

    @Override
    public void flush() {
        cacheSender.flush();
    }

    @Override
    protected final String getFunName() {
        return StringDecoder.decode("");
    }

    protected abstract String getUploadUrl();

    @Override
    public final void cacheStat(String eventName, JSONObject properties) {
        cacheSender.cacheStat(eventName, properties);
    }

    @Override
    public void uploadStats(JSONObject baseBody) {
        StatCacheRequest.StatCacheRequestBuilder builder = createRequestBuilder();
        builder.url(getUploadUrl());
        builder.requestData(baseBody);
        builder.method(Request.Method.POST);
        builder.success(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        });
        builder.fail(new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode("") + error.getMessage());
            }
        });
        builder.build().request();
    }

    protected final StatCacheRequest.StatCacheRequestBuilder createRequestBuilder() {
        StatCacheRequest.StatCacheRequestBuilder builder = new StatCacheRequest.StatCacheRequestBuilder(mContext);
        // every response is also handed to the cache so it can update the stored stats
        builder.cacheResultListener(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                cacheSender.handleResponse(response);
            }
        });
        return builder;
    }
}
