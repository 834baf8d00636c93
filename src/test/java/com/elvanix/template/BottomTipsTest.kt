/*
 * Builds BottomTipsView alone in a plain activity and sets the login state through AccountSession.
 * It then calls updateState(0) and reads the visibility of the bar's four tip rows in a fixed
 * order.
 */
package com.elvanix.template

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.quavafen.template.module.main.view.BottomTipsView
import com.xm.bk.model.db.AccountSession
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The bottom tips bar over the main tabs: login tip when logged out, else the gated banner ad. */
@RunWith(RobolectricTestRunner::class)
class BottomTipsTest {

    private fun tipsBar(): BottomTipsView {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        return BottomTipsView(activity).also { activity.setContentView(it) }
    }

    /**
     * Order of the result: unlogin, sdcard, imei, ad tip. An entry is true only for View.VISIBLE,
     * so GONE and INVISIBLE both read false.
     */
    private fun shown(bar: BottomTipsView) = listOf(R.id.ll_unlogin_tip, R.id.ll_sdcard_tip, R.id.ll_imei_tip, R.id.ll_ad_tip)
        .map { bar.findViewById<View>(it).visibility == View.VISIBLE }

    @Test
    fun loggedOutSeesTheLoginTip() {
        AccountSession.clearUser()
        val bar = tipsBar()
        bar.updateState(0)
        assertEquals(listOf(true, false, false, false), shown(bar))
    }

    @Test
    fun loggedInGetsNoTipWhileTheBannerAdHasNoFill() {
        val bar = tipsBar()
        // saved after the activity's start: every settings key is the same hidden "" key, which
        // the start's own writes would take over
        AccountSession.saveUser(1, "token", "me")
        bar.updateState(0)
        // Gives the banner ad a full second to answer before the rows are read; at that point none
        // of the four shows.
        idleUntil(1000) { false }
        assertEquals(listOf(false, false, false, false), shown(bar))
    }
}
