/*
 * Sends asset data to a server and bridges the callback-based HTTP layer into coroutines. Each
 * request serializes a map of fields to JSON, URL-encodes it, signs the result with
 * AdCore.signRequestBody and sends the signed text as a single parameter to a URL from HttpUrls.
 * The two suspend functions hand their continuation to UploadCallback or QueryCallback, which
 * resume it with the response or throw an Exception carrying the server message. syncAssets skips
 * the coroutine bridge and passes the caller's IResponse straight to the request.
 */
package unnamed

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.telmeno.core.adcore.core.AdCore
import com.quavafen.template.StringDecoder
import com.xm.bk.model.db.AccountSession
import com.xm.bookkeeping.model.db.entity.AssetEntity
import com.xm.bk.model.sync.bean.SyncAssetList
import com.obraren.tool.network.HttpClients
import com.obraren.tool.network.HttpUrls
import com.obraren.tool.network.response.IResponse
import com.obraren.tool.utils.LogUtils2
import java.net.URLEncoder
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

object AssetSync {

    /**
     * Suspends until exactly one resume happens: the early local reply below, or the network
     * callback.
     */
    suspend fun uploadAsset(entity: AssetEntity): JSONObject? = suspendCoroutine<JSONObject?> {
        val params = mutableMapOf<String, Any?>(
                StringDecoder.decode("") to entity.amount,
                StringDecoder.decode("") to entity.assetType,
                StringDecoder.decode("") to entity.icon,
                StringDecoder.decode("") to entity.name,
                StringDecoder.decode("") to AccountSession.getUserId(),
                StringDecoder.decode("") to (entity.cardLimit ?: 0f)
        )
        // The id key is added only when assetId is non-null, so an asset with no id is sent
        // without it.
        entity.assetId?.let {
            params[StringDecoder.decode("")] = it
        }
        if (entity.assetId != null && entity.assetId == 1L) {
            // ID 为 1 的资产不上传服务器
            it.resume(JSONObject().also { json ->
                json[StringDecoder.decode("")] = entity.assetId
            })
            // Returning right after resume matters, because a second resume from the network
            // callback would throw IllegalStateException.
            return@suspendCoroutine
        }
        // The field map is nested under one key before serialization, and the JSON is URL-encoded
        // before signing.
        val encode = JSON.toJSONString(mapOf(
                StringDecoder.decode("") to params))
        val signed = AdCore.signRequestBody(URLEncoder.encode(encode, StringDecoder.decode("")))
        LogUtils2.d(StringDecoder.decode(""), StringDecoder.decode("") + signed)
        val url = HttpUrls.urlFor(StringDecoder.decode(""))
        val request = HttpClients.newRequest(url)
        request.addParam(StringDecoder.decode(""), signed)
        request.request(UploadCallback(it))
    }

    /**
     * Sends only the asset id and user id, and resumes with whatever untyped value the response
     * layer yields.
     */
    suspend fun queryAsset(entity: AssetEntity): Any? = suspendCoroutine {
        val encode = JSON.toJSONString(mutableMapOf(
                StringDecoder.decode("") to entity.assetId,
                StringDecoder.decode("") to AccountSession.getUserId()))
        val signed = AdCore.signRequestBody(URLEncoder.encode(encode, StringDecoder.decode("")))
        val url = HttpUrls.urlFor(StringDecoder.decode(""))
        val request = HttpClients.newRequest(url)
        request.addParam(StringDecoder.decode(""), signed)
        request.request(QueryCallback(it))
    }

    /**
     * Not suspending: the caller's callback receives the SyncAssetList directly, on whatever
     * thread the request layer uses.
     */
    fun syncAssets(callback: IResponse<SyncAssetList?>) {
        val encode = JSON.toJSONString(mutableMapOf(StringDecoder.decode("") to AccountSession.getUserId()))
        val signed = AdCore.signRequestBody(URLEncoder.encode(encode, StringDecoder.decode("")))
        val url = HttpUrls.urlFor(StringDecoder.decode(""))
        val request = HttpClients.newRequest(url)
        request.addParam(StringDecoder.decode(""), signed)
        request.request(callback)
    }

    class UploadCallback(private val continuation: Continuation<JSONObject?>) : IResponse<JSONObject> {

        /**
         * The failure code is dropped, and only msg reaches the thrown Exception.
         */
        override fun onFailure(code: String?, msg: String?) {
            continuation.resumeWithException(Exception(msg))
        }

        override fun onSuccess(t: JSONObject?) {
            continuation.resume(t)
        }
    }

    class QueryCallback(private val continuation: Continuation<Any?>) : IResponse<Any> {

        override fun onFailure(code: String?, msg: String?) {
            continuation.resumeWithException(Exception(msg))
        }

        override fun onSuccess(t: Any?) {
            continuation.resume(t)
        }
    }
}
