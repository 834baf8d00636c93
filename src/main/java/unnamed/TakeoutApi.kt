/*
 * request sends a request for the URL that HttpUrls.build makes from a decoded string, and hands
 * the outcome to the given IResponse. Nothing is cached or retried here.
 */
package unnamed

import com.quavafen.template.StringDecoder
import com.xm.bk.model.net.bean.TakeoutBean
import com.obraren.tool.network.HttpClients
import com.obraren.tool.network.HttpUrls
import com.obraren.tool.network.response.IResponse

/**
 * 外卖入口配置：向服务端请求 [TakeoutBean]，结果交给调用方的回调
 */
object TakeoutApi {

    fun request(callback: IResponse<TakeoutBean>) {
        HttpClients.newRequest(HttpUrls.build(StringDecoder.decode(""))).request(callback)
    }
}
