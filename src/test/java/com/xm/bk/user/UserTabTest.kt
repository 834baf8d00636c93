package com.xm.bk.user

import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.telmeno.core.adcore.web.CommonWebViewActivity
import com.tools.base.ui.dialog.CommonTipsDialog
import com.xm.bk.chart.assertStoppedIn
import com.xm.bk.model.db.BookkeepingDatabase
import com.xm.bk.user.ui.activity.AboutUsActivity
import com.obraren.tool.utils.SpUtils
import com.xm.bk.user.ui.fragment.UserFragment
import com.xm.bk.user.ui.questionnaire.QuestionnaireDialog
import com.xm.bk.user.util.showCopyQqDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The Mine tab, reached by its route: switches from the stored settings, the other-functions
 * list; auto-sync needs a membership (non-members get the membership page). (Signed in, the profile
 * card stops at the registration date's hidden format; signed out, the login prompt stops at the
 * login dialog's hidden agreement text.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserTabTest {

    private lateinit var db: BookkeepingDatabase

    private fun openTab(stored: () -> Unit = {}): Pair<AppCompatActivity, UserFragment> {
        db = initRouterAndDatabase()
        stored()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = ARouter.getInstance().build("/user/userFragment").navigation() as UserFragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return activity to fragment
    }

    @Test
    fun tabListsOtherFunctionsAndSwitches() {
        val (activity, tab) = openTab { SpUtils.putBoolean("", true) }   // quick mode and sync on (one hidden key)
        val preference = tab.binding.billPreferenceLayout
        assertTrue(preference.quickSwitch.isChecked)
        assertFalse(tab.binding.dataManagementLayout.syncSwitch.isChecked)   // sync shows off for non-members
        assertEquals("1", preference.startDateText.text.toString())

        val functions = tab.binding.otherLayout.functionRecyclerView
        assertEquals(5, functions.adapter!!.itemCount)
        functions.getChildAt(2).performClick()
        assertEquals(AboutUsActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun autoSyncNeedsMembership() {
        val (activity, tab) = openTab()
        signedIn(db, "u7", "Bob")        // the session a WeChat login leaves
        val sync = tab.binding.dataManagementLayout.syncSwitch
        sync.performClick()
        assertFalse(sync.isChecked)
        assertEquals(CommonWebViewActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component!!.className)
        assertFalse(SpUtils.getBoolean(""))
    }

    /** About us names the app, then stops at the contact line's hidden colour. */
    @Test
    fun aboutUsShowsTheAppNameAndStopsAtTheContactLinesHiddenColour() {
        val controller = Robolectric.buildActivity(AboutUsActivity::class.java)
        assertStoppedIn("DefaultConstantsKt", "buildTitleSpan", runCatching { controller.setup() }.exceptionOrNull())
        assertEquals(controller.get().applicationInfo.loadLabel(controller.get().packageManager).toString(),
            controller.get().binding.tvName.text.toString())
    }

    /** The copy-contact dialog, up when its screen is recreated (rotation), does not come back with it. */
    @Test
    fun copyContactDialogIsDroppedWhenItsScreenIsRecreated() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        showCopyQqDialog(controller.get().supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(controller.get().supportFragmentManager.fragments.any { it is CommonTipsDialog })

        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(controller.get().supportFragmentManager.fragments.none { it is CommonTipsDialog })
    }

    /** The questionnaire is shown while it was never shown, and stops at its tip's hidden colour. */
    @Test
    fun questionnaireIsShownAndStopsAtItsTipsHiddenColour() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        assertTrue(QuestionnaireDialog.showIfNeeded(activity.supportFragmentManager) {})
        val error = runCatching { shadowOf(Looper.getMainLooper()).idle() }.exceptionOrNull()
        assertStoppedIn("QuestionnaireDialog", "initView", error)
    }
}
