/*
 * Signs in with a stored session, checks the account page's nickname, WeChat nickname and ID, and
 * logs out through the confirm dialog. A second test calls WeChat login directly where WeChat is
 * missing.
 */
package com.xm.bk.user

import android.app.Application
import androidx.fragment.app.DialogFragment
import com.xm.bk.model.AccountManager
import com.xm.bk.model.MemberManager
import com.xm.bk.model.db.AccountSession
import com.xm.bk.user.databinding.DialogLogoutBinding
import com.xm.bk.user.ui.activity.UserSettingActivity
import com.xm.bk.user.vm.LoginViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** A stored login comes back on the account page; logging out clears the session. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserSettingTest {

    @Test
    fun storedLoginIsShownAndLogoutClearsIt() {
        val db = initRouterAndDatabase()
        // Stores a session for u100 named Alice before the page is built, so the page loads it.
        signedIn(db, "u100", "Alice")
        val controller = Robolectric.buildActivity(UserSettingActivity::class.java).setup()
        val activity = controller.get()
        // The nickname fills in only after the stored login has loaded.
        idleUntil { activity.binding.tvNick.text.isNotEmpty() }
        assertEquals("Alice", activity.binding.tvNick.text.toString())
        assertEquals("wx-Alice", activity.binding.tvWxNick.text.toString())
        assertEquals("u100", activity.binding.tvId.text.toString())
        assertEquals("u100", AccountManager.currentUser!!.uid)

        // Logging out first shows the confirm dialog; only its confirm button clears the session.
        activity.binding.tvLogout.performClick()
        idleUntil { activity.supportFragmentManager.fragments.isNotEmpty() }
        val dialog = activity.supportFragmentManager.fragments.single() as DialogFragment
        DialogLogoutBinding.bind(dialog.requireView()).confirmText.performClick()
        // The page finishes once the logout completes, which tells the test that clearing is done.
        idleUntil { activity.isFinishing }

        assertTrue(activity.isFinishing)
        assertEquals("", AccountSession.getToken())
        assertNull(AccountManager.currentUser)
        // Logout also drops the membership state, not only the token and the user.
        assertFalse(MemberManager.getMemberInfo().isMember)
    }

    @Test
    fun wechatLoginStopsWhereWechatIsNotInstalled() {
        initRouterAndDatabase()
        val activity = Robolectric.buildActivity(UserSettingActivity::class.java).setup().get()
        // The view model is called directly, so no button or page flow is involved.
        LoginViewModel(RuntimeEnvironment.getApplication()).loginWithWechat(activity)
        assertNotNull(ShadowToast.getLatestToast())
        // No token is written when the login stops before WeChat is reached.
        assertEquals("", AccountSession.getToken())
    }
}
