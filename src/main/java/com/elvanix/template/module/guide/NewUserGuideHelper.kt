/*
 * Shows the calendar guide dialog and, in its callback, overlays NewUserGuideView on the
 * activity's content area once, guarded by a FeatureGate2 flag.
 */
package com.elvanix.template.module.guide

import androidx.appcompat.app.AppCompatActivity
import android.view.ViewGroup
import unnamed.FeatureGate2
import com.quavafen.template.StringDecoder

object NewUserGuideHelper {

    private val TAG = StringDecoder.decode("")

    fun showNewUserGuide(activity: AppCompatActivity) {
        val fragmentManager = activity.supportFragmentManager

        NewUserCalendarGuideDialog.show(fragmentManager) {
            // The flag defaults to true and is switched off before the overlay is added, so
            // repeated callbacks show the overlay only once.
            if (FeatureGate2.isEnabled(StringDecoder.decode(""), true)) {
                FeatureGate2.setEnabled(StringDecoder.decode(""), false)
                // The content FrameLayout is used so the MATCH_PARENT overlay covers the app's
                // views.
                val rootView = activity.window.decorView.findViewById<ViewGroup>(android.R.id.content)
                val guideView = NewUserGuideView(activity)

                guideView.createGradient()

                rootView.addView(
                    guideView,
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                )
            }
        }
    }
}
