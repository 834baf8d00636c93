/*
 * Opens the reminder list on a fresh database and checks three things: the one default reminder,
 * the switch to the edit page, and the stop at five reminders.
 */
package com.xm.bk.user

import android.app.Application
import androidx.appcompat.widget.SwitchCompat
import com.xm.bk.user.ui.activity.CalendarEditActivity
import com.xm.bk.user.ui.activity.CalendarRemindActivity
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
        // Waits until the adapter holds the default reminder and the RecyclerView has laid out its
        // single row.
        idleUntil { list.adapter!!.itemCount == 1 && list.childCount == 1 }
        // The default reminder is stored as open in the database, not only shown.
        assertEquals(1, db.remindDao().countOpenReminders())

        activity.binding.llAddRemind.performClick()
        assertEquals(CalendarEditActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component!!.className)

        // Checked after the click, so opening the add page has not changed the first row's switch.
        assertEquals(true, list.getChildAt(0).findViewById<SwitchCompat>(R.id.switch_on_off).isChecked)

        // Four more rows plus the default make five, the cap, and the list picks them up from the
        // database.
        repeat(4) { db.remindDao().insertReminder(ReminderEvent(-1L, "r$it", "", "", "", "", false, false)) }
        idleUntil { list.adapter!!.itemCount == 5 }
        activity.binding.llAddRemind.performClick()
        // At five reminders the add button starts nothing.
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
