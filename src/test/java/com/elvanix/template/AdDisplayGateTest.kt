/*
 * Tests AdDisplayGate by serving an ad config from LocalServer, letting fetchAds store it, and
 * then asking canShowAd about an ad code. Each case changes one input: the daily cap, the protect
 * time, the stored start time or the membership flag. Each case checks the boolean half of the
 * answer.
 */
package com.elvanix.template

import com.obraren.tool.network.response.IResponse
import com.obraren.tool.utils.SpUtils
import com.quavafen.template.StringDecoder
import com.xm.bk.common.ad.model.bean.AdBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.AdDisplayGate

/** AdDisplayGate answers from the ad config that fetchAds caches. */
@RunWith(RobolectricTestRunner::class)
class AdDisplayGateTest {

    /**
     * Builds a one-entry config with showInterval 0 and a single home_banner item of style banner,
     * so only dayLimit and protectTime differ between cases.
     */
    private fun config(dayLimit: Int, protectTime: Int) =
        """{"data":[{"id":1,"showInterval":0,"dayLimit":$dayLimit,"protectTime":$protectTime,""" +
            """"adItem":[{"adCode":"home_banner","style":"banner"}]}]}"""

    /**
     * Returns the parsed list on success, or null on failure because result is then never set.
     */
    private fun fetch(json: String): List<AdBean>? {
        var result: List<AdBean>? = null
        var done = false
        LocalServer().use { server ->
            server.body = json
            AdDisplayGate.fetchAds(object : IResponse<List<AdBean>> {
                override fun onSuccess(data: List<AdBean>?) {
                    result = data
                    done = true
                }

                override fun onFailure(code: String?, msg: String?) {
                    done = true
                }
            })
            // idleUntil keeps running the main looper until either callback sets done. If it
            // returns false after its default 5 s, the test fails here.
            assertTrue(idleUntil { done })
        }
        return result
    }

    @Test
    fun showsTheConfiguredStyleWhenEveryCheckPasses() {
        assertEquals(1, fetch(config(dayLimit = 3, protectTime = 0))!!.size)
        assertEquals(Pair(true, "banner"), AdDisplayGate.canShowAd("home_banner"))
        assertFalse(AdDisplayGate.canShowAd("not_configured").first)
    }

    @Test
    fun membershipDailyCapAndProtectTimeEachStopTheAd() {
        fetch(config(dayLimit = 0, protectTime = 0))
        // A cap of 0 blocks the ad even with no protect time.
        assertFalse("daily cap 0", AdDisplayGate.canShowAd("home_banner").first)

        // the protect time runs from the app start time that CommonApplication stores; its key is
        // hidden (""), like every key, and later writes take it over, so the test stores it again
        fetch(config(dayLimit = 3, protectTime = 3600))
        SpUtils.putLong(StringDecoder.decode(""), System.currentTimeMillis())
        assertFalse("inside protect time", AdDisplayGate.canShowAd("home_banner").first)
        // Two hours back (2 × 3,600,000 ms) lies outside a protectTime of 3600, while the current
        // time did not, so the same config now allows the ad.
        SpUtils.putLong(StringDecoder.decode(""), System.currentTimeMillis() - 2 * 3600_000L)
        assertTrue("after protect time", AdDisplayGate.canShowAd("home_banner").first)

        // a member (the stored membership flag) sees no ads
        SpUtils.putBoolean(StringDecoder.decode(""), true)
        assertFalse("member", AdDisplayGate.canShowAd("home_banner").first)
    }

    @Test
    fun noAdsWithoutAConfig() {
        fetch("""{"data":[]}""")
        assertFalse(AdDisplayGate.canShowAd("home_banner").first)
    }
}
