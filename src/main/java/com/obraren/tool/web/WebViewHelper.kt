/*
 * Turns WebView content debugging on or off for every WebView in the process, following
 * SwitchUtils.isDebug at the time of the call.
 */
package com.obraren.tool.web

import android.content.Context
import android.webkit.WebView
import com.obraren.tool.utils.SwitchUtils

object WebViewHelper {

    /** Lets the app's web pages be inspected when the test switch is on. */
    @JvmStatic
    fun init(context: Context) {
        WebView.setWebContentsDebuggingEnabled(SwitchUtils.isDebug())
    }
}
