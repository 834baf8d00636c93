/*
 * Opens the invite page and checks its QR image and its three share channels: WeChat fails with a
 * toast, and the album asks for storage permission.
 */
package com.xm.bk.user

import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import com.alibaba.android.arouter.launcher.ARouter
import com.obraren.tool.utils.permission.PermissionGuideActivity
import com.xm.bk.user.ui.activity.InviteActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The invite page draws its QR code; WeChat share needs WeChat, saving asks for storage first. */
@RunWith(RobolectricTestRunner::class)
class InviteTest {

    @Before
    fun initRouter() {
        // ARouter must be initialised before the activity is built, because the page depends on
        // the router.
        ARouter.init(RuntimeEnvironment.getApplication())
    }

    @Test
    fun qrCodeThenShareOrSaveToAlbum() {
        val activity = Robolectric.buildActivity(InviteActivity::class.java).setup().get()
        // Runs the posted main-looper work, which includes drawing the QR code, before the image
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        val qr = activity.binding.ivQrCode.drawable as BitmapDrawable
        // The bitmap width equals the view width, so the code is generated at the size of its
        // view.
        assertEquals(activity.binding.ivQrCode.width, qr.bitmap.width)

        val channels = activity.binding.recyclerView
        // The three channels are WeChat, one more and the album; indexes 0 and 2 are used below.
        assertEquals(3, channels.adapter!!.itemCount)
        channels.getChildAt(0).performClick()          // WeChat is not installed here
        assertNotNull(ShadowToast.getLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)

        channels.getChildAt(2).performClick()          // album: storage permission comes first
        assertEquals(PermissionGuideActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
