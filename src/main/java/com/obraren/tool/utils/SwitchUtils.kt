/*
 * Reads the debug flag from the BucketConfig instance and reports false when there is no instance.
 * Every alias below returns that same flag.
 */
package com.obraren.tool.utils

import com.obraren.tool.bucket.BucketConfig

/**
 * The test switch: on when the app's [BucketConfig] is built with debug on.
 */
object SwitchUtils {

    @JvmStatic
    fun isDebug(): Boolean = BucketConfig.getInstance()?.isDebug() ?: false

    @JvmStatic
    val isDebugMode: Boolean
        get() = isDebug()

    /**
     * The property above already compiles to a JVM getter named isDebugMode(), so this function
     * needs another JVM name to avoid a clash.
     */
    @JvmStatic
    @JvmName("isDebugModeOn")
    fun isDebugMode(): Boolean = isDebug()

    @JvmStatic
    fun isEnabled(): Boolean = isDebug()

    @JvmStatic
    fun isSwitchOn(): Boolean = isDebug()

    /** The server environment the switch selects, as text. */
    @JvmStatic
    fun getSwitchValue(): String = (BucketConfig.getInstance()?.getNetMode() ?: 0).toString()
}
