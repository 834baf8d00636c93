/*
 * Queues statistic events through a StatCacheManager and sends the batches it produces to the
 * server as a Volley POST. report and flush only forward to the manager. The manager is built with
 * this controller, so it can call back into uploadStat with a JSON body. A successful response
 * goes back to the manager, while a failed request is only logged.
 */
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

public class StatCacheNetController2 extends BaseNetController implements StatConfig, StatReporter {

    /**
     * Created with this instance during construction, after the BaseNetController constructor has
     * already run.
     */
    private final StatCacheManager cacheSender = new StatCacheManager(this);

    public StatCacheNetController2(Context context) {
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

    /**
     * Resolved on every upload, so the base class's getUrl builds the address each time.
     */
    protected String getUploadUrl() {
        return getUrl(StringDecoder.decode(""));
    }

    @Override
    public final void report(String eventName, JSONObject properties) {
        cacheSender.cacheStat(eventName, properties);
    }

    @Override
    public void uploadStat(JSONObject baseBody) {
        // every successful response is also handed to the cache so it can mark the batch uploaded
        requestBuilder()
                .Url(getUploadUrl())
                .Json(baseBody)
                .Method(Request.Method.POST)
                .Success(new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        cacheSender.handleResponse(response);
                        LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode(""));
                    }
                })
                .Fail(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode("") + error.getMessage());
                    }
                })
                .build().request();
    }
}
