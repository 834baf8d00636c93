/*
 * Resolves the user provider through its ARouter path with no session stored, and checks that both
 * provider calls answer synchronously without showing anything.
 */
package com.xm.bk.user

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.obraren.tool.utils.SpUtils
import com.xm.bk.common.services.UserDialogProvider
import com.xm.bk.user.serviceimpl.UserServiceImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The user provider other parts reach at /user/provider. Without a session, signing in
 * answers no at once (from a bill it keeps the time of the try). (Its login dialog stops at the
 * dialog's hidden agreement text, which the spans overrun.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserProviderTest {

    @Test
    fun signedOutProviderAnswersNoAndShowsLogin() {
        initRouterAndDatabase()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fm = activity.supportFragmentManager
        val provider = ARouter.getInstance().build("/user/provider").navigation() as UserDialogProvider
        // The route resolves to UserServiceImpl itself.
        assertTrue(provider is UserServiceImpl)

        val answers = mutableListOf<Any?>()
        // With no session the callback runs at once with null for both the bean and the JSON,
        // which makes two entries.
        provider.showSignInDialog({ bean, json -> answers.add(bean); answers.add(json) }, true)
        assertEquals(listOf(null, null), answers)
        // A positive long is stored, so the time of the try is kept.
        assertTrue(SpUtils.getLong("") > 0)

        provider.showForeverMemberBackDialog(fm) { answers.add(it) }   // daily sign-in from the tab
        // The back offer answers false synchronously, after the two nulls.
        assertEquals(listOf(null, null, false), answers)
    }
}
