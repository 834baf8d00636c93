/*
 * Base for clickable text spans drawn in plain black without underline; subclasses supply onClick.
 */
package com.xm.bk.user.util

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan

abstract class PlainClickableSpan : ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        ds.color = Color.BLACK
        ds.isUnderlineText = false
    }
}
