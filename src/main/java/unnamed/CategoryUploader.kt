/*
 * Sends category data to the server as signed requests. Each method puts its fields in a map,
 * turns it into JSON, URL-encodes it, signs it with AdCore.signRequestBody and sends the signed
 * text as one parameter to a URL from HttpUrls. The two suspend methods wait on a callback that
 * resumes the coroutine. requestCategorySync instead hands the caller's IResponse straight to the
 * request.
 */
package unnamed

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.telmeno.core.adcore.core.AdCore
import com.quavafen.template.StringDecoder
import com.xm.bk.model.db.AccountSession
import com.xm.bookkeeping.model.db.entity.CategoryEntity
import com.xm.bk.model.sync.bean.SyncCategoryList
import com.obraren.tool.network.HttpClients
import com.obraren.tool.network.HttpUrls
import com.obraren.tool.network.response.IResponse
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine

object CategoryUploader {

    suspend fun uploadCategory(categoryEntity: CategoryEntity): JSONObject? {
        // The map is mutable so the optional id and parent id can be added after the fixed fields.
        val params = mutableMapOf<String, Any?>(
            StringDecoder.decode("") to categoryEntity.booksId,
            StringDecoder.decode("") to categoryEntity.icon,
            StringDecoder.decode("") to categoryEntity.iconBg,
            StringDecoder.decode("") to AccountSession.getUserId(),
            StringDecoder.decode("") to categoryEntity.categoryType,
            StringDecoder.decode("") to categoryEntity.levelFirst,
            StringDecoder.decode("") to categoryEntity.name,
        )
        // A categoryId of -1 means the id is not set, so the key is left out of the body.
        if (categoryEntity.categoryId != -1L) {
            params[StringDecoder.decode("")] = categoryEntity.categoryId
        }
        // Without a parent the key is left out instead of being sent as JSON null.
        if (categoryEntity.categoryParentId != null) {
            params[StringDecoder.decode("")] = categoryEntity.categoryParentId
        }
        // The steps run in a fixed order: JSON first, then URL-encoding, then signing. The signed
        // result may be null and is passed on as it is.
        val signRequestBody: String? =
            AdCore.signRequestBody(
                URLEncoder.encode(
                    JSON.toJSONString(params),
                    StringDecoder.decode("")
                )
            )
        val httpClient: ApiRequestBuilder =
            HttpClients.create(HttpUrls.url(StringDecoder.decode("")))
        httpClient.addParam(StringDecoder.decode(""), signRequestBody)
        // The coroutine stays suspended until UploadCallback resumes it once. A failure is
        // rethrown here as an Exception holding the server message.
        return suspendCoroutine { continuation: Continuation<JSONObject?> ->
            httpClient.request(UploadCallback(continuation))
        }
    }

    /**
     * URLEncoder.encode can throw this checked exception. The annotation declares it for Java
     * callers.
     */
    @Throws(UnsupportedEncodingException::class)
    suspend fun uploadCategoryWithLevel(level: Int, categoryEntity: CategoryEntity): Any? {
        val body: String =
            URLEncoder.encode(
                JSON.toJSONString(
                    mutableMapOf(
                        StringDecoder.decode("") to categoryEntity.categoryId,
                        StringDecoder.decode("") to AccountSession.getUserId(),
                        StringDecoder.decode("") to level
                    )
                ),
                StringDecoder.decode("")
            )
        val signRequestBody: String? = AdCore.signRequestBody(body)
        val httpClient = HttpClients.create(HttpUrls.url(StringDecoder.decode("")))
        httpClient.addParam(StringDecoder.decode(""), signRequestBody)
        // Resumes through FetchCallback, so the caller gets the untyped success value or an
        // exception.
        return suspendCoroutine { continuation: Continuation<Any?> ->
            httpClient.request(FetchCallback(continuation))
        }
    }

    /**
     * Does not suspend. The result reaches the caller's response object directly, and the body
     * holds only the user id.
     */
    fun requestCategorySync(response: IResponse<SyncCategoryList?>) {
        val signRequestBody: String? =
            AdCore.signRequestBody(
                URLEncoder.encode(
                    JSON.toJSONString(
                        mutableMapOf(
                            StringDecoder.decode("") to AccountSession.getUserId()
                        )
                    ), StringDecoder.decode("")
                )
            )
        val httpClient: ApiRequestBuilder =
            HttpClients.create(HttpUrls.url(StringDecoder.decode("")))
        httpClient.addParam(StringDecoder.decode(""), signRequestBody)
        httpClient.request(response)
    }
}
