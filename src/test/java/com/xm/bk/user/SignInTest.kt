package com.xm.bk.user

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.xm.bk.user.databinding.DialogUserSignInBinding
import com.xm.bk.user.ui.dialog.SignInDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The daily sign-in dialog shows the day's coins and the progress towards the free
 * membership, offers closing after 2 s and reports its dismissal. (Signing in itself first asks
 * blankj's NetworkUtils whether the network is up, which pings a fixed address: not run here.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignInTest {

    @Test
    fun fullProgressOffersTheMembershipAndClosesAfterTwoSeconds() {
        initRouterAndDatabase()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var dismissed: Boolean? = null
        val dialog = SignInDialog.show(activity.supportFragmentManager, 10, 500, 500, false, "mine") { dismissed = it }
        shadowOf(Looper.getMainLooper()).idle()
        val view = DialogUserSignInBinding.bind(dialog.requireView())

        assertEquals("10", view.tvIntegralNum.text.toString())
        assertEquals(500, view.progressBar.max)
        assertEquals(500, view.progressBar.progress)
        assertEquals(View.INVISIBLE, view.ivClose.visibility)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(View.VISIBLE, view.ivClose.visibility)

        view.ivClose.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, dismissed)
        assertFalse(dialog.isAdded)
    }

    /** Recreated (rotation) while it is up, the dialog comes back with its day's coins. */
    @Test
    fun dialogRecreatedWithItsScreenKeepsItsCoins() {
        initRouterAndDatabase()
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        SignInDialog.show(controller.get().supportFragmentManager, 10, 500, 500, false, "mine")
        shadowOf(Looper.getMainLooper()).idle()

        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val restored = controller.get().supportFragmentManager.fragments.filterIsInstance<SignInDialog>().single()
        assertEquals("10", DialogUserSignInBinding.bind(restored.requireView()).tvIntegralNum.text.toString())
    }
}
