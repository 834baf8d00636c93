/*
 * Runs the real start sequence under Robolectric. It covers the manifest's Application, the
 * launcher activity with its privacy dialog, the splash ad activity and the hand-over to
 * MainActivity. Activity classes are loaded by reflection from the launcher intent's component.
 * idleUntil runs the main looper while network and timeout work finish on other threads.
 */
package com.elvanix.template

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.elvanix.template.app.AppApplication
import com.elvanix.template.module.launch.LaunchActivity
import com.elvanix.template.module.main.MainActivity
import com.quavafen.template.module.launch.LaunchAdActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.elvanix.template.module.launch.widgets.StartupView
import com.obraren.tool.utils.SpUtils
import com.quavafen.template.StringDecoder
import java.time.Duration
import unnamed.PrivacyConfig

/**
 * The app's start as Android runs it: the manifest's Application, then its launcher Activity.
 * [showStart] follows the start as far as it gets and prints each screen
 * (`mvn -q test -Dtest=AppStartTest#showStart`).
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    /**
     * A getter, so each use reads the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    private fun launcherIntent(): Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

    /**
     * Loads the class named by the intent's component. The cast is unchecked, so a class that is
     * not an activity fails only when Robolectric builds it.
     */
    @Suppress("UNCHECKED_CAST")
    private fun activityClass(intent: Intent) = Class.forName(intent.component!!.className) as Class<out Activity>

    @Test
    fun launcherStartsThroughAppApplication() {
        assertTrue(app is AppApplication)
        // ARouter was initialised by the app: a route table entry resolves to its class
        val postcard = ARouter.getInstance().build("/launch/LaunchAdActivity")
        // completion looks the path up in the route table ARouter loaded and fills in the
        // postcard's destination class.
        LogisticsCenter.completion(postcard)
        assertEquals(LaunchAdActivity::class.java, postcard.destination)

        val activity = Robolectric.buildActivity(activityClass(launcherIntent()), launcherIntent()).setup().get()
        assertTrue(activity is LaunchActivity)
        assertNotNull(activity.findViewById<View>(R.id.startupview))
    }

    @Test
    fun coldStartAgreesToPrivacyAndOpensMain() {
        val launch = Robolectric.buildActivity(LaunchActivity::class.java, launcherIntent()).setup().get()
        // The privacy dialog is the latest dialog Robolectric recorded during setup. The cast
        // throws if that dialog is not an AlertDialog.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // the ad config request fails (the server is not there), the splash has no ad and hands on
        assertTrue(idleUntil { launch.isFinishing })
        assertTrue(PrivacyConfig.isAccepted())
        // nextStartedActivity removes the intent it returns, so the start of MainActivity can be
        // read only once.
        assertEquals(MainActivity::class.java.name, shadowOf(launch).nextStartedActivity.component!!.className)
    }

    @Test
    fun splashLoadsItsAdThroughStartupViewThenCloses() {
        // a returning user: the splash's "first start" flag (a hidden key) is already off
        SpUtils.putBoolean(StringDecoder.decode(""), false)
        val controller = Robolectric.buildActivity(LaunchAdActivity::class.java).setup()
        val startup = controller.get().findViewById<StartupView>(R.id.startupview)
        // the ad engine has no position config here (its server is hidden): the ad fails or times out
        assertTrue(idleUntil(8000) {
            // Each check also moves the looper clock by one second so the splash's delayed work
            // can run. The 8 s real-time limit bounds the loop.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            controller.get().isFinishing
        })
        // state is private, so it is read by reflection once the activity is finishing.
        val state = StartupView::class.java.getDeclaredField("state").apply { isAccessible = true }
        assertEquals(3 /* State.LOAD_FAILED */, state.getInt(startup))
    }

    @Test
    fun showStart() {
        var intent: Intent? = launcherIntent()
        var hops = 0
        val seen = ArrayList<String>()
        // hops++ < 5 compares before it increments, so at most five activities are visited. The
        // walk also ends when nothing started a next activity.
        while (intent != null && hops++ < 5) {
            val cls = activityClass(intent)
            println("== ${cls.simpleName}")
            seen.add(cls.simpleName)
            val controller = Robolectric.buildActivity(cls, intent)
            try {
                controller.setup()
            } catch (e: Throwable) {
                println("  stopped while starting: ${rootCause(e)}")
            }
            val activity = controller.get()
            // Always waits the full 2 s so that late views and dialogs exist before the screen is
            // printed.
            idleUntil(2000) { false }
            printTexts("  screen", activity.window.decorView)
            val dialog = ShadowDialog.getLatestDialog()
            if (dialog != null && dialog.isShowing) {
                printTexts("  dialog", dialog.window!!.decorView)
                // Only an AlertDialog has a positive button to tap; any other dialog is printed
                // and left open.
                if (dialog is AlertDialog) {
                    val agree = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                    println("  taps \"${agree.text}\"")
                    agree.performClick()
                }
            }
            // Stops waiting once the activity finishes or an activity was started through the
            // application. peek leaves that intent in place for the next line.
            idleUntil(5000) { activity.isFinishing || shadowOf(app).peekNextStartedActivity() != null }
            // Starts through the application are taken first, then those through the activity;
            // reading either one removes it.
            intent = shadowOf(app).nextStartedActivity ?: shadowOf(activity).nextStartedActivity
            if (intent == null) println("  (stays here)")
        }
        assertTrue(seen.contains(LaunchActivity::class.java.simpleName))
    }

    private fun rootCause(e: Throwable): String {
        var c = e
        // Follows cause links down to the innermost exception and stops at a cause that refers to
        // itself.
        while (c.cause != null && c.cause !== c) c = c.cause!!
        return "${c.javaClass.simpleName}: ${c.message}"
    }

    private fun printTexts(label: String, root: View) {
        val texts = ArrayList<String>()
        fun walk(v: View) {
            // A view that is not visible is skipped along with all its children, so only visible
            // text is listed, in depth-first order.
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) texts.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        println("$label: " + if (texts.isEmpty()) "(no text)" else texts.joinToString(" | "))
    }
}
