/*
 * Same bridge for JSONObject results, used by uploadSyncItem. Failure resumes with an Exception
 * holding msg, and code is not kept.
 */
package unnamed

import com.alibaba.fastjson.JSONObject
import com.obraren.tool.network.response.IResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class ResponseCallback(private val cont: Continuation<JSONObject?>) : IResponse<JSONObject?> {
    override fun onFailure(code: String?, msg: String?) {
        cont.resumeWithException(Exception(msg))
    }

    override fun onSuccess(data: JSONObject?) {
        cont.resume(data)
    }
}
