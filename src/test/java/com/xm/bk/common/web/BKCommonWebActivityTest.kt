/*
 * Starts BKCommonWebActivity with a URL in the CommonWebViewActivity.KEY_URL extra. Through
 * Robolectric's WebView shadow, it checks that the WebView with id swipe_target was asked to load
 * exactly that URL. The shadow records the load without fetching anything.
 */
package com.xm.bk.common.web

import android.app.Application
import android.content.Intent
import android.webkit.WebView
import com.telmeno.core.adcore.web.CommonWebViewActivity
import com.xm.bk.common.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BKCommonWebActivityTest {

    @Test
    fun opensTheUrlItIsStartedWith() {
        val intent = Intent(RuntimeEnvironment.getApplication(), BKCommonWebActivity::class.java)
            .putExtra(CommonWebViewActivity.KEY_URL, "https://example.org/help")
        val activity = Robolectric.buildActivity(BKCommonWebActivity::class.java, intent).setup().get()

        val page = activity.requireViewById<WebView>(R.id.swipe_target)
        // lastLoadedUrl holds the most recent load, so any later load during setup would replace
        // it.
        assertEquals("https://example.org/help", shadowOf(page).lastLoadedUrl)
    }
}
