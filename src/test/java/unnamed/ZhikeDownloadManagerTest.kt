package unnamed

import android.content.Context
import android.graphics.drawable.AdaptiveIconDrawable
import android.graphics.drawable.GradientDrawable
import com.telmeno.core.adcore.core.AdConfig
import com.telmeno.core.adcore.core.AdCore
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ZhikeDownloadManagerTest {

    /** The download notification's pause button is the app's own: its receiver is registered not exported, so other apps cannot reach it. */
    @Test
    fun downloadPauseReceiverIsNotExported() {
        val app = RuntimeEnvironment.getApplication()
        AdCore.init(app, AdConfig.builder().appName("test").build())
        // the package is installed: the download opens it, no file is fetched
        ZhikeDownloadManager.getInstance(app).download("https://example.com/app.apk", "App", app.packageName, false)

        val registered = shadowOf(app).registeredReceivers.single { it.broadcastReceiver.javaClass.name.startsWith(ZhikeDownloadManager::class.java.name) }
        assertTrue(registered.flags and Context.RECEIVER_NOT_EXPORTED != 0)
    }

    /** An adaptive launcher icon still gives the download notification its app icon. */
    @Test
    fun adaptiveLauncherIconGivesTheNotificationIcon() {
        val app = RuntimeEnvironment.getApplication()
        AdCore.init(app, AdConfig.builder().appName("test").build())
        shadowOf(app.packageManager).setApplicationIcon(app.packageName, AdaptiveIconDrawable(GradientDrawable().apply { setSize(108, 108) }, null))

        val manager = ImageDownloadManager.getInstance(app)
        val appIcon = ImageDownloadManager::class.java.getDeclaredMethod("getAppIconBitmap").apply { isAccessible = true }
        assertNotNull(appIcon.invoke(manager))
    }
}
