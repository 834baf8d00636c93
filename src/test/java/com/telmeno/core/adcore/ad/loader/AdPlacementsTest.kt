/*
 * Runs each placement type end to end through AdWorker. position saves a config with one ad of the
 * given id and type under a scene id. An AdWorker for that scene then loads and shows it, and the
 * listener records each callback in order. AdCore and the OPPO SDK manager are initialised before
 * each test, and the main looper is idled so queued callbacks run. Dialogs are dismissed through
 * ShadowDialog to drive the close callbacks, and an unknown ad type checks the failure path.
 */
package com.telmeno.core.adcore.ad.loader

import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import com.heytap.msp.mobad.api.InitParams
import com.heytap.msp.mobad.api.MobAdManager
import com.telmeno.core.adcore.ad.data.PositionConfigBean
import com.telmeno.core.adcore.ad.loader.cache.CacheConfigManager
import com.telmeno.core.adcore.core.AdConfig
import com.telmeno.core.adcore.core.AdCore
import com.telmeno.core.adcore.core.AdWorker
import com.telmeno.core.adcore.core.AdWorkerParams
import com.telmeno.core.adcore.core.bean.ErrorInfo
import com.telmeno.core.base.common.ad.SceneAdRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.EmptyAdListener
import java.time.Duration

/**
 * Reward video, splash, banner and interstitial placements: AdWorker -> waterfall -> the network worker for the
 * configured ad type (OPPO stand-in for reward, banner and interstitial, Kuaishou stand-in for splash).
 */
@RunWith(RobolectricTestRunner::class)
class AdPlacementsTest {

    private lateinit var activity: Activity

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        AdCore.init(app, AdConfig.builder().appId("app").build())
        MobAdManager.getInstance().init(app, "oppo-app", InitParams.Builder().build(), null)
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    private fun position(sceneId: String, adId: String, adType: Int) {
        val item = PositionConfigBean.PositionConfigItem().apply {
            this.adId = adId
            // adPlatform is left empty; with one item, priority and weight of 1 leave it as the
            // only candidate.
            adPlatform = ""
            this.adType = adType
            priorityS = 1
            weightL = 1
        }
        CacheConfigManager.savePositionConfig(sceneId, PositionConfigBean().apply {
            stgId = "stg-$sceneId"
            // adPositionType equals the item's ad type, so one number sets both the position type
            // and the ad type.
            adPositionType = adType
            adConfig = arrayListOf(item)
        })
    }

    /**
     * Records callbacks by name so a test can compare the whole sequence with one list.
     */
    private class Events : EmptyAdListener() {
        val seen = mutableListOf<String>()
        override fun onAdLoaded() { seen += "loaded" }
        override fun onAdFailed(msg: String?) { seen += "failed" }
        override fun onAdShowed() { seen += "showed" }
        override fun onAdClosed() { seen += "closed" }
        override fun onRewardFinish() { seen += "reward" }
        override fun onVideoFinish() { seen += "video" }
    }

    /**
     * Moves virtual time and runs the delayed main-looper tasks due in it; one second by default.
     */
    private fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun rewardVideoLoadsShowsRewardsAndCloses() {
        position("reward-scene", "oppo-reward", 2)
        val events = Events()
        val worker = AdWorker(activity, SceneAdRequest("reward-scene"))
        worker.setAdListener(events)

        worker.load()
        idle()
        worker.show(activity)
        idle()
        // Dismissing the latest dialog closes the reward video, after which video, reward and
        // closed are expected in that order.
        ShadowDialog.getLatestDialog().dismiss()
        idle()

        assertEquals(listOf("loaded", "showed", "video", "reward", "closed"), events.seen)
    }

    @Test
    fun kuaishouRewardVideoShownWithoutActivityReportsShowFailure() {
        position("ks-reward-scene", "4007", 7)
        var showError: ErrorInfo? = null
        val worker = AdWorker(activity, SceneAdRequest("ks-reward-scene"), AdWorkerParams(), object : EmptyAdListener() {
            override fun onAdShowFailed(errorInfo: ErrorInfo?) { showError = errorInfo }
        })

        worker.load()
        idle()
        assertTrue(worker.isLoaded)
        // show with no activity must report the not-loaded error, even though isLoaded is true.
        worker.show(null)
        idle()

        assertEquals(AdWorker.ERROR_NOT_LOADED, showError?.code)
    }

    @Test
    fun splashShowsInItsContainerAndClosesAfterItsCountdown() {
        position("splash-scene", "4001", 4)
        val container = FrameLayout(activity)
        activity.setContentView(container)
        val events = Events()
        // The splash is placed in the container passed as bannerContainer.
        val worker = AdWorker(activity, SceneAdRequest("splash-scene"), AdWorkerParams().apply { bannerContainer = container }, events)

        worker.load()
        idle()
        worker.show(activity)
        idle()
        assertEquals(1, container.childCount)
        assertEquals(listOf("loaded", "showed"), events.seen)

        // Five more seconds let the splash countdown run out and close it.
        idle(5)
        assertEquals("closed", events.seen.last())
    }

    @Test
    fun bannerShowsInTheCallersContainer() {
        position("banner-scene", "oppo-banner", 3)
        val container = FrameLayout(activity)
        activity.setContentView(container)
        val events = Events()
        val worker = AdWorker(activity, SceneAdRequest("banner-scene"), AdWorkerParams().apply { bannerContainer = container }, events)

        worker.load()
        idle()
        // Loading alone adds nothing to the container; only show attaches the banner.
        assertEquals(0, container.childCount)
        worker.show(activity)
        idle()

        assertEquals(1, container.childCount)
        assertEquals(listOf("loaded", "showed"), events.seen)
    }

    @Test
    fun interstitialShowsOverTheActivityAndClosesOnDismiss() {
        position("interstitial-scene", "oppo-interstitial", 8)
        val events = Events()
        val worker = AdWorker(activity, SceneAdRequest("interstitial-scene"), AdWorkerParams(), events)

        worker.load()
        idle()
        worker.show(activity)
        idle()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        ShadowDialog.getLatestDialog().dismiss()
        idle()

        assertEquals(listOf("loaded", "showed", "closed"), events.seen)
    }

    @Test
    fun networkWithoutLoaderForTheAdTypeLeavesNoWaterfall() {
        // 99 is an ad type with no loader, so load ends with failed alone and nothing is loaded.
        position("unknown-type", "x", 99)
        val events = Events()
        val worker = AdWorker(activity, SceneAdRequest("unknown-type"), AdWorkerParams(), events)

        worker.load()
        idle()

        assertEquals(listOf("failed"), events.seen)
        assertFalse(worker.isLoaded)
    }
}
