/*
 * Builds request URLs and bodies. The host getters return decoded strings, and getUrl joins host,
 * service and function names with single slashes. The param helpers pass JSON bodies through or
 * wrap an array in an object.
 */
package com.telmeno.core.base.net;

import android.content.Context;
import android.text.TextUtils;

import com.quavafen.template.StringDecoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * SDK 服务端地址与请求参数：各服务的主机（地址不在本工程中）、地址拼接、公共请求头与参数包装
 */
public class NetSeverUtils {

    public static String getBaseHost() {
        return StringDecoder.decode("");
    }

    public static String getHost2() {
        return StringDecoder.decode("");
    }

    public static String getHostCommerceNew() {
        return StringDecoder.decode("");
    }

    public static String getHostXmsensors() {
        return StringDecoder.decode("");
    }

    /** 主机 / 服务名 / 接口名 */
    public static String getUrl(String host, String site, String funName) {
        // A null host counts as empty, so getUrl(null, "svc", "fn") gives "svc/fn" with no leading
        // slash.
        StringBuilder sb = new StringBuilder(host != null ? host : "");
        for (String part : new String[]{site, funName}) {
            // Null or empty parts are skipped, so getUrl("h", null, "fn") gives "h/fn".
            if (TextUtils.isEmpty(part)) {
                continue;
            }
            // A slash is added only when neither side has one: getUrl("h/", "svc", "fn") and
            // getUrl("h", "/svc", "fn") both give "h/svc/fn".
            if (sb.length() > 0 && sb.charAt(sb.length() - 1) != '/' && !part.startsWith("/")) {
                sb.append('/');
            }
            sb.append(part);
        }
        return sb.toString();
    }

    /** 公共请求头（设备、产品信息的字段名不在本工程中，此处为空对象，由请求补上时间与签名） */
    public static JSONObject getPheadJson(Context context) {
        return new JSONObject();
    }

    /** 请求参数：业务数据原样作为请求体 */
    public static JSONObject getParamJsonObject(JSONObject data) {
        // Returns the same object, not a copy, so later edits by the caller change the body; null
        // becomes an empty object.
        return data != null ? data : new JSONObject();
    }

    /** 数组参数放在请求体的数据字段中 */
    public static JSONObject getParamJsonArray(JSONArray array) {
        JSONObject json = new JSONObject();
        try {
            // The array sits under a decoded key; a JSONException is swallowed and leaves an empty
            // object.
            json.put(StringDecoder.decode(""), array);
        } catch (JSONException ignored) {
        }
        return json;
    }

    public static JSONObject parseParamJsonObject(JSONObject data) {
        // Same pass-through as getParamJsonObject.
        return getParamJsonObject(data);
    }
}
