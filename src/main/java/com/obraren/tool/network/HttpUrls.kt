/*
 * Builds server URLs by putting the configured host before a path, with many aliases of that one
 * join, and collects the values that identify the client. Everything reads the attached
 * BucketConfig on each call, so before attach the host is "" and a path comes back unchanged.
 */
package com.obraren.tool.network

import android.content.Context
import com.obraren.tool.bucket.BucketConfig
import org.json.JSONObject
import java.net.URLEncoder

/**
 * URLs of the app's server: a path joined to the server host of the attached [BucketConfig].
 */
object HttpUrls {

    private fun host(): String = BucketConfig.getInstance()?.getServerHost() ?: ""

    @JvmStatic
    fun buildUrl(path: String): String = host() + path

    @JvmStatic
    fun build(path: String): String = buildUrl(path)

    @JvmStatic
    fun getUrl(path: String): String = buildUrl(path)

    @JvmStatic
    fun url(path: String): String = buildUrl(path)

    @JvmStatic
    fun urlFor(path: String): String = buildUrl(path)

    @JvmStatic
    fun getFullUrl(path: String): String = buildUrl(path)

    @JvmStatic
    fun questionUrl(path: String): String = buildUrl(path)

    /** The host of the app's web pages. */
    @JvmStatic
    fun getWebUrl(context: Context): String = host()

    @JvmStatic
    fun encode(value: String): String = URLEncoder.encode(value, "UTF-8")

    /** The app and device values the server identifies a client by. */
    @JvmStatic
    fun getRequestHeader(context: Context): JSONObject {
        val config = BucketConfig.getInstance()
        val header = JSONObject()
        // Each of these fields is "" before attach, whereas pkgName always comes from the given
        // context.
        header.put("prdId", config?.getPrdId() ?: "")
        header.put("channel", config?.getChannelCode() ?: "")
        header.put("appVersion", config?.getAppVersionName() ?: "")
        header.put("deviceId", config?.getDeviceId() ?: "")
        header.put("pkgName", context.packageName)
        return header
    }
}
