/*
 * Fires onRepeatedClick when a view is tapped eleven times within two seconds of the first tap,
 * and reports every tap to Sensors analytics. The count and the first-tap time live in the
 * instance, so each listener tracks its own sequence.
 */
package com.telravik.tool.base.ext

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

abstract class RepeatedlyClick : View.OnClickListener {
    /**
     * 初始的点击次数
     */
    private var initialCount = 0

    /**
     * 最后一次点击的时间
     */
    private var lastClickTime: Long = 0

    /**
     * 连续点击的次数
     */
    private var clickCount = 0

    /**
     * 连续点击n次的时间间隔
     */
    private val intervalMillis = 2000

    /**
     * 连续点击多少次
     */
    private val maxClicks = 10

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        //设置当前点击的时间
        val currentTimeMillis = System.currentTimeMillis()
        //如果是初次点击，则保存最后一次的点击时间
        if (clickCount == initialCount) {
            // Only the first tap of a sequence stores the time, so the interval is measured from
            // the start of the sequence and not from the previous tap.
            lastClickTime = currentTimeMillis
            clickCount++
            //点击次数达到上限时，判断间隔时间
        } else if (clickCount == maxClicks) {
            // The tap that finds the count at 10 (the eleventh) always resets it, hit or miss.
            // Taps at 0 ms and 1800 ms fire the callback, but 0 ms and 2500 ms do not, and the
            // next tap starts a new sequence.
            clickCount = initialCount
            //计算从初次点击到现在的时间间隔
            val interval = currentTimeMillis - lastClickTime
            if (interval < intervalMillis) {
                onRepeatedClick(v)
            }
        } else {
            clickCount++
        }
        // Tracking runs on every tap, including taps that trigger the callback.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * 连续点击回调此方法
     */
    abstract fun onRepeatedClick(v: View)
}
