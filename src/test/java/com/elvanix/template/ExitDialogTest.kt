/*
 * Loads the member config from LocalServer through MemberManager.fetchConfig, then asks
 * ExitDialog.showIfNeeded whether to show. The first test opens the dialog on a plain activity and
 * taps exit. The second checks that a switched-off popup and zero remaining times both make
 * showIfNeeded return false.
 */
package com.elvanix.template

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.quavafen.template.module.exit.ExitDialog
import com.xm.bk.model.MemberManager
import com.xm.bk.model.db.openTestDatabase
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** On back, the exit dialog (gated by the server config) shows, and "exit" leaves. */
@RunWith(RobolectricTestRunner::class)
class ExitDialogTest {

    /**
     * Blocks until fetchConfig's callback runs, so the next showIfNeeded reads the config just
     * served. The server closes afterwards.
     */
    private fun loadConfig(json: String) {
        LocalServer().use { server ->
            server.body = json
            var done = false
            MemberManager.fetchConfig { done = true }
            assertTrue(idleUntil { done })
        }
    }

    @Test
    fun showsOnBackThenExitLeavesOnceTheAdIsDone() {
        // today's bills come from BillRepository (the app's schema in memory); their sums then stop
        // at the hidden start total (BigDecimal of a hidden string), so the counts stay as laid out
        openTestDatabase()
        loadConfig("""{"data":{"openExitPopup":true,"exitPopupTimes":2}}""")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

        // showIfNeeded reports true, but the fragment is added by a transaction that runs on the
        // looper, hence the wait on the next lines.
        assertTrue(ExitDialog.showIfNeeded(activity.supportFragmentManager))
        fun shown() = activity.supportFragmentManager.fragments.filterIsInstance<ExitDialog>()
        assertTrue(idleUntil { shown().isNotEmpty() })
        val view = shown().single().requireDialog().window!!.decorView

        // "exit": the banner ad has no fill here, so the activity finishes
        view.findViewById<View>(R.id.tv_exit).performClick()
        // Allows 8 s instead of the default 5 for the finish to come through.
        assertTrue(idleUntil(8000) { activity.isFinishing })
    }

    @Test
    fun switchedOffOrNoTimesLeftShowsNothing() {
        val fm = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().supportFragmentManager
        loadConfig("""{"data":{"openExitPopup":false,"exitPopupTimes":2}}""")
        assertFalse(ExitDialog.showIfNeeded(fm))
        loadConfig("""{"data":{"openExitPopup":true,"exitPopupTimes":0}}""")
        assertFalse(ExitDialog.showIfNeeded(fm))
    }
}
