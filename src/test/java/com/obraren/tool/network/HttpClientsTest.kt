/*
 * Checks that a request to an unreachable address ends in exactly one failure callback carrying
 * code "-1". Result records whatever the client calls back and counts the calls. awaitCallback
 * polls that count while draining the main looper, so a callback posted to the main thread can
 * run.
 */
package com.obraren.tool.network

import android.os.Looper
import com.obraren.tool.network.response.IResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HttpClientsTest {

    /**
     * Keeps only the last success or failure but counts every callback, so a test can tell one
     * delivery from two.
     */
    private class Result : IResponse<List<String>> {
        var data: List<String>? = null
        var code: String? = null
        var msg: String? = null
        var calls = 0

        override fun onSuccess(data: List<String>?) {
            this.data = data
            calls++
        }

        override fun onFailure(code: String, msg: String) {
            this.code = code
            this.msg = msg
            calls++
        }
    }

    /**
     * Polls every 20 ms for up to 10 s. Under Robolectric, a callback posted to the main looper
     * never runs unless the looper is idled, so without that call the loop would only end at the
     * deadline.
     */
    private fun awaitCallback(result: Result) {
        val deadline = System.currentTimeMillis() + 10_000
        while (result.calls == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun serverThatCantBeReachedGivesTheCallerItsError() {
        // The app's server host and paths are hidden, so its URLs can't be reached.
        val result = Result()
        HttpClients.newRequest(HttpUrls.buildUrl("")).addParam("token", "t").request(result)
        awaitCallback(result)
        // Exactly one callback: a failure must not also be followed by a success.
        assertEquals(1, result.calls)
        assertEquals("-1", result.code)
        assertNotNull(result.msg)
    }

    @Test
    fun getRequestFailsTheSameWay() {
        val result = Result()
        HttpClients.get(HttpUrls.questionUrl("")).addParam("page", 1).request(result)
        awaitCallback(result)
        assertEquals("-1", result.code)
    }
}
