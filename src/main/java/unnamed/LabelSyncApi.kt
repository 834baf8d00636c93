/*
 * Builds signed requests that upload, delete and fetch the current user's labels. Each call fills
 * a map, serializes it to JSON with fastjson, URL-encodes the string, passes it to
 * AdCore.signRequestBody, and attaches the resulting map as one parameter to a request for a URL
 * from HttpUrls. The two suspending calls wrap this in suspendCoroutine and give the continuation
 * to a callback class, so the caller resumes when the response arrives; syncLabels hands the
 * caller's own callback to the request instead.
 */
package unnamed

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.telmeno.core.adcore.core.AdCore
import com.quavafen.template.StringDecoder
import com.xm.bk.model.db.AccountSession
import com.xm.bookkeeping.model.db.entity.LabelEntity
import com.xm.bk.model.sync.bean.SyncLabelList
import com.obraren.tool.network.HttpClients
import com.obraren.tool.network.HttpUrls
import com.obraren.tool.network.response.IResponse
import java.net.URLEncoder
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine

/**
 * desc   : 标签的CRUD接口
 */
object LabelSyncApi {
    /**
     * @description 上传或修改标签
     * @param label 标签
     */
    suspend fun uploadLabel(label: LabelEntity): JSONObject? = suspendCoroutine { c: Continuation<JSONObject?> ->
        val param: MutableMap<String, Any> = mutableMapOf()
        param[StringDecoder.decode("")] = label.fontColor
        param[StringDecoder.decode("")] = label.labelBg
        param[StringDecoder.decode("")] = label.name
        param[StringDecoder.decode("")] = AccountSession.getUserId()
        param[StringDecoder.decode("")] = label.labelType
        // The id key is added only when labelId is non-null, which is what makes the !! below safe
        // to apply.
        if (label.labelId != null){
            param[StringDecoder.decode("")] = label.labelId!!
        }
        val inputParams: MutableMap<String, Any> = mutableMapOf()
        // Unlike deleteLabel and syncLabels, the label fields are nested one level down under a
        // wrapper key before serialization.
        inputParams[StringDecoder.decode("")] = param
        val inputDataStr = JSON.toJSONString(inputParams)
        val inputData = URLEncoder.encode(inputDataStr, StringDecoder.decode(""))
        val map = AdCore.signRequestBody(inputData)
        val request = HttpClients.newRequest(HttpUrls.getUrl(StringDecoder.decode("")))
        request.addParam(StringDecoder.decode(""), map)
        // SubmitLabelCallback resumes the continuation, so the caller gets the JSONObject or an
        // exception built from the error message.
        request.request(SubmitLabelCallback(c))
    }

    /**
     * @description 删除标签
     * @param id 标签id
     */
    suspend fun deleteLabel(id: Long): Any? = suspendCoroutine { c: Continuation<Any?> ->
        val param: MutableMap<String, Any> = mutableMapOf()
        param[StringDecoder.decode("")] = id
        param[StringDecoder.decode("")] = AccountSession.getUserId()
        val inputDataStr = JSON.toJSONString(param)
        val inputData = URLEncoder.encode(inputDataStr, StringDecoder.decode(""))
        val map = AdCore.signRequestBody(inputData)
        val request = HttpClients.newRequest(HttpUrls.getUrl(StringDecoder.decode("")))
        request.addParam(StringDecoder.decode(""), map)
        request.request(DeleteLabelCallback(c))
    }

    /**
     * @description 同步标签
     * @param callback 回调
     */
    fun syncLabels(callback: IResponse<SyncLabelList?>){
        val param: MutableMap<String, Any> = mutableMapOf()
        param[StringDecoder.decode("")] = AccountSession.getUserId()
        val inputDataStr = JSON.toJSONString(param)
        val inputData = URLEncoder.encode(inputDataStr, StringDecoder.decode(""))
        val map = AdCore.signRequestBody(inputData)
        val request = HttpClients.newRequest(HttpUrls.getUrl(StringDecoder.decode("")))
        request.addParam(StringDecoder.decode(""), map)
        // This call does not suspend: success or failure goes straight to the caller's callback.
        request.request(callback)
    }
}
