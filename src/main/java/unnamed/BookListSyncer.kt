/*
 * Uploads the current user's id to a remote endpoint. It puts the id in a one-entry map,
 * serializes the map to JSON, URL-encodes it, signs it through AdCore, and sends it as a single
 * request parameter; the reply goes to the caller's callback.
 */
package unnamed

import com.alibaba.fastjson.JSON
import com.telmeno.core.adcore.core.AdCore
import com.quavafen.template.StringDecoder
import com.xm.bk.model.db.AccountSession
import com.xm.bk.model.sync.bean.SyncBookList
import com.obraren.tool.network.HttpClients
import com.obraren.tool.network.HttpUrls
import com.obraren.tool.network.response.IResponse
import java.net.URLEncoder

object BookListSyncer {


    /**
     * 同步账本列表
     */
    fun uploadBookList(response: IResponse<SyncBookList?>) {
        val map = mapOf(StringDecoder.decode("") to AccountSession.getUserId())
        val json = JSON.toJSONString(map)
        // The body is URL-encoded first and then signed, so the signature covers the encoded text.
        val body = AdCore.signRequestBody(URLEncoder.encode(json, StringDecoder.decode("")))
        val request = HttpClients.newRequest(HttpUrls.getUrl(StringDecoder.decode("")))
        request.addParam(StringDecoder.decode(""), body)
        // The call returns without a value; the result or failure arrives only through the
        // response callback.
        request.request(response)

    }
}
