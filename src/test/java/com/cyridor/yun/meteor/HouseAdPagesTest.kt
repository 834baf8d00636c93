/*
 * Drives the house-ad pages and video views under Robolectric and records every listener callback
 * as a string in events, so each test asserts on that list. Fragments are hosted through host,
 * which registers the listener under the ad JSON and passes that same JSON as the page's argument.
 * Video tests instead serve a WAV from a local server that sends four seconds of sound and then
 * stalls, so players buffer and play but never reach the end. Time moves only when the main looper
 * is idled. Tests that wait on ExoPlayer's playback thread alternate real sleeps with looper
 * idling until an expected event is recorded.
 */
package com.cyridor.yun.meteor

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.cyridor.yun.major.adunit.meteorcore.R
import com.cyridor.yun.meteor.page.FullVideoFragment
import com.cyridor.yun.meteor.page.InterstitialPicFragment
import com.cyridor.yun.meteor.page.MeteorVideoView
import com.cyridor.yun.meteor.page.RewardFragment
import com.cyridor.yun.meteor.page.RoundedStyledPlayerView
import com.cyridor.yun.meteor.page.VideoFragment
import com.cyridor.yun.meteor.page.VideoPlayerView
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.quavafen.template.StringDecoder
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetwork
import unnamed.AdUtils
import unnamed.ListenerRegistry
import unnamed.MeteorAdListener
import unnamed.PlaybackCallback
import com.sun.net.httpserver.HttpServer
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import java.util.concurrent.CountDownLatch
import kotlin.concurrent.thread

/** House-ad pages: hosted with their arguments, their listener taken from ListenerRegistry by the key the arguments carry. */
@RunWith(RobolectricTestRunner::class)
class HouseAdPagesTest {

    /**
     * Each listener callback appends one string here, with error and event codes joined to their
     * number, so assertions can check both membership and order. JUnit builds a new test instance
     * per test, so the list starts empty in each.
     */
    private val events = mutableListOf<String>()
    /**
     * Holds the extra Bundle of the most recent click so a test can read the action it carries; it
     * stays null until a click happens.
     */
    private var lastClick: Bundle? = null

    /**
     * Shared by every page and view in this class; it only records what it is told and never calls
     * back into the code under test.
     */
    private val listener = object : MeteorAdListener {
        override fun onVideoComplete() { events += "complete" }
        override fun onSkip() { events += "skip" }
        // The string format, such as error2002, is matched exactly by the tests, so it must not
        // change.
        override fun onAdError(code: Int, message: String?) { events += "error$code" }
        override fun onAdEvent(event: Int, extra: Bundle) { events += "event$event" }
        override fun onAdClicked(extra: Bundle) { events += "click"; lastClick = extra }
        override fun onAdClosed() { events += "closed" }
    }

    /** Every argument key of the pages is hidden (the same decoded value), so one entry carries the ad and the listener key. */
    private fun host(fragment: Fragment, adJson: String): AppCompatActivity {
        // The registry key is the ad JSON itself, the same string put into the arguments below, so
        // the page can find this listener from what it was given.
        ListenerRegistry.getInstance().register(adJson, listener)
        // Arguments must be set before the fragment is added, because the transaction below runs
        // the fragment's lifecycle at once.
        fragment.arguments = Bundle().apply { putString(StringDecoder.decode(""), adJson) }
        // setup drives the activity to resumed, so the fragment added next goes straight through
        // to a created, visible view.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // commitNow runs the transaction synchronously, so callers can use requireView right after
        // host returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity
    }

    @Test
    fun interstitialPictureCountsDownToItsLandingCardAndReportsToTheRegisteredListener() {
        // Carries the button label, app name, score, comment count and description that the
        // picture page binds to its views.
        val json = """{"button":"打开","app":{"name":"记账助手","score":"4.5","comments":12},"description":{"content":"每天记一笔"}}"""
        val fragment = InterstitialPicFragment()
        val activity = host(fragment, json)
        val root = fragment.requireView()
        assertEquals("记账助手", root.findViewById<TextView>(R.id.app_name).text.toString())
        assertEquals("打开", root.findViewById<TextView>(R.id.app_download).text.toString())
        // The landing card stays hidden until the countdown ends.
        assertEquals(View.GONE, root.findViewById<View>(R.id.reward_land).visibility)

        // Seven seconds of virtual time are enough for the countdown to end, as the assertions
        // below expect; idleFor runs every delayed main-looper task due in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))

        // Passing events as the message prints the whole recorded sequence when the check fails.
        assertTrue(events.toString(), "complete" in events && "event1001" in events)
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.reward_land).visibility)
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.meteor_close).visibility)
        root.findViewById<View>(R.id.app_download).performClick()
        assertEquals("click", events.last())
        // The click extra carries the view id of the clicked button under the key action.
        assertEquals(R.id.app_download, lastClick!!.getInt("action"))
        root.findViewById<View>(R.id.meteor_close).performClick()
        // Close finishes the hosting activity rather than only removing the fragment.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun interstitialPictureSkipStopsTheCountdown() {
        val fragment = InterstitialPicFragment()
        host(fragment, """{"button":"打开"}""")
        // Skipping before any time passes must still record event1001, but complete must never
        // appear.
        fragment.requireView().findViewById<View>(R.id.meteor_duration_skip).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))
        assertTrue(events.toString(), "skip" in events && "event1001" in events)
        assertFalse(events.toString(), "complete" in events)
    }

    @Test
    fun interstitialPictureSkipStaysSkippedAcrossPauseAndResume() {
        val fragment = InterstitialPicFragment()
        val activity = host(fragment, """{"button":"打开"}""")
        fragment.requireView().findViewById<View>(R.id.meteor_duration_skip).performClick()
        val fragments = activity.supportFragmentManager
        // Dropping to STARTED and going back to RESUMED sends the fragment through onPause and
        // onResume. After a skip, the countdown must not start again on resume.
        fragments.beginTransaction().setMaxLifecycle(fragment, Lifecycle.State.STARTED).commitNow()
        fragments.beginTransaction().setMaxLifecycle(fragment, Lifecycle.State.RESUMED).commitNow()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))
        assertFalse(events.toString(), "complete" in events)
    }

    @Test
    fun meteorVideoViewPausesOnPauseVideoAndPlaysAgainOnReplayVideo() {
        // a minute of 8 kHz mono 8-bit silence, served from this machine: the first four seconds come at once, which
        // ExoPlayer plays without a codec, then the body stalls, so the player buffers and never reaches the end
        val stall = CountDownLatch(1)
        // Port 0 lets the system choose a free port, which is read back below from server.address.
        val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/ad.wav") { exchange ->
            exchange.sendResponseHeaders(200, 44L + 480_000)
            // flush pushes out the header and the first 32000 bytes before the handler blocks. At
            // 8000 bytes a second, 32000 bytes is four seconds.
            exchange.responseBody.run { write(wavStart()); flush() }
            // The handler blocks here until the finally block counts the latch down, which keeps
            // the connection open.
            stall.await()
            exchange.close()
        }
        server.start()
        val wav = "http://localhost:${server.address.port}/ad.wav"
        try {
            val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            val view = MeteorVideoView(activity)
            // The view gets only a video url, so it plays the stalling WAV served above.
            view.bindAdData(AdUtils.parse(JSONObject().put("video", JSONObject().put("url", wav)), false), "")
            view.setMeteorAdListener(listener)
            activity.setContentView(view)
            // Each of up to 200 rounds sleeps 25 ms of real time so ExoPlayer's own thread can
            // progress, then idles 50 ms of looper time to deliver its messages. The loop stops
            // waiting once event1000 is recorded, so it takes at most about 5 s of real sleep.
            repeat(200) {
                if ("event1000" !in events) {
                    Thread.sleep(25)
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                }
            }
            assertTrue(events.toString(), "event1000" in events)
            // The player belongs to the inner VideoPlayerView, found by its id inside the view's
            // layout.
            val player = view.findViewById<VideoPlayerView>(R.id.video_view).player!!
            // pauseVideo must clear playWhenReady, and replayVideo must set it again on the same
            // player instance.
            view.pauseVideo()
            assertFalse(player.playWhenReady)
            view.replayVideo()
            assertTrue(player.playWhenReady)
        } finally {
            // Counting down in finally frees the handler thread blocked on the latch, even when an
            // assertion fails.
            stall.countDown()
            server.stop(0)
        }
    }

    /** A minute of 8 kHz mono 8-bit silence: its header and first four seconds (see the test above). */
    private fun wavStart(): ByteArray = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
        .put("RIFF".toByteArray()).putInt(36 + 480_000).put("WAVEfmt ".toByteArray()).putInt(16)
        .putShort(1).putShort(1).putInt(8_000).putInt(8_000).putShort(1).putShort(8)
        .put("data".toByteArray()).putInt(480_000).array() + ByteArray(32_000) { 0x80.toByte() }

    /** Serves [wavStart] and then stalls, as the test above does; after [drop] it resets each connection, as a lost
     *  network does, until [back]. */
    private inner class WavServer : AutoCloseable {
        /**
         * Binding to the loopback address on port 0, with a backlog of 50, gives a free local
         * port, exposed through url.
         */
        private val socket = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
        /**
         * Keeps each served connection open after its first bytes. drop and close count it down
         * only once, which frees every waiting connection together and lets later connections pass
         * straight through.
         */
        private val dropped = CountDownLatch(1)
        /**
         * Volatile because drop and back run on the test thread while serve reads the flag on each
         * connection's own thread.
         */
        @Volatile private var online = true
        val url = "http://127.0.0.1:${socket.localPort}/ad.wav"

        init {
            // The accept loop runs on a daemon thread and ends when close shuts the socket,
            // because accept then throws IOException.
            thread(isDaemon = true) {
                while (true) {
                    val client = try { socket.accept() } catch (e: IOException) { break }
                    // Each client gets its own daemon thread, because serve blocks on the latch
                    // and would otherwise hold up further accepts.
                    thread(isDaemon = true) { serve(client) }
                }
            }
        }

        /**
         * runCatching absorbs any socket failure, such as a client that goes away in the middle of
         * the response.
         */
        private fun serve(client: Socket) = runCatching {
            val request = client.getInputStream().bufferedReader()
            // Reads request lines up to the blank line that ends the headers, or to end of stream.
            // The request is not otherwise inspected, so any path gets the same WAV.
            while (!request.readLine().isNullOrEmpty()) { }
            // While offline, no response is written and the connection is reset straight away.
            if (online) {
                client.getOutputStream().run {
                    write("HTTP/1.1 200 OK\r\nContent-Length: ${44 + 480_000}\r\n\r\n".toByteArray()); write(wavStart()); flush()
                }
                dropped.await()
            }
            // SO_LINGER with a zero timeout makes close send a reset instead of an orderly
            // shutdown, so the player sees a broken connection.
            client.setSoLinger(true, 0)
            client.close()
        }

        /**
         * online is cleared before the latch opens, so a connection accepted after drop is reset
         * without any data.
         */
        fun drop() { online = false; dropped.countDown() }
        /**
         * back does not re-arm the latch. Once dropped, online connections get their bytes and are
         * then reset at once.
         */
        fun back() { online = true }
        /**
         * Opening the latch first frees the blocked serve threads before the server socket closes.
         */
        override fun close() { dropped.countDown(); socket.close() }
    }

    /**
     * Runs up to 600 rounds of a 25 ms real sleep plus 100 ms of looper time, stopping once done
     * holds. It returns without failing when time runs out, so callers assert afterwards.
     */
    private fun idleUntil(done: () -> Boolean) = repeat(600) {
        if (!done()) {
            Thread.sleep(25)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    @Test
    fun videoPlayersPlayOnWhenTheNetworkComesBackAfterAnErrorAndAPauseBefore() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        WavServer().use { server ->
            val fragment = VideoFragment()
            // The fragment and the view record ready and error under separate names, so each
            // player can be checked on its own.
            fragment.setSource(server.url, object : VideoFragment.PlayerCallback {
                override fun onReady() { events += "fragment ready" }
                override fun onProgress(isPlaying: Boolean, isPaused: Boolean, current: Long, total: Long) {}
                override fun onEnded() {}
                override fun onError(code: Int, desc: String?) { events += "fragment error" }
                override fun onClick() {}
            })
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            val view = VideoPlayerView(activity)
            activity.addContentView(view, android.view.ViewGroup.LayoutParams(100, 100))
            view.setSource(server.url, object : PlaybackCallback {
                override fun onReady() { events += "view ready" }
                override fun onProgress(validSession: Boolean, isFinished: Boolean, currentTime: Long, totalTime: Long) {}
                override fun onComplete() {}
                override fun onError(errorCode: Int, errorMessage: String?) { events += "view error" }
                override fun onClick() {}
            })
            // Both players must reach ready while the server is online, before the pause and
            // resume cycle below.
            idleUntil { "fragment ready" in events && "view ready" in events }
            // the user leaves the page and comes back while the network is there
            val fragments = activity.supportFragmentManager
            fragments.beginTransaction().setMaxLifecycle(fragment, Lifecycle.State.STARTED).commitNow()
            fragments.beginTransaction().setMaxLifecycle(fragment, Lifecycle.State.RESUMED).commitNow()
            // onHostPause and onHostResume are called by hand on the view, matching the fragment's
            // lifecycle change above.
            view.onHostPause()
            view.onHostResume()
            // Dropping frees the stalled connections and resets them, so both players run into a
            // network error.
            server.drop()
            idleUntil { "fragment error" in events && "view error" in events }
            assertTrue(events.toString(), "fragment error" in events && "view error" in events)

            // back alone does not restart the players; they retry only once they are told a
            // network is available.
            server.back()
            // both register their callbacks under a hidden service name: call them as the system would
            val network = ShadowNetwork.newInstance(1)
            VideoFragment.NetworkChangeCallback(fragment).onAvailable(network)
            VideoPlayerView.VideoPlayerNetworkCallback(view).onAvailable(network)
            // The fragment's root view is the StyledPlayerView, so its player is read from there.
            for (player in listOf((fragment.requireView() as StyledPlayerView).player!!, view.player!!)) {
                assertEquals(null, player.playerError)
                // Recovery means no player error, playWhenReady kept from before the drop, and a
                // state other than idle.
                assertTrue(player.playWhenReady && player.playbackState != Player.STATE_IDLE)
            }
        }
    }

    @Test
    fun videoPlayerViewStartsANewSourceAfterThePreviousOneWasPausedAndSaved() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        WavServer().use { server ->
            val view = VideoPlayerView(activity)
            activity.setContentView(view)
            val callback = object : PlaybackCallback {
                override fun onReady() { events += "ready" }
                override fun onProgress(validSession: Boolean, isFinished: Boolean, currentTime: Long, totalTime: Long) {
                    events += if (isFinished) "finished" else "progress"
                }
                override fun onComplete() {}
                override fun onError(errorCode: Int, errorMessage: String?) {}
                override fun onClick() {}
            }
            view.setSource(server.url, callback)
            idleUntil { "ready" in events }
            // pauseAndSave on the first source must not leave the view paused for the next one.
            view.pauseAndSave()
            // Clearing events makes the ready and progress checks below apply to the new source
            // only.
            events.clear()
            // The query string makes a different url that WavServer serves in the same way, so the
            // view gets a new source.
            view.setSource("${server.url}?next", callback)
            idleUntil { "ready" in events && "progress" in events }
            // finished must not appear, since this stream also stalls and never reaches its end.
            assertTrue(events.toString(), "ready" in events && "progress" in events && "finished" !in events)
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun roundedPlayerViewShowsTheVideoInsideItsRoundedCorners() {
        // The view is built from the activity but never attached; measure, layout and draw are
        // called by hand at 200 by 200 pixels.
        val view = RoundedStyledPlayerView(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get())
        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 200, 200)
        val bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // the player's black shutter stands where the video goes
        assertEquals(Color.BLACK, bitmap.getPixel(100, 100))
        // The corner pixel at 0,0 must stay transparent while the centre is black, which shows the
        // rounded outline clips the corner.
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(0, 0))
    }

    @Test
    fun pageWithoutMaterialReportsTheErrorAndCloses() {
        // With an empty ad JSON, the page must report error2002 as its very first event and finish
        // the activity.
        val activity = host(InterstitialPicFragment(), "")
        assertEquals("error2002", events.first())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun rewardVideoThatCannotPlayReportsTheFailureAndShowsItsEndCard() {
        // The file url points nowhere, so the player cannot open it and the page is expected to
        // report error2004.
        val json = """{"button":"打开","video":{"url":"file:///nonexistent/meteor-ad.mp4"},"app":{"name":"记账助手"}}"""
        val fragment = RewardFragment()
        host(fragment, json)
        val root = fragment.requireView()
        // The close button stays hidden while the video is expected to play.
        assertEquals(View.GONE, root.findViewById<View>(R.id.meteor_close).visibility)
        // ExoPlayer reports the missing file from its playback thread to the main looper; its delayed work
        // waits on the clock, which only the main looper's idleFor moves on
        repeat(200) {
            if ("error2004" !in events) {
                Thread.sleep(25)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            }
        }
        assertTrue(events.toString(), "error2004" in events)
        // After the failure, the end card shows the close button and the app name taken from the
        // JSON.
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.meteor_close).visibility)
        assertEquals("记账助手", root.findViewById<TextView>(R.id.app_name).text.toString())
    }

    @Test
    fun rewardNeedsNinetyPercentOr27SecondsAndFullScreenVideoNeverRewards() {
        val reward = RewardFragment()
        // 27000 of 40000 ms is only 67.5 percent, yet it qualifies by the 27 s rule; 26900 ms does
        // not.
        assertTrue(reward.isRewardEligible(27_000, 40_000))
        assertFalse(reward.isRewardEligible(26_900, 40_000))
        // 9100 of 10000 ms is 91 percent and qualifies. 9000 ms, exactly 90 percent, does not, so
        // the percentage must be passed, not merely reached.
        assertTrue(reward.isRewardEligible(9_100, 10_000))
        assertFalse(reward.isRewardEligible(9_000, 10_000))
        // A reward video cannot be skipped halfway through, at 20000 of 40000 ms.
        assertFalse(reward.isSkippable(20_000, 40_000))
        val full = FullVideoFragment()
        // Full-screen video never rewards, even when watched to its last millisecond.
        assertFalse(full.isRewardEligible(40_000, 40_000))
        // Full-screen video is skippable at 5000 ms of 10000 but not at 4000 ms.
        assertTrue(full.isSkippable(5_000, 10_000))
        assertFalse(full.isSkippable(4_000, 10_000))
    }
}
