/*
 * Sends budget sync requests to the server. Each method fills a map, serializes it with fastjson,
 * URL-encodes it, passes it through AdCore.signRequestBody and sends the result as a single
 * parameter to a path from HttpUrls.url. The two suspend methods turn the network callback into a
 * coroutine result through suspendCoroutine and the two callback classes. uploadBudgetList passes
 * the caller's IResponse straight to the request.
 */
package unnamed

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.telmeno.core.adcore.core.AdCore
import com.quavafen.template.StringDecoder
import com.xm.bk.model.db.AccountSession
import com.xm.bookkeeping.model.db.entity.BudgetEntity
import com.xm.bk.model.sync.bean.SyncBudgetList
import com.obraren.tool.network.HttpClients
import com.obraren.tool.network.HttpUrls
import com.obraren.tool.network.response.IResponse
import java.net.URLEncoder
import kotlin.coroutines.suspendCoroutine

internal object BudgetSyncApi {
    /**
     * Suspends until ObjectResponseCallback resumes it. A failure is rethrown here as an Exception
     * carrying the server message, and if no callback fires the coroutine stays suspended.
     */
    suspend fun uploadBookId(booksId: Long): Any? = suspendCoroutine { continuation ->
        val param = HashMap<String, Any?>()
        param[StringDecoder.decode("")] = AccountSession.getUserId()
        param[StringDecoder.decode("")] = booksId
        val body = AdCore.signRequestBody(
            URLEncoder.encode(
                JSON.toJSONString(param),
                StringDecoder.decode("")
            )
        )
        val path: String = HttpUrls.url(StringDecoder.decode(""))
        val requestBuilder: ApiRequestBuilder = HttpClients.newBuilder(path)
        requestBuilder.addParam(StringDecoder.decode(""), body)
        requestBuilder
            .request(ObjectResponseCallback(continuation))
    }

    /**
     * Does not suspend. Only the user id is sent, and the outcome goes to the given response.
     */
    fun uploadBudgetList(response: IResponse<SyncBudgetList?>) {
        val param = HashMap<String, Any?>()
        param[StringDecoder.decode("")] = AccountSession.getUserId()
        val body = AdCore.signRequestBody(
            URLEncoder.encode(
                JSON.toJSONString(param),
                StringDecoder.decode("")
            )
        )
        val path: String = HttpUrls.url(StringDecoder.decode(""))
        val requestBuilder: ApiRequestBuilder = HttpClients.newBuilder(path)
        requestBuilder.addParam(StringDecoder.decode(""), body)
        requestBuilder
            .request(response)
    }

    /**
     * 上传预算数据
     * @param budget 预算
     */
    suspend fun uploadSyncItem(budget: BudgetEntity): JSONObject? = suspendCoroutine { continuation ->
        val payload = HashMap<String, Any?>()
        // Unlike the other two methods, the fields are nested in this inner map, which is placed
        // under one key of payload.
        val param = HashMap<String, Any?>()
        param[StringDecoder.decode("")] = budget.amount
        param[StringDecoder.decode("")] = budget.booksId
        param[StringDecoder.decode("")] = budget.budgetDate
        param[StringDecoder.decode("")] = budget.levelFirst
        param[StringDecoder.decode("")] = AccountSession.getUserId()
        // The budget id is sent only when it is set.
        if (budget.budgetId != null) {
            param[StringDecoder.decode("")] = budget.budgetId
        }
        // With no parent category, only categoryId is sent. With a parent, the parent id and
        // categoryId are both sent, and with no categoryId, neither is sent.
        if (budget.categoryId != null) {
            if (budget.categoryParentId == null) {
                param[StringDecoder.decode("")] = budget.categoryId
            } else {
                param[StringDecoder.decode("")] = budget.categoryParentId
                param[StringDecoder.decode("")] = budget.categoryId
            }
        }
        // Budgets that are not first level always carry a parent id, which is 0 when
        // budgetParentId is null.
        if (!budget.levelFirst) {
            param[StringDecoder.decode("")] = budget.budgetParentId ?: 0L
        }
        payload[StringDecoder.decode("")] = param
        val body = AdCore.signRequestBody(
            URLEncoder.encode(
                JSON.toJSONString(payload),
                StringDecoder.decode("")
            )
        )
        val path: String = HttpUrls.url(StringDecoder.decode(""))
        val requestBuilder: ApiRequestBuilder = HttpClients.newBuilder(path)
        requestBuilder.addParam(StringDecoder.decode(""), body)
        // ResponseCallback resumes with the JSONObject, or throws on failure.
        requestBuilder
            .request(ResponseCallback(continuation))
    }
}
