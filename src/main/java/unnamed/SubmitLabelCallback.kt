/*
 * Resumes a suspended label upload with the response JSONObject on success, or with an exception
 * carrying only the error message on failure; the error code is dropped.
 */
package unnamed

import com.alibaba.fastjson.JSONObject
import com.obraren.tool.network.response.IResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * desc   : 新增/更新标签的回调
 */
class SubmitLabelCallback(private val continuation: Continuation<JSONObject?>) : IResponse<JSONObject?> {
    override fun onFailure(errorCode: String?, errorMsg: String?) {
        continuation.resumeWithException(Exception(errorMsg))
    }

    override fun onSuccess(t: JSONObject?) {
        continuation.resume(t)
    }
}
