/*
 * Checks how a burst of stat reports fails inside StatCacheNetController2. The first error is
 * caught whichever way it arrives: escaping the worker thread to the default uncaught handler, or
 * wrapped in an IllegalStateException thrown by a later report. The test then asserts it is a
 * NullPointerException raised in the StatDatabaseProvider constructor.
 */
package com.telmeno.core.statistics.cache.net

import com.telmeno.core.statistics.cache.repository.StatDatabaseProvider
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

/**
 * Ad statistics: events handed to the stat cache go to its worker thread, which stores them in
 * table_stat_event and starts a flush at the threshold. The table's database takes its context from
 * ModuleService's IModuleSceneAdService, whose implementation class is hidden, so the worker stops there.
 */
@RunWith(RobolectricTestRunner::class)
class StatCacheNetController2Test {

    @Test
    fun reportedEventsStopWhereTheStatTableAsksModuleServiceForItsContext() {
        // Only the first completion counts and later errors from either path are dropped, so the
        // assertions see the earliest failure.
        val failure = CompletableFuture<Throwable>()
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        // The worker runs on its own thread, so its crash reaches the test only through the
        // default handler. The previous handler is put back in finally so other tests keep theirs.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> failure.complete(e) }
        try {
            val controller = StatCacheNetController2(RuntimeEnvironment.getApplication())
            // as many events as the flush threshold
            // (once the worker has died, a later report finds its looper dead and carries the cause)
            repeat(10) {
                try {
                    controller.report("ad_show", JSONObject().put("position_id", "p$it"))
                } catch (e: IllegalStateException) {
                    failure.complete(e.cause ?: e)
                }
            }

            // Waits at most ten seconds; if neither path fails, get throws a TimeoutException and
            // the test fails.
            val error = failure.get(10, TimeUnit.SECONDS)
            assertTrue("$error", error is NullPointerException)
            // Frame 0 is where the exception was raised, which pins the failure to the provider's
            // constructor rather than to one of its callers.
            assertEquals(StatDatabaseProvider::class.java.name, error.stackTrace[0].className)
            assertEquals("<init>", error.stackTrace[0].methodName)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous)
        }
    }
}
