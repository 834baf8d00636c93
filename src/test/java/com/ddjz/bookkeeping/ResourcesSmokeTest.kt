/*
 * Checks that resource ids written as raw numbers still resolve in the built resources. Each id
 * must map to the asserted entry name and type, and the animation id must load without throwing.
 */
package com.ddjz.bookkeeping

import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResourcesSmokeTest {
    @Test
    fun pinnedIdsResolve() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        assertEquals("abc_fade_in", activity.resources.getResourceEntryName(0x7f010000))
        assertEquals("anim", activity.resources.getResourceTypeName(0x7f010000))
        assertEquals("icon_asset_edit", activity.resources.getResourceEntryName(2131231232))
        android.view.animation.AnimationUtils.loadAnimation(activity, 0x7f010000)
    }
}
