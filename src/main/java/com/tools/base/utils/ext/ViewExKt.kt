/*
 * View helpers for throttled clicks, visibility toggling, dp-to-pixel conversion and a rounded
 * solid-colour background whose corner radii are given as strings.
 */
package com.tools.base.utils.ext

import android.content.res.Resources
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import androidx.annotation.Size
import androidx.constraintlayout.widget.Group
import com.noober.background.drawable.DrawableCreator
import com.obraren.tool.base.ext.parseDp
import com.obraren.tool.utils.LogUtils2
import com.quavafen.template.StringDecoder

/**
 * Each call installs a new listener, replacing any earlier one; the default delay is 1000 ms.
 */
fun View.setSingleClick(action: () -> Unit, delay: Long = 1000L) {
    setOnClickListener(SingleClickListener(this, action, delay))
}

fun View.toggleVisibility() {
    if (isVisible()) setGone() else setVisible()
}

fun View.isInvisible(): Boolean = visibility == View.INVISIBLE

/**
 * Uses the system display metrics, not the view's context. toInt truncates: 3 dp at density 2.75
 * gives 8.25, so 8.
 */
fun Int.dpToPx(): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), Resources.getSystem().displayMetrics
    ).toInt()
}

fun Float.dpToPxFloat(): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics
    )
}


fun View.setRoundedSolidBackground(
    solidColor: Int,
    topLeftRadius: String,
    topRightRadius: String,
    bottomRightRadius: String,
    bottomLeftRadius: String
) {
    // Any exception from parsing the radii or building the drawable is logged, and the current
    // background stays unchanged.
    try {
        val drawable = DrawableCreator.Builder()
        drawable.setCornersRadius(
            parseDp(bottomLeftRadius),
            parseDp(bottomRightRadius),
            parseDp(topLeftRadius),
            parseDp(topRightRadius),
        )
        drawable.setSolidColor(solidColor)
        // The background is assigned only after every radius parsed and the drawable was built.
        background = drawable.build()
    } catch (e: Exception) {
        LogUtils2.error(StringDecoder.decode("") + e.message)
    }
}
