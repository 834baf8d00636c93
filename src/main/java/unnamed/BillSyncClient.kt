/*
 * Sends bill data to the server and fetches it back for the signed-in user. Each call builds a
 * JSON map tagged with the id from AccountSession.getUserId(), URL-encodes it, passes it through
 * AdCore.signRequestBody and attaches the result as a single parameter on a new HttpClients
 * request. The upload and id-posting calls suspend until the IResponse callback fires and turn a
 * failure into a thrown exception. fetchBills instead passes its listener straight to the request.
 * The single-item helpers only wrap their argument in a one-element list.
 */
package unnamed

import com.alibaba.fastjson.JSON
import com.telmeno.core.adcore.core.AdCore
import com.quavafen.template.StringDecoder
import com.xm.bk.model.db.AccountSession
import com.xm.bookkeeping.model.db.entity.Bill2
import com.xm.bk.model.sync.bean.SyncBillList
import com.obraren.tool.network.HttpClients
import com.obraren.tool.network.HttpUrls
import com.obraren.tool.network.response.IResponse
import com.obraren.tool.utils.LogUtils2
import java.net.URLEncoder
import java.util.Date
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

object BillSyncClient {

    suspend fun postBillId(id: String): Any? {
        return postBillIds(listOf(id))
    }

    suspend fun postBillIds(clientBillIds: List<String>): Any? {
        // Each id becomes its own map paired with the current user id, and getUserId is called
        // once per id. An empty list still sends a request, carrying an empty array.
        val clientBillObjs = clientBillIds.map {
            mapOf(
                StringDecoder.decode("") to it,
                StringDecoder.decode("") to AccountSession.getUserId()
            )
        }
        val clientBillObjStr = JSON.toJSONString(mapOf(StringDecoder.decode("") to clientBillObjs))
        // Encoding happens before signing, so the signed body is built from the URL-encoded JSON
        // text rather than from the raw JSON.
        val body = AdCore.signRequestBody(URLEncoder.encode(clientBillObjStr, StringDecoder.decode("")))

        val request = HttpClients.newRequest(HttpUrls.getUrl(StringDecoder.decode("")))
        request.addParam(StringDecoder.decode(""), body)
        // Suspends until the callback runs. onFailure resumes with an Exception that carries only
        // msg, because the code argument is not passed on, so callers see the failure as a thrown
        // exception.
        return suspendCoroutine<Any?> {
            request.request(object : IResponse<Any> {
                override fun onFailure(code: String?, msg: String?) {
                    val e = Exception(msg)
                    it.resumeWithException(e)
                }

                override fun onSuccess(t: Any?) {
                    it.resumeWith(Result.success(t))
                }
            })
        }
    }

    /**
     * Unlike the suspend calls, this returns at once and delivers the page of bills, or the
     * failure, through the given listener.
     */
    fun fetchBills(pageIndex: Int, listener: IResponse<SyncBillList?>) {
        val currentUserId = AccountSession.getUserId()
        val clientBillObjStr = JSON.toJSONString(
            mutableMapOf(
                StringDecoder.decode("") to currentUserId,
                StringDecoder.decode("") to pageIndex
            )
        )
        val body = AdCore.signRequestBody(URLEncoder.encode(clientBillObjStr, StringDecoder.decode("")))
        val request = HttpClients.newRequest(HttpUrls.getUrl(StringDecoder.decode("")))
        request.addParam(StringDecoder.decode(""), body)
        request.request(listener)
    }

    suspend fun uploadBills(bills: List<Bill2>): Boolean? {
        // Each bill becomes a mutable map so that optional fields can be added below, and only
        // when their values are non-null.
        val billList = bills.map { bill ->
            mutableMapOf<String, Any?>(
                StringDecoder.decode("") to bill.amount,
                StringDecoder.decode("") to bill.assetId,
                StringDecoder.decode("") to DateUtils2.formatDate(Date(bill.billDate), StringDecoder.decode("")),
                StringDecoder.decode("") to bill.booksId,
                StringDecoder.decode("") to bill.categoryId,
                StringDecoder.decode("") to bill.clientBillId,
                StringDecoder.decode("") to bill.desc,
                StringDecoder.decode("") to AccountSession.getUserId(),
                StringDecoder.decode("") to bill.categoryType,
            ).apply {
                // a parent id of -1 means the category has no parent
                val id = bill.categoryParentId
                // A real parent id (non-null and not -1) adds both the parent id and the category
                // id. A null or -1 parent adds only the category id. For example, parent 5 with
                // category 12 adds 5 and 12, while parent -1 with category 12 adds only 12.
                if (id != null) {
                    if (id != -1L) {
                        put(StringDecoder.decode(""), id)
                        put(StringDecoder.decode(""), bill.categoryId)
                    } else {
                        put(StringDecoder.decode(""), bill.categoryId)
                    }
                } else {
                    put(StringDecoder.decode(""), bill.categoryId)
                }

                val labelId = bill.labelId
                if (labelId != null) {
                    put(StringDecoder.decode(""), labelId)
                }

                val transferIn = bill.transferIn
                if (transferIn != null) {
                    put(StringDecoder.decode(""), transferIn)
                }
                val transferOut = bill.transferOut
                if (transferOut != null) {
                    put(StringDecoder.decode(""), transferOut)
                }
                val poundage = bill.poundage
                if (poundage != null) {
                    put(StringDecoder.decode(""), poundage)
                }
            }
        }
        val billsJson = JSON.toJSONString(mapOf(StringDecoder.decode("") to billList))
        val body = AdCore.signRequestBody(URLEncoder.encode(billsJson, StringDecoder.decode("")))
        LogUtils2.log(StringDecoder.decode(""), StringDecoder.decode("") + body)

        val request = HttpClients.newRequest(HttpUrls.getUrl(StringDecoder.decode("")))
        request.addParam(StringDecoder.decode(""), body)
        // onSuccess resumes with the Boolean exactly as delivered, which may be null, so the
        // return type is nullable.
        return suspendCoroutine<Boolean?> {
            request.request(object : IResponse<Boolean> {
                override fun onFailure(code: String?, msg: String?) {
                    val e = Exception(msg)
                    it.resumeWithException(e)
                }

                override fun onSuccess(t: Boolean?) {
                    it.resume(t)
                }
            })
        }
    }

    suspend fun uploadBill(bill: Bill2): Boolean? {
        return uploadBills(listOf(bill))
    }
}
