/*
 * Shows CommonConfirmDialog with a title and two actions, then clicks one of its buttons. open
 * builds a host activity, chains the setters, shows the dialog by tag and idles the looper so its
 * views exist. The primary action's text appears on tv_cancel and the secondary's on tv_confirm.
 * Each test checks that only the clicked button's callback ran, once, and that the dialog is no
 * longer added afterwards.
 */
package com.xm.bk.common.ui.dialog

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.xm.bk.common.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CommonConfirmDialogTest {

    /**
     * Each callback appends its name to chosen, so the list records which callbacks ran and how
     * often.
     */
    private fun open(chosen: MutableList<String>): CommonConfirmDialog {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = CommonConfirmDialog()
            .setTitle("Delete the bill?")
            .setPrimaryAction("Keep") { chosen.add("primary") }
            .setSecondaryAction("Delete") { chosen.add("secondary") }
        dialog.show(activity.supportFragmentManager, "confirm")
        // show commits a fragment transaction. Idling the main looper lets it run, so
        // requireDialog finds the dialog's views.
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    @Test
    fun confirmShowsTheTextsAndReturnsTheChoice() {
        val chosen = mutableListOf<String>()
        val dialog = open(chosen)
        val window = dialog.requireDialog()
        assertEquals("Delete the bill?", window.requireViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("Keep", window.requireViewById<TextView>(R.id.tv_cancel).text.toString())
        assertEquals("Delete", window.requireViewById<TextView>(R.id.tv_confirm).text.toString())

        window.requireViewById<TextView>(R.id.tv_confirm).performClick()
        // Idling again lets the dismissal finish before isAdded is read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("secondary"), chosen)
        // A click on either button dismisses the dialog.
        assertFalse(dialog.isAdded)
    }

    @Test
    fun cancelButtonReturnsThePrimaryChoice() {
        val chosen = mutableListOf<String>()
        val dialog = open(chosen)
        // The tv_cancel button carries the primary action, so clicking it records primary.
        dialog.requireDialog().requireViewById<TextView>(R.id.tv_cancel).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("primary"), chosen)
        assertFalse(dialog.isAdded)
    }
}
