/*
 * Runs an AdWorker for a scene with no saved position config through load, show and destroy, and
 * checks what each step reports. The listener records the load failure reason and the show error.
 * The load result is only visible after the main looper is idled, while the show error is checked
 * right away.
 */
package com.telmeno.core.adcore.core

import android.app.Activity
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.telmeno.core.adcore.core.bean.ErrorInfo
import com.telmeno.core.base.common.ad.SceneAdRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.EmptyAdListener

@RunWith(RobolectricTestRunner::class)
class AdWorkerTest {

    /** 广告位没有配置（配置服务器不可达）：加载回调失败，展示回调未加载 */
    @Test
    fun loadWithoutPositionConfigFailsAndShowReportsNotLoaded() {
        val app = RuntimeEnvironment.getApplication()
        // AdConfig sets only appName, and no position config is saved for scene 1001.
        AdCore.init(app, AdConfig.builder().appName("test").build())
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        var failed: String? = null
        var loaded = false
        var showError: ErrorInfo? = null
        val worker = AdWorker(activity, SceneAdRequest("1001"), AdWorkerParams())
        worker.setAdListener(object : EmptyAdListener() {
            override fun onAdLoaded() {
                loaded = true
            }

            override fun onAdFailed(reason: String?) {
                failed = reason
            }

            override fun onAdShowFailed(errorInfo: ErrorInfo?) {
                showError = errorInfo
            }
        })
        worker.load()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(loaded)
        // The failure reason begins with the ERROR_NO_CONFIG code written as text.
        assertTrue(failed!!.startsWith(AdWorker.ERROR_NO_CONFIG.toString()))
        worker.show(activity)
        // Showing after a failed load reports ERROR_NOT_LOADED through onAdShowFailed instead of
        // throwing.
        assertEquals(AdWorker.ERROR_NOT_LOADED, showError!!.code)

        worker.destroy()
        // isDestroyed reports the state that destroy has just set.
        assertTrue(worker.isDestroyed)
    }
}
