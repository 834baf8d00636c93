/*
 * Exercises EventBus through BusScreen, an activity on the app's base class. BusScreen records
 * whatever is posted under one key and posts its title text when the title is clicked. The tests
 * check that delivery follows the observer's lifecycle and that sticky events reach later
 * subscribers. They also check that typed observers on one key see only their own type, and that a
 * post from a worker thread arrives on the main thread.
 */
package com.obraren.tool.core.bus

import android.app.Application
import android.view.LayoutInflater
import com.alibaba.android.arouter.launcher.ARouter
import com.obraren.tool.base.databinding.LayoutTitlebarBinding
import com.tools.base.ui.BKBaseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper

/** A screen on the app's base activity: it lists what it hears under [KEY] and posts on a title click. */
class BusScreen : BKBaseActivity<LayoutTitlebarBinding>() {
    /**
     * Filled in arrival order by the observer that initData registers.
     */
    val heard = mutableListOf<Any?>()

    override fun inflateBinding(inflater: LayoutInflater) = LayoutTitlebarBinding.inflate(inflater)

    override fun initView() {
        binding.tvTitle.setOnClickListener { EventBus.post(KEY, binding.tvTitle.text.toString()) }
    }

    override fun initData() {
        // Registered with the activity as owner, and the first test shows that a destroyed screen
        // stops hearing.
        EventBus.observe(KEY, this) { heard += it }
    }

    companion object {
        const val KEY = "bus_screen"
    }
}

@RunWith(RobolectricTestRunner::class)
class EventBusTest {

    @Before
    fun initRouter() {
        ARouter.init(RuntimeEnvironment.getApplication())
    }

    @Test
    fun screenPostReachesOpenScreensAndNotLaterOrClosedOnes() {
        val list = Robolectric.buildActivity(BusScreen::class.java).setup()
        val editor = Robolectric.buildActivity(BusScreen::class.java).setup()
        editor.get().binding.tvTitle.text = "saved"
        // Delivery completes inside the click: the list screen holds the value with no looper idle
        // in between.
        editor.get().binding.tvTitle.performClick()
        assertEquals(listOf<Any?>("saved"), list.get().heard)

        // a screen opened afterwards does not get the old event
        val later = Robolectric.buildActivity(BusScreen::class.java).setup()
        assertTrue(later.get().heard.isEmpty())

        // a closed screen hears nothing more; MessageBus is the same bus
        list.pause().stop().destroy()
        // Posted after list is destroyed, so only later, which is still open, records 2.
        MessageBus.post(BusScreen.KEY, 2)
        assertEquals(listOf<Any?>("saved"), list.get().heard)
        assertEquals(listOf<Any?>(2), later.get().heard)
    }

    @Test
    fun stickyEventReachesAScreenOpenedLater() {
        EventBus.postEventSticky("sticky_user", String::class.java, "user-1")
        val screen = Robolectric.buildActivity(BusScreen::class.java).setup().get()
        val users = mutableListOf<String>()
        // Subscribes after the sticky post and still receives its value immediately.
        EventBus.subscribeTyped("sticky_user", screen, String::class.java) { users += it }
        assertEquals(listOf("user-1"), users)
    }

    @Test
    fun typedObserversOnOneKeyGetOnlyTheirType() {
        val screen = Robolectric.buildActivity(BusScreen::class.java).setup().get()
        val ints = mutableListOf<Int>()
        val strings = mutableListOf<String>()
        // Both observers share one key; 1 reaches only observeInt, and "refresh" only
        // observeString.
        EventBus.observeInt("", screen) { ints += it }
        EventBus.observeString("", screen) { strings += it }
        EventBus.post("", 1)
        EventBus.post("", "refresh")
        assertEquals(listOf(1), ints)
        assertEquals(listOf("refresh"), strings)
    }

    @Test
    fun postFromABackgroundThreadArrivesOnTheMainThread() {
        val screen = Robolectric.buildActivity(BusScreen::class.java).setup().get()
        val threads = mutableListOf<Thread>()
        EventBus.observeInt("bg_key", screen) { threads += Thread.currentThread() }
        val worker = Thread { EventBus.postInt("bg_key", 7) }
        worker.start()
        // join makes sure the post has been made before the looper is idled, so the single idle
        // delivers it.
        worker.join()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(Looper.getMainLooper().thread), threads)
    }
}
