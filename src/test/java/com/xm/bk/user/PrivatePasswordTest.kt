/*
 * Drives the pattern lock by synthetic touches and checks the title colour after each entry, what
 * gets stored and whether the page finishes. Red marks a rejected entry and black an accepted
 * first entry.
 */
package com.xm.bk.user

import android.app.Application
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.obraren.tool.utils.SpUtils
import com.xm.bk.user.ui.activity.PrivatePasswordUpdateActivity
import com.xm.bk.user.ui.widgets.lockview.LockView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.DensityUtils3

/**
 * Setting the private pattern lock (two matching entries of at least four points). (The
 * unlock page stops at its hidden provider route, which ARouter refuses as empty.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PrivatePasswordTest {

    @Before
    fun initRouter() {
        ARouter.init(RuntimeEnvironment.getApplication())
    }

    /** Draws the pattern through the given points (1..9, row by row) as a finger would. */
    private fun LockView.draw(vararg points: Int) {
        val radius = DensityUtils3.dpToPx(10f)
        val padding = DensityUtils3.dpToPx(40f)
        // The nine points sit on a 3×3 grid inside the padding and the point radius, so size is
        // the distance between two neighbouring columns.
        val size = (width - radius * 2 - padding * 2) / 2
        // For example, with a radius of 10, a padding of 40 and a width of 500, size is
        // (500−20−80)/2 = 200, and point 6 (column 2, row 1) lands at x = 450, y = 250.
        fun x(p: Int) = (radius + (p - 1) % 3 * size + padding).toFloat()
        fun y(p: Int) = (radius + (p - 1) / 3 * size + padding).toFloat()
        // Every event shares one timestamp, because the view only reads the coordinates and
        // action.
        val t = SystemClock.uptimeMillis()
        onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x(points[0]), y(points[0]), 0))
        // One MOVE for each further point, so each point after the first is crossed and joins the
        // pattern in order.
        for (p in points.drop(1)) {
            onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x(p), y(p), 0))
        }
        val last = points.last()
        onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x(last), y(last), 0))
    }

    @Test
    fun patternIsStoredWhenEnteredTwiceAlike() {
        // Writes an empty value first, so that the empty result read at the mismatch check below
        // reflects this run.
        SpUtils.putString("", "")
        val controller = Robolectric.buildActivity(PrivatePasswordUpdateActivity::class.java).setup()
        // Lets the page finish its start-up work before any touch is sent.
        shadowOf(Looper.getMainLooper()).idle()
        val activity = controller.get()
        val lock = activity.binding.lockView
        val red = ContextCompat.getColor(activity, R.color.red)
        val black = ContextCompat.getColor(activity, R.color.black)

        lock.draw(1, 2, 3)                       // fewer than four points
        assertEquals(red, activity.binding.tvTitle.currentTextColor)
        lock.draw(1, 2, 3, 6)                    // first entry is kept
        assertEquals(black, activity.binding.tvTitle.currentTextColor)
        lock.draw(1, 2, 3, 5)                    // second entry differs
        assertEquals(red, activity.binding.tvTitle.currentTextColor)
        assertFalse(activity.isFinishing)
        // After a mismatch nothing is stored and the page stays open.
        assertEquals("", SpUtils.getString(""))

        // The first entry survives the mismatch, so matching it now stores the points as the
        // digits "1236" and closes the page.
        lock.draw(1, 2, 3, 6)
        assertEquals("1236", SpUtils.getString(""))
        assertTrue(activity.isFinishing)
    }
}
