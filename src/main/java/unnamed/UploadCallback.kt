/*
 * Bridges an upload response into a suspended coroutine. onSuccess resumes it with the JSONObject,
 * which may be null. onFailure resumes it with an Exception built from msg, and code is ignored.
 */
package unnamed

import com.alibaba.fastjson.JSONObject
import com.obraren.tool.network.response.IResponse
import kotlin.coroutines.Continuation

class UploadCallback(private val continuation: Continuation<JSONObject?>) : IResponse<JSONObject?> {
    override fun onFailure(code: String?, msg: String?) {
        continuation.resumeWith(Result.failure(Exception(msg)))
    }

    override fun onSuccess(t: JSONObject?) {
        continuation.resumeWith(Result.success(t))
    }
}
