/*
 * Replaces the primary clip with plain text, so any earlier clip is lost. The label describes the
 * clip and is not copied as text.
 */
package com.obraren.tool.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/** Puts text on the system clipboard. */
object ClipboardUtils {

    @JvmStatic
    fun copy(context: Context, label: String, text: String) {
        val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        manager.setPrimaryClip(ClipData.newPlainText(label, text))
    }

    @JvmStatic
    fun copyToClipboard(context: Context, label: String, text: String) = copy(context, label, text)
}
