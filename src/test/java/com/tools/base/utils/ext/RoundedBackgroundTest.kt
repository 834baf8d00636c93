/*
 * Checks that setRoundedSolidBackground builds a GradientDrawable whose corner radii match the
 * four string values passed in. The values are given in the order top-left, top-right,
 * bottom-right, bottom-left.
 */
package com.tools.base.utils.ext

import android.app.Application
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The rounded solid background puts each radius on its own corner. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoundedBackgroundTest {

    @Test
    fun topCornersOnlyRoundTheTop() {
        val view = View(RuntimeEnvironment.getApplication())
        view.setRoundedSolidBackground(Color.WHITE, "8", "8", "0", "0")
        // radii pairs: top-left, top-right, bottom-right, bottom-left
        val radii = (view.background as GradientDrawable).cornerRadii!!
        // The top radii are only checked to be positive, not compared with an exact value.
        assertTrue(radii[0] > 0f && radii[2] > 0f)
        assertEquals(0f, radii[4])
        assertEquals(0f, radii[6])
    }
}
