/*
 * Shows the calendar guide dialog and, in its callback, adds a full-screen NewUserGuideView over
 * the activity content only on the first run, tracked by a boolean preference that defaults to
 * true.
 */
package com.quavafen.template.module.guide

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.quavafen.template.StringDecoder
import com.obraren.tool.utils.SpUtils

object NewUserGuideHelper {

    private val PREF_NEW_USER_GUIDE = StringDecoder.decode("")

    fun showNewUserGuide(activity: AppCompatActivity) {
        NewUserCalendarGuideDialog.show(activity.supportFragmentManager) {
            // The flag is cleared before the view is added, so any later callback skips adding it.
            if (SpUtils.getBoolean(PREF_NEW_USER_GUIDE, true)) {
                SpUtils.putBoolean(PREF_NEW_USER_GUIDE, false)

                val decorView = activity.window.decorView
                val contentView: ViewGroup = decorView.findViewById<ViewGroup>(android.R.id.content)!!

                val guideView = NewUserGuideView(activity)

                guideView.buildGradient()
                contentView.addView(guideView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            }
        }
    }
}
