/*
 * Turns two callback-based HTTP requests into suspend functions. Each request is built with the
 * session token as a parameter and then sent. The suspended coroutine resumes with the response
 * body on success, or fails with an exception on failure. Parameter keys and endpoint paths come
 * from StringDecoder.decode.
 */
package unnamed

import com.alibaba.fastjson.JSONObject
import com.quavafen.template.StringDecoder
import com.xm.bk.model.db.AccountSession
import com.xm.bk.model.net.bean.SignInBean
import com.obraren.tool.network.HttpClients
import com.obraren.tool.network.HttpUrls
import com.obraren.tool.network.response.IResponse
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

object NetworkApi {

    /**
     * 发送请求，获取JSONObject数据
     *
     * @return 返回数据——JSONObject
     */
    suspend fun fetchJsonData(type: Int): JSONObject? = suspendCoroutine { continuation ->
        HttpClients.newBuilder(HttpUrls.build(StringDecoder.decode(""))).apply {
            // Every call sends the current session token read from AccountSession.
            addParam(StringDecoder.decode(""), AccountSession.getToken())
            // The caller's type is passed through unchanged as a second parameter.
            addParam(StringDecoder.decode(""), type)
        }.request(object : IResponse<JSONObject?> {
            override fun onSuccess(data: JSONObject?) {
                // A null body resumes with null, so callers must handle a null result.
                continuation.resume(data)
            }

            // The failure code is ignored; only msg, which may be null, becomes the exception
            // message thrown to the caller.
            override fun onFailure(code: String?, msg: String?) {
                val exception = Exception(msg)
                continuation.resumeWithException(exception)
            }
        })
    }

    /**
     * 发送请求，获取签到数据
     *
     * @return 返回数据——SignInBean
     */
    suspend fun requestSignIn(): SignInBean? = suspendCoroutine { continuation ->
        HttpClients.newBuilder(HttpUrls.build(StringDecoder.decode(""))).apply {
            addParam(StringDecoder.decode(""), AccountSession.getToken())
        }.request(object : IResponse<SignInBean?> {
            override fun onSuccess(data: SignInBean?) {
                continuation.resume(data)
            }

            // Mapped the same way as in fetchJsonData.
            override fun onFailure(code: String?, msg: String?) {
                val exception = Exception(msg)
                continuation.resumeWithException(exception)
            }
        })
    }
}
