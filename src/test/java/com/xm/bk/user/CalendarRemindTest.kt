/*
 * Robolectric tests for the reminder screen and its row adapter. The first opens
 * CalendarRemindActivity on a fresh database and checks the list, the add button and the cap. The
 * second binds RemindAdapter in a bare RecyclerView and rebinds one row. The list is filled after
 * setup returns, so each check waits through idleUntil first.
 */
package com.xm.bk.user

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xm.bk.user.ui.activity.CalendarEditActivity
import com.xm.bk.user.ui.activity.CalendarRemindActivity
import com.xm.bk.user.ui.adapter.RemindAdapter
import com.xm.bookkeeping.model.db.entity.ReminderEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The reminder list (a default, switched-on reminder on first open; at most 5) and the way to
 * the add page. Writing the system calendar stops at its hidden CalendarContract column names.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CalendarRemindTest {

    @Test
    fun listStartsWithDefaultReminderAndCapsAtFive() {
        val db = initRouterAndDatabase()
        val activity = Robolectric.buildActivity(CalendarRemindActivity::class.java).setup().get()
        val list = activity.binding.rlvRemind
        // Both the adapter count and the laid-out child count must reach 1, so that the row read
        // at index 0 below exists.
        idleUntil { list.adapter!!.itemCount == 1 && list.childCount == 1 }
        // The default reminder is stored as well as shown: the DAO counts one open reminder.
        assertEquals(1, db.remindDao().countOpenReminders())

        // With one reminder, under the cap, the add button starts the edit page.
        activity.binding.llAddRemind.performClick()
        assertEquals(CalendarEditActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component!!.className)

        assertEquals(true, list.getChildAt(0).findViewById<SwitchCompat>(R.id.switch_on_off).isChecked)

        // Four more reminders bring the list to 1 + 4 = 5, the cap. The list picks up these DAO
        // inserts without the activity being reopened.
        repeat(4) { db.remindDao().insertReminder(ReminderEvent(-1L, "r$it", "", "", "", "", false, false)) }
        idleUntil { list.adapter!!.itemCount == 5 }
        activity.binding.llAddRemind.performClick()
        // At 5 the click starts nothing, so no next activity is recorded.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    /** A row shown again for another reminder switches neither that one nor the one it showed before. */
    @Test
    fun rowShownForAnotherReminderSwitchesNothing() {
        val switched = mutableListOf<String>()
        // The callback records each switch change as the title and the new state. An empty list at
        // the end means rebinding fired none.
        val adapter = RemindAdapter { open, event, _ -> switched.add("${event.title} $open") }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        activity.setContentView(list)
        adapter.setItems(listOf(ReminderEvent(-1L, "on", "", "", "", "", true, false)))
        idleUntil { list.childCount == 1 }
        // Replacing the items rebinds the same row from checked to unchecked, which is the change
        // that must not reach the callback.
        adapter.setItems(listOf(ReminderEvent(-1L, "off", "", "", "", "", false, false)))
        // The ?. calls let the wait go on while no child is laid out.
        idleUntil { list.getChildAt(0)?.findViewById<SwitchCompat>(R.id.switch_on_off)?.isChecked == false }
        assertEquals(emptyList<String>(), switched)
    }
}
