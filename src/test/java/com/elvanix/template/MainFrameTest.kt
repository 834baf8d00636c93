/*
 * Builds MainActivity until its setup throws, then follows the cause chain to ARouter's
 * HandlerException. It then checks what the frame built before that point: the four tab labels and
 * the visible centre image.
 */
package com.elvanix.template

import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.exception.HandlerException
import com.elvanix.template.module.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * MainActivity shows its frame (view pager, bottom tips, tab bar with the centre "+"),
 * then asks ARouter for the drawer fragment. That route, like the four tab routes, is a hidden
 * string: ARouter refuses the empty path and the frame stops there, as the code makes it.
 */
@RunWith(RobolectricTestRunner::class)
class MainFrameTest {

    @Test
    fun frameShowsTheTabBarThenStopsAtTheHiddenDrawerRoute() {
        val controller = Robolectric.buildActivity(MainActivity::class.java)
        var stop: Throwable? = null
        try {
            controller.setup()
        } catch (e: Throwable) {
            stop = e
            // Follows causes until it reaches a HandlerException or the end of the chain. If no
            // HandlerException is found, stop holds the innermost error, and the assertion message
            // prints it.
            while (stop !is HandlerException && stop?.cause != null) stop = stop.cause
        }
        // This also fails when setup does not throw at all, because stop then stays null.
        assertTrue("stops at ARouter: $stop", stop is HandlerException)

        val activity = controller.get()
        val tabs = listOf(R.id.tv_home_text, R.id.tv_statistic_text, R.id.iv_budget_text, R.id.tv_mine_text)
            .map { activity.findViewById<TextView>(it).text.toString() }
        assertEquals(listOf("Bills", "Charts", "Budget", "Mine"), tabs)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.iv_center_img).visibility)
    }
}
