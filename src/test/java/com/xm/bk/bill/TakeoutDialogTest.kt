/*
 * Shows a TakeoutDialog on a plain AppCompatActivity, checks that it is among the fragments, then
 * recreates the activity, as a rotation would, and checks that no TakeoutDialog survives the
 * restore.
 */
package com.xm.bk.bill

import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.xm.bk.bill.ui.dialog.TakeoutDialog
import com.xm.bk.model.net.bean.TakeoutBean
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The add-bill page's takeout dialog: recreated (rotation) while it is up, the page comes back without it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TakeoutDialogTest {

    @Test
    fun dialogIsDroppedWhenItsPageIsRecreated() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val bean = TakeoutBean().apply { deepLink = TakeoutBean.DeepLink().apply { meituan = "meituan://home" } }
        TakeoutDialog(bean).show(controller.get().supportFragmentManager, "")
        // show() commits its fragment transaction asynchronously, and draining the main looper
        // runs that transaction before the fragment list is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(controller.get().supportFragmentManager.fragments.any { it is TakeoutDialog })

        // recreate() runs a full destroy-and-restore cycle, in which fragments saved in state
        // would normally be re-added, so the dialog has to keep itself from coming back.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(controller.get().supportFragmentManager.fragments.none { it is TakeoutDialog })
    }
}
