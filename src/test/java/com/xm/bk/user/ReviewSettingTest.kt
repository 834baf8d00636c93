/*
 * Opens the review settings page with a book name extra, once signed in and once signed out. It
 * checks the authorisation text, the refused switch and the bind request, and it checks that the
 * authorisation prompt closes the page when cancelled.
 */
package com.xm.bk.user

import android.app.Application
import android.content.Intent
import android.view.View
import com.xm.bk.user.databinding.DialogOpenWechatReviewBinding
import com.xm.bk.user.ui.activity.BindServiceWechatActivity
import com.xm.bk.user.ui.activity.ReviewSettingActivity
import com.xm.bk.user.ui.dialog.OpenWechatReviewDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The WeChat daily review settings. Signed in, the page shows the authorisation, refuses the
 * switch until the service account is bound and opens the binding page; signed out, it asks for the
 * WeChat authorisation first and closes when that is declined.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReviewSettingTest {

    /**
     * The page is started with the book name "Home" in the "bookName" extra.
     */
    private fun open() = Robolectric.buildActivity(ReviewSettingActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), ReviewSettingActivity::class.java).putExtra("bookName", "Home"))
        .setup().get()

    @Test
    fun signedInPageWantsTheServiceAccountBound() {
        // Stores a session for u5 before the page opens, so the page starts as signed in.
        signedIn(initRouterAndDatabase(), "u5", "Carol")
        val activity = open()
        // The review section only turns visible once the signed-in state has loaded, so the test
        // waits for it.
        idleUntil { activity.binding.clWechatReview.visibility == View.VISIBLE }
        assertEquals(activity.getString(R.string.user_text_wechat_result_has_auth), activity.binding.tvAuth.text.toString())

        activity.binding.switchPp.performClick()
        // The switch stays off after the click, because the service account is not bound.
        assertFalse(activity.binding.switchPp.isChecked)
        assertNotNull(ShadowToast.getLatestToast())

        activity.binding.rlBind.performClick()
        val bind = shadowOf(activity).nextStartedActivityForResult
        assertEquals(BindServiceWechatActivity::class.java.name, bind.intent.component!!.className)
        // The binding page is opened for a result with request code 10001.
        assertEquals(10001, bind.requestCode)
    }

    @Test
    fun signedOutPageAsksForAuthorisationAndClosesWhenDeclined() {
        initRouterAndDatabase()
        val activity = open()
        // Signed out, the page shows the authorisation dialog as its only fragment.
        idleUntil { activity.supportFragmentManager.fragments.isNotEmpty() }
        val dialog = activity.supportFragmentManager.fragments.single() as OpenWechatReviewDialog
        // The review section stays hidden while authorisation is missing.
        assertTrue(activity.binding.clWechatReview.visibility != View.VISIBLE)

        DialogOpenWechatReviewBinding.bind(dialog.requireView()).cancelText.performClick()
        // Cancelling the dialog finishes the whole page.
        assertTrue(activity.isFinishing)
    }
}
