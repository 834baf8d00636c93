/*
 * Holds one flag written through setForeground. @Volatile makes a write from any thread visible to
 * reads on other threads.
 */
package com.obraren.tool.utils

/** Whether the app has an activity in the foreground, as the lifecycle tracker reports it. */
object AppForegroundUtils {

    @Volatile
    private var foreground = false

    @JvmStatic
    fun setForeground(foreground: Boolean) {
        this.foreground = foreground
    }
}
