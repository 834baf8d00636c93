/*
 * Tests the gates of three membership dialogs. It records the no-ads answers, checks that the back
 * offer adds no fragment, and checks that the guide dialog shows once and is dismissed.
 */
package com.xm.bk.user

import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.xm.bk.user.databinding.DialogForeverMemberGuideBinding
import com.xm.bk.user.ui.dialog.ForeverMemberBackDialog
import com.xm.bk.user.ui.dialog.ForeverMemberGuideDialog
import com.xm.bk.user.util.NoAdHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The membership offers. The no-ads offer waits for its entrance (setShownState) and for 5 s
 * between tries; the forever-member guide shows until "don't remind me" is chosen; the back offer
 * needs the server's countdown config and so is not shown here.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OffersTest {

    @Test
    fun offersFollowTheirGates() {
        initRouterAndDatabase()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fm = activity.supportFragmentManager
        // Collects each callback answer in order, so both the count and the value of the answers
        // are checked.
        val answers = mutableListOf<Boolean>()

        NoAdHelper.showNoAdDialog(activity) { answers.add(it) }     // not at its entrance: no
        NoAdHelper.setShownState()
        NoAdHelper.showNoAdDialog(activity) { answers.add(it) }     // within 5 s: ignored
        // A single false: the first call answered no, and the second call never called back at
        // all.
        assertEquals(listOf(false), answers)

        ForeverMemberBackDialog.show(fm) { }
        shadowOf(Looper.getMainLooper()).idle()
        // Without its countdown config the back offer adds no fragment.
        assertTrue(fm.fragments.isEmpty())

        ForeverMemberGuideDialog.show(fm) { }
        shadowOf(Looper.getMainLooper()).idle()
        // The guide is the only fragment, so show() added exactly one dialog.
        val guide = fm.fragments.single() as ForeverMemberGuideDialog
        assertTrue(ForeverMemberGuideDialog.isGuideShown())
        DialogForeverMemberGuideBinding.bind(guide.requireView()).noAlertLayout.performClick()
        // Waits up to 3 s of main-looper time so the dismissal after "don't remind me" completes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(fm.fragments.isEmpty())

        ForeverMemberGuideDialog.show(fm) { }                         // opted out: not shown again
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(fm.fragments.isEmpty())
    }
}
