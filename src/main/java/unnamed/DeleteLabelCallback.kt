/*
 * Turns a network response callback into a coroutine result, resuming the suspended caller once
 * with either the value or an exception.
 */
package unnamed

import com.obraren.tool.network.response.IResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * desc   : 删除标签的回调
 */
class DeleteLabelCallback(private val continuation: Continuation<Any?>) : IResponse<Any?> {
    override fun onFailure(errorCode: String?, errorMsg: String?) {
        continuation.resumeWithException(Exception(errorMsg))
    }

    override fun onSuccess(t: Any?) {
        continuation.resume(t)
    }
}
