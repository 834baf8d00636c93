/*
 * Resumes a coroutine from a network callback. Success resumes with the data, and failure resumes
 * with an Exception holding msg, with code dropped.
 */
package unnamed

import com.obraren.tool.network.response.IResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class ObjectResponseCallback(private val cont: Continuation<Any?>) : IResponse<Any?> {
    override fun onFailure(code: String?, msg: String?) {
        cont.resumeWithException(Exception(msg))
    }

    override fun onSuccess(data: Any?) {
        cont.resume(data)
    }
}
