/*
 * Checks an incoming Intent's data URI against a fixed scheme and host, and sends an analytics
 * event through AnalyticsReporter when one named query parameter carries a matching value. All
 * constants come from StringDecoder when the object is initialized. The single entry point,
 * handleIntent, logs the URI, key and value along the way through LogUtils2.
 */
package com.quavafen.template.module.launch

import android.content.Intent
import android.net.Uri
import com.blankj.utilcode.util.StringUtils
import com.quavafen.template.StringDecoder
import com.obraren.tool.utils.LogUtils2
import kotlin.jvm.JvmStatic
import unnamed.AnalyticsReporter

/**
 *  deepLink处理
 */
object DeepLinkHandler {
    private val logTag = StringDecoder.decode("")

    private val expectedScheme = StringDecoder.decode("")
    private val expectedHost = StringDecoder.decode("")

    @JvmStatic
    fun handleIntent(intent: Intent?) {
        if (intent == null) return

        val uri: Uri? = intent.data
        if (uri != null) {
            LogUtils2.log(logTag, StringDecoder.decode("") + uri)

            val scheme = uri.scheme
            val host = uri.host
            // Both scheme and host must match; any other deep link is logged but otherwise
            // ignored.
            if (StringUtils.equals(scheme, expectedScheme) && StringUtils.equals(host, expectedHost)
            ) {
                val query = uri.queryParameterNames
                // queryParameterNames is a set, so a matching key is checked at most once, and
                // getQueryParameter returns only the first value if the key repeats.
                for (key in query) {
                    if (StringUtils.equals(key, StringDecoder.decode(""))) {
                        val value = uri.getQueryParameter(key)
                        LogUtils2.log(logTag, StringDecoder.decode("") + key)
                        LogUtils2.log(logTag, StringDecoder.decode("") + value)

                        // Only an exact value match reports the event; any other value is just
                        // logged.
                        if (StringUtils.equals(value, StringDecoder.decode(""))
                        ) {
                            AnalyticsReporter.reportEvent(
                                StringDecoder.decode(""),
                                event = StringDecoder.decode("")
                            )
                        }
                    }
                }
            }
        }
    }
}
