/*
 * Opens pages in CommonWebViewActivity. start() puts the URL into the intent under KEY_URL.
 * launch() first parses a JSON parameter string, takes a nested object by a decoded key and reads
 * the URL from it by another decoded key, then calls start(). Malformed JSON or a missing URL is
 * logged, and nothing opens.
 */
package com.telmeno.core.adcore.core.launch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.telmeno.core.adcore.web.CommonWebViewActivity;
import com.telmeno.core.base.utils.log.LogUtils;
import com.quavafen.template.StringDecoder;

import org.json.JSONObject;

/**
 * 打开 SDK 的网页：start 直接打开地址，launch 按跳转参数（JSON：类型与载荷中的地址）打开
 */
public class Launcher {
    private static final String TAG = "Launcher";

    public static void start(Context context, String url) {
        // A null context or an empty URL returns silently.
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.putExtra(CommonWebViewActivity.KEY_URL, url);
        // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** 跳转参数的载荷中取地址打开；取不到地址时只记录 */
    public static void launch(Context context, String launchParams) {
        String url = null;
        try {
            JSONObject params = new JSONObject(launchParams);
            JSONObject payload = params.optJSONObject(StringDecoder.decode(""));
            if (payload != null) {
                // optString returns an empty string for a missing key, and the check below treats
                // that like null.
                url = payload.optString(StringDecoder.decode(""));
            }
        } catch (Exception e) {
            // Parse errors are logged and fall through to the empty-URL check.
            LogUtils.loge(TAG, e);
        }
        if (TextUtils.isEmpty(url)) {
            LogUtils.logw(TAG, "no url in launch params");
            return;
        }
        start(context, url);
    }
}
