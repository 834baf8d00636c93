/*
 * Checks stratify-group moves, the swap on an unsorted cache show, S2S win and loss prices, and
 * show counting. Each test builds loaders from a position item with a chosen ad id, type and ecpm.
 * globalConfig saves a GlobalConfigBean and refreshes AdLoaderConfig so the loaders read it, and
 * tearDown clears both again. group wraps an AdWorker in a CacheShowStratifyGroup. The frequency
 * test moves main-looper time between load and show, then ages the daily counts by a day through
 * reflection.
 */
package com.telmeno.core.adcore.ad.loader

import android.app.Activity
import android.os.Looper
import com.heytap.msp.mobad.api.InitParams
import com.heytap.msp.mobad.api.MobAdManager
import com.telmeno.core.adcore.ad.data.PositionConfigBean
import com.telmeno.core.adcore.ad.loader.cache.CacheConfigManager
import com.telmeno.core.adcore.ad.loader.config.AdLoaderConfig
import com.telmeno.core.adcore.ad.loader.config.GlobalConfigBean
import com.telmeno.core.adcore.ad.source.CacheableAdSource
import com.telmeno.core.adcore.core.AdConfig
import com.telmeno.core.adcore.core.AdCore
import com.telmeno.core.adcore.core.AdWorker
import com.telmeno.core.adcore.core.AdWorkerParams
import com.telmeno.core.base.common.ad.SceneAdRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.KuaishouAdLoaderFactory
import unnamed.OppoAdLoaderFactory
import unnamed.EmptyAdListener
import java.time.Duration

/**
 * Bidding: the S2S win and loss prices a bidding loader reports (with the configured offsets); frequency and
 * show counts: the per-position request interval and the daily show counts, which start over the next day.
 */
@RunWith(RobolectricTestRunner::class)
class BiddingAndFrequencyTest {

    private lateinit var activity: Activity

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        AdCore.init(app, AdConfig.builder().appId("app").build())
        MobAdManager.getInstance().init(app, "oppo-app", InitParams.Builder().build(), null)
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        // the global config is static SDK state: other tests run without one
        CacheConfigManager.saveGlobalConfig(null)
        // refresh after the clear makes AdLoaderConfig read the empty config instead of the values
        // saved by a test.
        AdLoaderConfig.getInstance().refresh()
    }

    private fun item(adId: String, adType: Int, ecpm: Double, bidding: Boolean = false) =
        PositionConfigBean.PositionConfigItem().apply {
            this.adId = adId
            adPlatform = ""
            this.adType = adType
            thirdEcpm = ecpm
            // The bidding flag is set through its setter; the S2S test needs it true to get a
            // BiddingS2sAdLoader.
            setBidding(bidding)
            priorityS = 1
            weightL = 1
        }

    private fun globalConfig(block: GlobalConfigBean.() -> Unit) {
        CacheConfigManager.saveGlobalConfig(GlobalConfigBean().apply(block))
        // refresh follows each save so AdLoaderConfig reads the new values.
        AdLoaderConfig.getInstance().refresh()
    }

    private fun group(worker: AdWorker) = CacheShowStratifyGroup(AdLoadInfo().apply {
        // Every group gets the same cache key, scene and position, so two groups made here differ
        // only as objects.
        this.worker = worker; cacheKey = "s"; context = activity; params = AdWorkerParams(); sceneAdId = "scene"; positionId = "stg"
    })

    private fun oppo(adId: String, ecpm: Double) =
        OppoAdLoaderFactory.createLoader(activity, CacheableAdSource(), item(adId, 8, ecpm), EmptyAdListener(), AdWorkerParams(), "s")

    @Test
    fun aLoaderMadeFirstOfAnotherGroupLeavesItsOldGroup() {
        val worker = AdWorker(activity, SceneAdRequest("first-loader"), AdWorkerParams(), EmptyAdListener())
        val from = group(worker)
        val to = group(worker)
        val kept = oppo("kept", 5.0)
        val moved = oppo("moved", 6.0)
        from.addLoader(kept)
        from.addLoader(moved)

        // setFirstLoader must take moved out of from, leaving each group with one loader.
        to.setFirstLoader(moved)

        assertSame(to, moved.parentAdLoaderStratifyGroup)
        assertEquals(1, to.loaderCount)
        assertEquals(1, from.loaderCount)
    }

    @Test
    fun unsortedShowSwapsTheBetterNewAdInForTheSelectedOne() {
        // With sortEnabled false, the show below takes the unsorted path.
        globalConfig { sortEnabled = false }
        val group = group(AdWorker(activity, SceneAdRequest("cache-show"), AdWorkerParams(), EmptyAdListener()))
        val old = oppo("old", 5.0).apply { loadSucceed = true }
        val new = oppo("new", 9.0).apply { loadSucceed = true }
        group.addLoader(old)
        // replaced is set, and new is appended to loaderList directly instead of through
        // addLoader.
        group.replaced = true
        group.loaderList.add(new)

        // Showing index 0 must hand the show to the 9.0 ad, detach the 5.0 ad from the group and
        // leave one loader.
        group.show(activity, 0)

        assertTrue(new.isHasTransferShow)
        assertNull(old.parentAdLoaderStratifyGroup)
        assertEquals(1, group.loaderCount)
    }

    @Test
    fun s2sWinPriceStaysBelowOwnBidAndLossPriceAddsTheOffset() {
        globalConfig {
            winEcpmOffset = 2.0
            lossEcpmOffset = 0.5
        }
        val params = AdWorkerParams()
        val bidder = KuaishouAdLoaderFactory.create(activity, CacheableAdSource(), item("4002", 1, 10.0, bidding = true), EmptyAdListener(), params, "s") as BiddingS2sAdLoader
        val lower = OppoAdLoaderFactory.createLoader(activity, CacheableAdSource(), item("oppo-low", 1, 8.0), EmptyAdListener(), params, "s")
        val higher = OppoAdLoaderFactory.createLoader(activity, CacheableAdSource(), item("oppo-high", 1, 12.0), EmptyAdListener(), params, "s")

        // Worked: own bid 10.0 less 0.01 to 0.05 gives 9.95 to 9.99; second price 8.0 plus the 2.0
        // win offset gives 10.0. The minimum is 9.95 to 9.99, which is 995 to 999 cents.
        BiddingReporter.reportBiddingWin(bidder, lower, null)
        // min(own bid - 0.01..0.05, second price + win offset) in cents
        assertTrue("win price ${bidder.fallbackEcpmCents}", bidder.fallbackEcpmCents in 995..999)

        BiddingReporter.reportBiddingLoss(bidder, higher)
        // (winner's price + loss offset) rounded down, in cents
        assertEquals(1200, bidder.ecpmCents)
    }

    @Test
    fun requestIntervalPerPositionTypeAndDailyShowCounts() {
        globalConfig {
            impressionLimits = listOf(GlobalConfigBean.ImpressionLimit().apply {
                // Position type 8, with an empty source type, gets a 30 s interval between request
                // and show.
                positionType = "8"
                sourceLimits = listOf(GlobalConfigBean.SourceLimit().apply { sourceType = ""; interval = 30 })
            })
        }
        CacheConfigManager.savePositionConfig("count-scene", PositionConfigBean().apply {
            stgId = "stg-count"
            adPositionType = 8
            adConfig = arrayListOf(item("oppo-interstitial", 8, 5.0))
        })
        // Counts are compared with this starting value, so the checks hold whatever was counted
        // before.
        val before = AdShowCounter.getInstance().getPositionShowCount(8)

        // shown 35 s after its request: past the 30 s interval of the position type
        val first = AdWorker(activity, SceneAdRequest("count-scene"), AdWorkerParams(), EmptyAdListener())
        first.load()
        // 35 s is more than the 30 s interval.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(35))
        first.show(activity)
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().dismiss()
        assertEquals(before + 1, AdShowCounter.getInstance().getPositionShowCount(8))

        // requested again and shown 10 s later: within the interval, the show fails and nothing is counted
        var showFailed = false
        val second = AdWorker(activity, SceneAdRequest("count-scene"), AdWorkerParams(), object : EmptyAdListener() {
            override fun onAdShowFailed(errorInfo: com.telmeno.core.adcore.core.bean.ErrorInfo?) { showFailed = true }
        })
        second.load()
        // 10 s after this request is within the 30 s interval, so show must fail.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        second.show(activity)
        assertTrue(showFailed)
        // The failed show adds nothing to the count.
        assertEquals(before + 1, AdShowCounter.getInstance().getPositionShowCount(8))

        // the counts were taken yesterday: they start over
        val counts = AdShowCounter::class.java.getDeclaredField("dailyCounts").apply { isAccessible = true }
            .get(AdShowCounter.getInstance()) as CacheConfigManager.DailyCounts
        // Moving the timestamp back one day makes the counter treat the counts as yesterday's and
        // report 0.
        counts.timestamp -= Duration.ofDays(1).toMillis()
        assertEquals(0, AdShowCounter.getInstance().getPositionShowCount(8))
    }

    @Test
    fun showOfALoaderWithoutSourceIsCountedAndSaved() {
        // With null as the source, recordShow must still count the show.
        val loader = OppoAdLoaderFactory.createLoader(activity, null, item("oppo-no-source", 8, 5.0), EmptyAdListener(), AdWorkerParams(), "s")
        val before = AdShowCounter.getInstance().getPositionShowCount(loader.positionType)

        AdShowCounter.getInstance().recordShow(loader)

        // The count is checked on what CacheConfigManager.readDailyCounts returns, not through the
        // counter itself.
        assertEquals(before + 1, CacheConfigManager.readDailyCounts().positionShowCounts[loader.positionType])
    }
}
