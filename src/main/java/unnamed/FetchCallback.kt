/*
 * Turns a network callback into one coroutine resumption. Success resumes with the value; failure
 * resumes with an Exception holding msg, and code is dropped.
 */
package unnamed

import com.obraren.tool.network.response.IResponse
import kotlin.coroutines.Continuation

class FetchCallback(private val continuation: Continuation<Any?>) : IResponse<Any?> {
    override fun onFailure(code: String?, msg: String?) {
        continuation.resumeWith(Result.failure(Exception(msg)))
    }

    override fun onSuccess(t: Any?) {
        continuation.resumeWith(Result.success(t))
    }
}
