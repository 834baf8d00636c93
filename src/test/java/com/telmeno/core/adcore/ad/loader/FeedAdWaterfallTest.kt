/*
 * Robolectric tests that follow a feed ad from loading to showing and closing, and the paths where
 * the network has no fill. Each test first saves a position config for a scene id through
 * CacheConfigManager. It then builds an AdWorker for a SceneAdRequest with that id and calls load.
 * The main looper is advanced so the waterfall's loaders can answer, and show is called only after
 * that. The Events listener turns each callback into a flag that the assertions read. The caller's
 * render factory supplies CardRender for style 51, so the shown ad's views can be looked up by the
 * budget layout's ids.
 */
package com.telmeno.core.adcore.ad.loader

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import java.time.Duration
import com.heytap.msp.mobad.api.InitParams
import com.heytap.msp.mobad.api.MobAdManager
import com.telmeno.core.adcore.ad.data.PositionConfigBean
import com.telmeno.core.adcore.ad.loader.cache.CacheConfigManager
import com.telmeno.core.adcore.ad.view.banner_render.AdvancedBannerRender
import com.telmeno.core.adcore.ad.view.style.BaseFeedRender
import com.telmeno.core.adcore.core.AdConfig
import com.telmeno.core.adcore.core.AdCore
import com.telmeno.core.adcore.core.AdWorker
import com.telmeno.core.adcore.core.AdWorkerParams
import com.telmeno.core.base.common.ad.SceneAdRequest
import com.xm.bk.budget.R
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
import unnamed.EmptyAdListener

/**
 * Feed card: AdWorker(SceneAdRequest) -> position config -> waterfall -> loader group -> OPPO native worker
 * (stand-in SDK) -> the caller's custom feed render (style 51) -> shown; and the no-fill path.
 */
@RunWith(RobolectricTestRunner::class)
class FeedAdWaterfallTest {

    /** The feed card render of the budget page (style 51 in the caller's render factory). */
    private class CardRender(context: Context, root: ViewGroup) : BaseFeedRender(context, root) {
        override fun getAdContainerLayout() = R.layout.budget_custom_feed_ad_container
        override fun getBannerContainer(): ViewGroup = mAdContainer.findViewById(R.id.advanced_view_container)
        override fun getAdTagIV(): ImageView = mAdContainer.findViewById(R.id.iv_ad_tag)
        override fun getAdTitleTV(): TextView = mAdContainer.findViewById(R.id.tv_title)
        /**
         * The card has no separate banner image view; the image is drawn by the banner render set
         * up in initBannerRender inside the advanced_view_container view.
         */
        override fun getBannerIV(): ImageView? = null
        override fun getBtnTV(): TextView = mAdContainer.findViewById(R.id.tv_go)
        /**
         * The same tv_go view is both the button text and the click target.
         */
        override fun getClickView(): View = mAdContainer.findViewById(R.id.tv_go)
        /**
         * The first test clicks this view and expects onAdClosed and the card's views to leave the
         * container.
         */
        override fun getCloseBtn(): View = mAdContainer.findViewById(R.id.iv_close)
        override fun getDesTV(): TextView = mAdContainer.findViewById(R.id.tv_message)
        override fun getIconIV(): ImageView? = null
        override fun initBannerRender() {
            setBannerRender(AdvancedBannerRender(bannerContainer).apply { setImageStyle(1); setVideoMode(0) })
        }
    }

    private lateinit var activity: Activity

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        // setUp runs before each test, so AdCore and the network SDK are initialised before any
        // AdWorker is built.
        AdCore.init(app, AdConfig.builder().appId("app").build())
        MobAdManager.getInstance().init(app, "oppo-app", InitParams.Builder().build(), null)
        // setup() runs the activity to resumed, so its views can be attached and shown.
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    /**
     * Saves a one-layer config for sceneId: one item at priority 1 and weight 1, with adStyle 51
     * so that the render factory's style check picks CardRender. The no-fill test passes its own
     * ad id here and expects a load failure.
     */
    private fun feedPosition(sceneId: String, oppoAdId: String) {
        val item = PositionConfigBean.PositionConfigItem().apply {
            adId = oppoAdId
            adPlatform = ""
            adType = 1
            adStyle = 51
            priorityS = 1
            weightL = 1
        }
        CacheConfigManager.savePositionConfig(sceneId, PositionConfigBean().apply {
            stgId = "stg-$sceneId"
            adPositionType = 2
            adConfig = arrayListOf(item)
        })
    }

    /**
     * Records callbacks as flags. failed keeps the last message, and it stays null while no
     * failure has been reported.
     */
    private class Events : EmptyAdListener() {
        var loaded = false
        var failed: String? = null
        var showed = false
        var closed = false
        override fun onAdLoaded() { loaded = true }
        override fun onAdFailed(msg: String?) { failed = msg }
        override fun onAdShowed() { showed = true }
        override fun onAdClosed() { closed = true }
    }

    @Test
    fun feedCardLoadsThroughWaterfallAndShowsInCallersRender() {
        feedPosition("feed-scene", "oppo-feed")
        val container = FrameLayout(activity)
        activity.setContentView(container)
        val params = AdWorkerParams().apply {
            bannerContainer = container
            // Returns CardRender only for style 51 and null for any other style; 51 is the adStyle
            // saved by feedPosition.
            setCusStyleRenderFactory { style, context, root, _ -> if (style == 51) CardRender(context, root) else null }
        }
        val events = Events()
        val worker = AdWorker(activity, SceneAdRequest("feed-scene"), params, events)

        worker.load()
        // the show comes a moment after the load (a loader is "within its interval" in the same instant)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(events.loaded)

        worker.show(activity)
        shadowOf(Looper.getMainLooper()).idle()
        val title = container.findViewById<TextView>(R.id.tv_title)
        // The title carries the configured ad id, which shows that this ad was drawn by CardRender
        // inside this container.
        assertEquals("ad oppo-feed", title.text.toString())
        assertTrue(events.showed)

        container.findViewById<View>(R.id.iv_close).performClick()
        assertTrue(events.closed)
        // After the close, tv_title is no longer found in the container because the card's views
        // have been removed.
        assertEquals(null, container.findViewById<View>(R.id.tv_title))
    }

    @Test
    fun noFillFromTheNetworkReportsLoadFailure() {
        feedPosition("feed-empty", "")
        val events = Events()
        // No render factory is set because this ad is never expected to load or show.
        val worker = AdWorker(activity, SceneAdRequest("feed-empty"), AdWorkerParams().apply { bannerContainer = FrameLayout(activity) }, events)

        worker.load()
        // idle() runs only the tasks already due and does not move the clock forward.
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(events.loaded)
        // Only the presence of a failure message is checked, not its text.
        assertTrue(events.failed != null)
    }

    @Test
    fun rootLayerTimingOutWithNothingCachedReportsTheLastWaterfallsLateAdOnce() {
        feedPosition("feed-late", "oppo-late")
        var loads = 0
        val worker = AdWorker(activity, SceneAdRequest("feed-late"), AdWorkerParams().apply { bannerContainer = FrameLayout(activity) },
            object : EmptyAdListener() { override fun onAdLoaded() { loads++ } })
        // The private root loader field and the private onTimeout method are reached by
        // reflection, so the test can end a layer's wait at a chosen moment instead of waiting for
        // real time to pass.
        val rootGroup = AdWorker::class.java.getDeclaredField("rootGroup").apply { isAccessible = true }
        // the layer's wait ends before the ad network answers
        val waitEnds = BaseWaterfallAdLoader::class.java.getDeclaredMethod("onTimeout").apply { isAccessible = true }

        // the first waterfall's ad arrives after its wait: the layer keeps it in its list
        worker.load()
        val first = rootGroup.get(worker) as BaseWaterfallAdLoader
        waitEnds.invoke(first)
        shadowOf(Looper.getMainLooper()).idle()
        // Detaches the first waterfall's listeners before the second load.
        first.releaseListeners()
        // an hour later (its cached copy has expired) the second waterfall's wait ends too, before its answer
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1))
        worker.load()
        // rootGroup is read again because the second load sets a new root loader.
        waitEnds.invoke(rootGroup.get(worker))

        // Exactly one onAdLoaded across both loads: the late ad is reported once and not once for
        // each waterfall.
        assertEquals(1, loads)
    }

    @Test
    fun waterfallFallsBackToTheNextLayerWhenALayerHasNoFill() {
        // Builds the same kind of item as feedPosition, but with a priority given by the caller so
        // that two layers can be saved.
        fun item(adId: String, priority: Int) = PositionConfigBean.PositionConfigItem().apply {
            this.adId = adId
            adPlatform = ""
            adType = 1
            adStyle = 51
            priorityS = priority
            weightL = 1
        }
        CacheConfigManager.savePositionConfig("feed-layers", PositionConfigBean().apply {
            stgId = "stg-layers"
            adPositionType = 2
            // The priority 1 layer gets no fill, so the ad has to come from the priority 2 layer.
            adConfig = arrayListOf(item("", 1), item("oppo-second-layer", 2))
        })
        val container = FrameLayout(activity)
        activity.setContentView(container)
        val params = AdWorkerParams().apply {
            bannerContainer = container
            setCusStyleRenderFactory { style, context, root, _ -> if (style == 51) CardRender(context, root) else null }
        }
        val events = Events()
        val worker = AdWorker(activity, SceneAdRequest("feed-layers"), params, events)

        worker.load()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        worker.show(activity)
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(events.loaded)
        // The second layer's ad id in the title shows that the waterfall moved on after the first
        // layer's no-fill.
        assertEquals("ad oppo-second-layer", container.findViewById<TextView>(R.id.tv_title).text.toString())
    }
}
