/*
 * Registers AdCore's install receiver and records a package with DownloadTracker. It then
 * broadcasts ACTION_PACKAGE_ADDED for that package and checks the tracker still marks it for
 * launch. The broadcast is dispatched only when the main looper is idled.
 */
package com.telmeno.core.adcore.core

import android.content.Intent
import android.net.Uri
import android.os.Looper
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.DownloadTracker

@RunWith(RobolectricTestRunner::class)
class AppInstallReceiverTest {

    /** 安装广播（package: 数据）送到注册的接收器；它比较的 action 是隐藏字符串，所以停在这一步，安装后的步骤不执行 */
    @Test
    fun packageAddedReachesTheReceiverAndStopsAtTheHiddenAction() {
        val app = RuntimeEnvironment.getApplication()
        AdCore.init(app, AdConfig.builder().appName("test").build())
        AdCore.registerInstallReceiver()
        val pkg = "com.example.installed"
        DownloadTracker.getInstance().recordPackage(pkg)

        // The package name goes in a package: URI, the form the platform uses for added packages.
        val added = Intent(Intent.ACTION_PACKAGE_ADDED, Uri.fromParts("package", pkg, null))
        // Checked before sending: an AppInstallReceiver must match this intent, or the broadcast
        // would reach no receiver.
        assertTrue(shadowOf(app).getReceiversForIntent(added).any { it is AppInstallReceiver })
        app.sendBroadcast(added)
        shadowOf(Looper.getMainLooper()).idle()

        // The package recorded before the broadcast is still marked for launch after it is
        // handled.
        assertTrue(DownloadTracker.getInstance().shouldLaunch(pkg))
    }
}
