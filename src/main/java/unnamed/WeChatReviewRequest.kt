/*
 * Sends three kinds of JSON requests and reports the results through caller-supplied callbacks.
 * Each method builds a map with decoded keys and serializes it with fastjson. It then URL-encodes
 * the JSON, passes it through AdCore.signRequestBody, and adds the result as the single parameter
 * of an HttpClients request to a URL from HttpUrls. The parsed response goes to the first
 * callback, and a failure calls the no-argument one.
 */
package unnamed

import com.alibaba.fastjson.JSON
import com.telmeno.core.adcore.core.AdCore
import com.quavafen.template.StringDecoder
import com.xm.bk.model.net.bean.UserInfo
import com.xm.bk.model.net.bean.WeChatReviewConfigBean
import com.obraren.tool.network.HttpClients
import com.obraren.tool.network.HttpUrls
import com.obraren.tool.network.response.IResponse
import com.obraren.tool.utils.LogUtils2
import java.net.URLEncoder

object WeChatReviewRequest {
    /**
     * 微信登录获取的用户信息上传到自己的服务器
     */
    fun requestUserInfo(openId: String, accessToken: String, name: String,
                        headUrl: String, privince: String, city: String, callback: UnaryFunction<in UserInfo, Unit>, failCallback: ResultSupplier<Unit>) {
        // Besides the arguments, this map holds two fixed entries, an empty string and 0. headUrl
        // and privince each fill two entries.
        val user: MutableMap<String, Any> = mutableMapOf(
            StringDecoder.decode("") to openId,
            StringDecoder.decode("") to accessToken,
            StringDecoder.decode("") to "",
            StringDecoder.decode("") to 0,
            StringDecoder.decode("") to name,
            StringDecoder.decode("") to headUrl,
            StringDecoder.decode("") to headUrl,
            StringDecoder.decode("") to privince,
            StringDecoder.decode("") to privince,
            StringDecoder.decode("") to city,
        )
        // The JSON is URL-encoded before AdCore.signRequestBody sees it, so that call receives
        // encoded text rather than raw JSON.
        val body = AdCore.signRequestBody(URLEncoder.encode(JSON.toJSONString(user), StringDecoder.decode("")))
        val call = HttpClients.newRequest(HttpUrls.getUrl(StringDecoder.decode("")))
        call.addParam(StringDecoder.decode(""), body)
        call.request(object : IResponse<UserInfo?> {
                override fun onSuccess(data: UserInfo?) {
                    // A null body on success calls neither callback, so the caller is not told
                    // anything. Otherwise openId is set on the result before it is logged and
                    // passed on.
                    if (data != null) {
                        data.openId = openId
                        LogUtils2.log(StringDecoder.decode(""), StringDecoder.decode("") + data)
                        callback.invoke(data)
                    }
                }

                // The code and message are only logged. failCallback takes no arguments, so
                // callers cannot see the reason for the failure.
                override fun onFailure(code: String?, msg: String?) {
                    LogUtils2.log(StringDecoder.decode(""), StringDecoder.decode("") + code + StringDecoder.decode("") + msg)
                    failCallback.invoke()
                }
            })
    }

    fun reportStatConfig(resultDay: Boolean, statConfigBean: WeChatReviewConfigBean.StatConfigBean, callback: UnaryFunction<in Boolean, Unit>, failCallback: ResultSupplier<Unit>) {
        // Six fields of statConfigBean form an inner map. postUser then pairs it with resultDay,
        // so the JSON carries an object nested inside an object.
        val user: Map<String, Any> = mapOf(
                StringDecoder.decode("") to statConfigBean.bookId,
                StringDecoder.decode("") to statConfigBean.id,
                StringDecoder.decode("") to statConfigBean.switcher,
                StringDecoder.decode("") to statConfigBean.pushTime,
                StringDecoder.decode("") to statConfigBean.uid,
                StringDecoder.decode("") to statConfigBean.utime,
        )
        val postUser: MutableMap<String, Any> = mutableMapOf(
                StringDecoder.decode("") to user,
                StringDecoder.decode("") to resultDay
        )
        val body = AdCore.signRequestBody(URLEncoder.encode(JSON.toJSONString(postUser), StringDecoder.decode("")))
        val call = HttpClients.newRequest(HttpUrls.getUrl(StringDecoder.decode("")))
        call.addParam(StringDecoder.decode(""), body)
        // Here data is a non-null Boolean and is passed straight through. A failure is not logged,
        // unlike in requestUserInfo.
        call.request(object : IResponse<Boolean> {
                    override fun onSuccess(data: Boolean) {
                        callback.invoke(data)
                    }

                    override fun onFailure(code: String?, msg: String?) {
                        failCallback.invoke()
                    }
                })
    }

    fun fetchReviewConfig(key: String, callback: UnaryFunction<in WeChatReviewConfigBean, Unit>, failCallback: ResultSupplier<Unit>) {
        // Only the given key is sent, and the parsed config bean comes back through callback.
        val postUser: Map<String, Any> = mapOf(
                StringDecoder.decode("") to key
        )
        val body = AdCore.signRequestBody(URLEncoder.encode(JSON.toJSONString(postUser), StringDecoder.decode("")))
        val call = HttpClients.newRequest(HttpUrls.getUrl(StringDecoder.decode("")))
        call.addParam(StringDecoder.decode(""), body)
        call.request(object : IResponse<WeChatReviewConfigBean?> {
                    override fun onSuccess(data: WeChatReviewConfigBean?) {
                        // As in requestUserInfo, a null result skips both callbacks.
                        if (data != null) {
                            callback.invoke(data)
                        }
                    }

                    override fun onFailure(code: String?, msg: String?) {
                        failCallback.invoke()
                    }
                })
    }


}
