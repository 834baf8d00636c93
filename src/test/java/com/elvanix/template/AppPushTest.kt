/*
 * Checks when PushTask puts an AppPushDialog over MainActivity. Each test serves a one-push JSON
 * list from a LocalServer, runs one timer tick and counts the push dialogs in MainActivity's
 * fragment manager. push builds a push for today with a start and end time, one show a day and an
 * optional protect time. The time window, the daily count, the badge that holds pushes back and
 * the protect time after first launch are each checked by whether a dialog appears. A last test
 * checks that the dialog survives activity recreation.
 */
package com.elvanix.template

import android.app.Activity
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils
import com.elvanix.template.module.main.MainActivity
import com.obraren.tool.utils.SpUtils
import com.xm.bk.common.services.AppPushProvider
import com.xm.bk.model.net.bean.AppPushBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import xm.bk.apppush.AppPushManager
import xm.bk.apppush.PushTask
import xm.bk.apppush.dialog.AppPushDialog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** PushTask shows AppPushDialog over MainActivity inside the push's time window, and counts it. */
@RunWith(RobolectricTestRunner::class)
class AppPushTest {

    /**
     * startDay and endDay are both today's date in the default locale, so only the time of day
     * decides the window; showTimes 1 allows a single show a day.
     */
    private fun push(id: Int, from: String, to: String, protectMinutes: Int = 0): String {
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        return """{"data":[{"id":$id,"type":"1","name":"p$id","startDay":"$today","endDay":"$today",""" +
            """"startTime":"$from","endTime":"$to","showTimes":1,"maxLimitTimes":3,"showInterval":0,""" +
            """"protectTime":$protectMinutes,"imageUrl":""}]}"""
    }

    /** MainActivity as far as it gets (its frame stops at the hidden drawer route), then in front. */
    private fun mainActivity(): Activity {
        // Utils is given the application before MainActivity is built.
        Utils.init(RuntimeEnvironment.getApplication())
        val controller = Robolectric.buildActivity(MainActivity::class.java)
        try {
            controller.setup()
        } catch (e: Exception) {
            // After a failed setup, the activity is still started and resumed so that it is in
            // front when the dialog is shown.
            controller.start().resume()
        }
        return controller.get()
    }

    /**
     * Only AppPushDialog fragments are counted; the cast fails for any activity that is not
     * MainActivity.
     */
    private fun pushDialogs(activity: Activity) =
        (activity as MainActivity).supportFragmentManager.fragments.filterIsInstance<AppPushDialog>()

    /** One timer tick; [reset] clears the cached push list first (as MainActivity's start does). */
    private fun runTask(server: LocalServer, json: String, reset: Boolean = true) {
        // resetAndScheduleTimer clears the cached push list so this tick picks up the new JSON.
        if (reset) AppPushManager.resetAndScheduleTimer()
        server.body = json
        PushTask(RuntimeEnvironment.getApplication()).run()
        idleUntil(2000) { false }
    }

    @Test
    fun showsOnceInsideItsWindowAndCountsTheShow() {
        val main = mainActivity()
        LocalServer().use { server ->
            runTask(server, push(7, "00:00", "23:59"))
            // single fails unless exactly one push dialog is showing.
            val dialog = pushDialogs(main).single()
            // dismissAllowingStateLoss removes the dialog without a state check; the test then
            // waits until the fragment is gone.
            dialog.dismissAllowingStateLoss()
            idleUntil { pushDialogs(main).isEmpty() }

            // shown once of showTimes = 1 today: the next tick shows nothing
            runTask(server, push(7, "00:00", "23:59"))
            assertTrue(pushDialogs(main).isEmpty())
        }
    }

    @Test
    fun outsideItsTimeWindowNothingShows() {
        val main = mainActivity()
        LocalServer().use { server ->
            val hour = java.util.Calendar.getInstance().get(java.util.Calendar.HOUR_OF_DAY)
            runTask(server, if (hour < 12) push(8, "23:00", "23:59") else push(8, "00:00", "00:59"))
            assertTrue(pushDialogs(main).isEmpty())
        }
    }

    @Test
    fun anotherDialogOnScreenHoldsThePushBack() {
        val main = mainActivity()
        // The provider is looked up through ARouter by its interface.
        val provider = ARouter.getInstance().navigation(AppPushProvider::class.java)
        LocalServer().use { server ->
            AppPushManager.resetAndScheduleTimer()
            // A visible badge stands for another dialog on screen, which must hold the push back.
            provider.setBadgeVisible(true)
            // reset is false so the timer keeps its state between the two ticks; it was reset once
            // just above.
            runTask(server, push(9, "00:00", "23:59"), reset = false)
            assertTrue(pushDialogs(main).isEmpty())
            provider.setBadgeVisible(false)
            runTask(server, push(9, "00:00", "23:59"), reset = false)
            assertEquals(1, pushDialogs(main).size)
        }
        // Once the test is over, the float window flag must be off.
        assertFalse(AppPushManager.floatWindowShowing)
    }

    /** Within a protect time of 1 minute from the first launch, 10 s after it, nothing shows. */
    @Test
    fun insideItsProtectMinutesNothingShows() {
        val main = mainActivity()
        // First launch is set 10 s ago, well inside the 1 minute protect time.
        SpUtils.putLong("BK_KEY_FIRST_TIME_LAUNCH_APP", System.currentTimeMillis() - 10_000)
        LocalServer().use { server ->
            runTask(server, push(10, "00:00", "23:59", protectMinutes = 1))
            assertTrue(pushDialogs(main).isEmpty())
        }
    }

    /** Recreated (rotation) while it is up, the push dialog comes back with its push. */
    @Test
    fun dialogRecreatedWithItsScreenKeepsItsPush() {
        // A plain AppCompatActivity is enough to host the dialog here.
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        AppPushDialog(AppPushBean().apply { name = "p1"; imageUrl = "" }).show(controller.get().supportFragmentManager, "apppush")
        shadowOf(Looper.getMainLooper()).idle()

        // recreate destroys and rebuilds the activity; the restored dialog must still carry the
        // bean named p1.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("p1", controller.get().supportFragmentManager.fragments.filterIsInstance<AppPushDialog>().single().bean.name)
    }
}
