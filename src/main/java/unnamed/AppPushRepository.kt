/*
 * Fetches the app push list by building a full URL from a decoded path and passing the results to
 * the caller's callback.
 */
package unnamed

import com.xm.bk.model.net.bean.AppPushBean
import com.obraren.tool.network.HttpClients
import com.obraren.tool.network.HttpUrls
import com.obraren.tool.network.response.IResponse
import com.quavafen.template.StringDecoder

object AppPushRepository {
    /**
     * The response callback receives the parsed list.
     */
    fun fetchAppPush(response: IResponse<ArrayList<AppPushBean>>) {
        HttpClients
            .newRequest(HttpUrls.getFullUrl(StringDecoder.decode("")))
            .request(response)
    }
}
