/*
 * Click listener that ignores further taps on its view until a delay has passed.
 */
package com.tools.base.utils.ext

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * Runs the action and keeps the view unclickable for [delay] milliseconds afterwards.
 */
internal class SingleClickListener(
    private val target: View,
    private val action: () -> Unit,
    private val delay: Long
) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // Disabled before the action runs, so taps during the action are also ignored.
        target.isClickable = false
        action()
        // The delay counts from when the action returns.
        target.postDelayed({ target.isClickable = true }, delay)

        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
