/*
 * Checks CacheNotifier's choice of cached ads. Loaders are added to AdCachePool under position
 * type 21, and the notifier hands its picks, keyed by position type, to the lambda. The global
 * config sets cacheExpireMinutes to 10 and a threshold of 5.0 for type 21, and each loader gets an
 * expiry of 30. Main-looper time is then moved forward past each limit. A second test checks that
 * CacheEntry's compareTo is antisymmetric for ads of equal ecpm.
 */
package com.telmeno.core.adcore.ad.cacheNoty

import android.app.Activity
import android.os.Looper
import com.telmeno.core.adcore.ad.data.PositionConfigBean
import com.telmeno.core.adcore.ad.loader.cache.AdCachePool
import com.telmeno.core.adcore.ad.loader.cache.CacheConfigManager
import com.telmeno.core.adcore.ad.loader.cache.CacheEntry
import com.telmeno.core.adcore.ad.loader.config.GlobalConfigBean
import com.telmeno.core.adcore.ad.source.CacheableAdSource
import com.telmeno.core.adcore.core.AdConfig
import com.telmeno.core.adcore.core.AdCore
import com.telmeno.core.adcore.core.AdWorkerParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.OppoAdLoaderFactory
import unnamed.EmptyAdListener
import java.time.Duration

/**
 * Cached ads are offered by the cache notifier's rules: old enough (cache minutes), not expired, ecpm at
 * or above the position type's threshold, not shown; the best ecpm per position type wins.
 */
@RunWith(RobolectricTestRunner::class)
class CacheNotifierTest {

    @After
    fun tearDown() {
        // The global config is static state, so it is cleared after each test.
        CacheConfigManager.saveGlobalConfig(null)
    }

    @Test
    fun offersTheBestCachedAdPerTypeOnceOldEnoughUntilItExpires() {
        val app = RuntimeEnvironment.getApplication()
        AdCore.init(app, AdConfig.builder().appId("app").build())
        CacheConfigManager.saveGlobalConfig(GlobalConfigBean().apply {
            adFrequencyConfig = GlobalConfigBean.AdFrequencyConfig().apply {
                cacheExpireMinutes = 10
                ecpmThresholds = listOf(GlobalConfigBean.EcpmThreshold().apply { positionType = 21; minEcpm = 5.0 })
            }
        })
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val position = PositionConfigBean().apply { stgId = "stg"; adPositionType = 21 }
        // 3.0 is below the 5.0 threshold, so of 9.0 and 8.0 the notifier must pick 9.0.
        for (ecpm in listOf(3.0, 9.0, 8.0)) {
            val item = PositionConfigBean.PositionConfigItem().apply { adId = "ad-$ecpm"; adType = 1; thirdEcpm = ecpm }
            val loader = OppoAdLoaderFactory.createLoader(activity, CacheableAdSource(), item, EmptyAdListener(), AdWorkerParams(), "s")
            loader.setLimitConfig(position)
            // Together with the 10 set above, the test expects nothing at 0 minutes, the 9.0 ad at
            // 11 minutes and nothing at 31.
            loader.setCacheExpireTime(30)
            AdCachePool.getAdFactory().addLoader2("21", loader)
        }
        // Each report replaces offered as a whole, so an empty map means nothing was offered that
        // time.
        var offered = HashMap<Int, CacheEntry>()
        val notifier = CacheNotifier { offered = it }

        // At once, none of the ads is old enough.
        notifier.reportCachedAds()
        assertTrue(offered.isEmpty())

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(11))
        notifier.reportCachedAds()
        assertEquals(9.0, offered[21]!!.loader.ecpm, 0.0)

        // 20 more minutes make 31 in all, past the expiry set above.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(20))
        notifier.reportCachedAds()
        assertTrue(offered.isEmpty())
    }

    @Test
    fun cachedAdsOfEqualEcpmAreOrderedTheSameWhicheverComesFirst() {
        AdCore.init(RuntimeEnvironment.getApplication(), AdConfig.builder().appId("app").build())
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        fun entry(adId: String, priority: Int, highEcpmPool: Boolean): CacheEntry {
            val item = PositionConfigBean.PositionConfigItem().apply { this.adId = adId; adType = 1; thirdEcpm = 6.0; priorityS = priority }
            val loader = OppoAdLoaderFactory.createLoader(activity, CacheableAdSource(), item, EmptyAdListener(), AdWorkerParams(), "s")
            // Pool membership is set on the loader before the entry is created from it.
            if (highEcpmPool) loader.setHighEcpmPoolCache()
            return CacheEntry.create(loader)
        }
        // two ads of the high-ecpm pool; two ads of priority 0
        for ((a, b) in listOf(entry("a", 1, true) to entry("b", 1, true), entry("c", 0, false) to entry("d", 0, false))) {
            // For each pair, swapping the order must flip the sign of compareTo, so a sort gives
            // one order whichever entry comes first.
            assertEquals(-Integer.signum(a.compareTo(b)), Integer.signum(b.compareTo(a)))
        }
    }
}
