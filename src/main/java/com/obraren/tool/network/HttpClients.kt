/*
 * Every factory returns a fresh builder that keeps parameters in insertion order. request turns
 * them into a URL query or a JSON body, adds a ServerRequest to one shared queue and wraps it in
 * an ApiCall. The ServerRequest parses the body on a Volley worker thread into the type read from
 * the callback's declared IResponse<T>, then hands the result or the error to the callback.
 */
package com.obraren.tool.network

import com.alibaba.fastjson.JSON
import com.android.volley.DefaultRetryPolicy
import com.android.volley.NetworkResponse
import com.android.volley.ParseError
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.HttpHeaderParser
import com.android.volley.toolbox.BasicNetwork
import com.android.volley.toolbox.DiskBasedCache
import com.android.volley.toolbox.HurlStack
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.obraren.tool.bucket.BucketSdk
import com.obraren.tool.network.response.IResponse
import org.json.JSONObject
import unnamed.ApiCall
import unnamed.ApiRequestBuilder
import java.io.File
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.net.URLEncoder

/**
 * Requests to the app's server on Volley. A builder collects parameters (sent as a JSON body, or
 * as the query of a GET) and [ApiRequestBuilder.request] sends it; the callback gets the
 * response's `data` (or the whole body when it has none) parsed into its type, or the error: the
 * HTTP status (or "-1" when the server can't be reached) and the message.
 */
object HttpClients {

    private const val NO_RESPONSE = "-1"
    private const val TIMEOUT_MS = 15_000

    /**
     * Built on the first request, not at class load. It needs the Application, or Utils' app, for
     * its cache folder "volley" under the app cache, and is started here so that added requests
     * run.
     */
    private val queue: RequestQueue by lazy {
        val context = BucketSdk.application ?: Utils.getApp()
        RequestQueue(DiskBasedCache(File(context.cacheDir, "volley")), BasicNetwork(HurlStack())).apply { start() }
    }

    /** A POST request with a JSON body. */
    @JvmStatic
    fun newRequest(url: String): ApiRequestBuilder = VolleyRequestBuilder(Request.Method.POST, url)

    @JvmStatic
    fun createRequest(url: String): ApiRequestBuilder = newRequest(url)

    @JvmStatic
    fun create(url: String): ApiRequestBuilder = newRequest(url)

    @JvmStatic
    fun newBuilder(url: String): ApiRequestBuilder = newRequest(url)

    @JvmStatic
    fun post(url: String): ApiRequestBuilder = newRequest(url)

    @JvmStatic
    fun request(url: String): ApiRequestBuilder = newRequest(url)

    /** A GET request; parameters go into the query. */
    @JvmStatic
    fun get(url: String): ApiRequestBuilder = VolleyRequestBuilder(Request.Method.GET, url)

    @JvmStatic
    fun newQueryRequest(url: String): ApiRequestBuilder = get(url)

    @JvmStatic
    fun createSimpleRequest(url: String): ApiRequestBuilder = get(url)

    private class VolleyRequestBuilder(private val method: Int, private val url: String) : ApiRequestBuilder {

        private val params = LinkedHashMap<String, Any?>()

        override fun addParam(key: String, value: Any?): ApiRequestBuilder {
            params[key] = value
            return this
        }

        override fun <T> request(callback: IResponse<T>): ApiCall {
            val target = if (method == Request.Method.GET && params.isNotEmpty()) {
                // A GET appends each key and value URL-encoded, joining with & when the URL
                // already has a query. "/p?a=1" with {b: "x y", c: null} becomes
                // "/p?a=1&b=x+y&c=".
                url + (if (url.contains('?')) "&" else "?") + params.entries.joinToString("&") {
                    URLEncoder.encode(it.key, "UTF-8") + "=" + URLEncoder.encode(it.value?.toString() ?: "", "UTF-8")
                }
            } else {
                url
            }
            // A POST always sends a JSON object, "{}" when no parameters were added.
            val body = if (method == Request.Method.GET) null else JSON.toJSONString(params)
            val request = ServerRequest(method, target, body, callback)
            // Each request waits up to 15 s and is never retried.
            request.setRetryPolicy(DefaultRetryPolicy(TIMEOUT_MS, 0, 1f))
            queue.add(request)
            return ApiCall(request)
        }
    }

    private class ServerRequest<T>(
        method: Int,
        url: String,
        private val body: String?,
        private val callback: IResponse<T>
    ) : Request<T>(method, url, Response.ErrorListener { error -> callback.onFailure(codeOf(error), messageOf(error)) }) {

        override fun getBodyContentType(): String = "application/json; charset=utf-8"

        override fun getBody(): ByteArray? = body?.toByteArray(Charsets.UTF_8)

        override fun parseNetworkResponse(response: NetworkResponse): Response<T> {
            return try {
                // Any exception from decoding, parsing or conversion becomes a ParseError, and the
                // callback gets onFailure instead of onSuccess.
                val text = String(response.data, Charsets.UTF_8)
                Response.success(parse(text, dataType(callback)), HttpHeaderParser.parseCacheHeaders(response))
            } catch (e: Exception) {
                Response.error(ParseError(e))
            }
        }

        override fun deliverResponse(response: T) {
            callback.onSuccess(response)
        }
    }

    private fun codeOf(error: VolleyError): String =
        error.networkResponse?.statusCode?.toString() ?: NO_RESPONSE

    private fun messageOf(error: VolleyError): String =
        error.message ?: error.cause?.message ?: error.javaClass.simpleName

    /** The `T` of the callback's `IResponse<T>`, or Object when it can't be told. */
    private fun dataType(callback: IResponse<*>): Type {
        // Checks the interfaces each class declares itself, then climbs to its superclass. For
        // class Cb : Base() with abstract class Base : IResponse<List<Item>>, the result is
        // List<Item>. A lambda or raw implementation declares no argument there, so the data
        // arrives unconverted as Object.
        var type: Class<*>? = callback.javaClass
        while (type != null) {
            for (face in type.genericInterfaces) {
                if (face is ParameterizedType && face.rawType == IResponse::class.java) {
                    return face.actualTypeArguments[0]
                }
            }
            type = type.superclass
        }
        return Any::class.java
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> parse(text: String, type: Type): T {
        val root = JSON.parse(text)
        // A top-level object with a data key yields that value, which is null when the key holds
        // null. Any other JSON, such as an array or an object without data, is used whole.
        val data: Any? = if (root is com.alibaba.fastjson.JSONObject && root.containsKey("data")) root["data"] else root
        val raw = (type as? ParameterizedType)?.rawType ?: type
        // With {"code":0,"data":{"id":3}}, IResponse<String> gets the text {"id":3} and
        // IResponse<User> gets a User from Gson. Gson receives the full Type, so List<Item> keeps
        // its element type.
        return when {
            data == null -> null
            raw == String::class.java -> if (data is String) data else JSON.toJSONString(data)
            raw == JSONObject::class.java -> JSONObject(JSON.toJSONString(data))
            raw == com.alibaba.fastjson.JSONObject::class.java -> data as? com.alibaba.fastjson.JSONObject
            raw == Any::class.java -> data
            else -> Gson().fromJson<Any>(JSON.toJSONString(data), type)
        } as T
    }
}
