/*
 * Robolectric tests of the app's web pages. One starts BKCommonWebActivity with a URL extra and
 * reads the address its WebView last loaded through Robolectric's shadow. The other saves a
 * logged-in user into a fresh test database that has no row for that user. It then calls
 * CustomWebInterface.getWechatMsg and polls the main looper until the CompletionHandler has
 * answered once.
 */
package com.xm.bk.common.web

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import com.telmeno.core.adcore.web.CommonWebViewActivity
import com.xm.bk.common.R
import com.xm.bk.common.scenesdk.CustomWebInterface
import com.xm.bk.model.db.AccountSession
import com.xm.bk.model.db.openTestDatabase
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import wendu.dsbridge.CompletionHandler
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class BKCommonWebActivityTest {

    @Test
    fun opensTheUrlItIsStartedWith() {
        // The URL is passed under CommonWebViewActivity's KEY_URL extra.
        val intent = Intent(RuntimeEnvironment.getApplication(), BKCommonWebActivity::class.java)
            .putExtra(CommonWebViewActivity.KEY_URL, "https://example.org/help")
        val activity = Robolectric.buildActivity(BKCommonWebActivity::class.java, intent).setup().get()

        // Robolectric's WebView shadow records the URL passed to loadUrl.
        val page = activity.requireViewById<WebView>(R.id.swipe_target)
        assertEquals("https://example.org/help", shadowOf(page).lastLoadedUrl)
    }

    @Test
    @Config(application = Application::class)
    fun aLoggedInUserWithoutAUserRowStillGetsAnAnswerToTheWechatQuestion() {
        val db = openTestDatabase()
        // Only the session holds the user; the test database has no user row for it.
        AccountSession.saveUser(1, "openid", "openid")
        val answers = CopyOnWriteArrayList<String>()
        CustomWebInterface().getWechatMsg(JSONObject(), object : CompletionHandler<String> {
            override fun complete(retValue: String) { answers.add(retValue) }
            override fun complete() {}
            override fun setProgressData(value: String) {}
        })
        // Polls at most 300 times with 10 ms sleeps, about 3 s, idling the looper so a posted
        // answer can arrive.
        repeat(300) {
            if (answers.isEmpty()) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() }
        }
        db.close()
        // Exactly one answer, so the handler was neither skipped nor called twice.
        assertEquals(1, answers.size)
    }
}
