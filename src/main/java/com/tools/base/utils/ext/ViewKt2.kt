/*
 * View helpers for visibility, dp-to-pixel conversion, click listeners on a group's members, and
 * rounded or gradient backgrounds built with DrawableCreator from radius strings read by parseDp.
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

/**
 * 为群组引用的所有 View 设置点击监听
 */
fun Group.setGroupClickListener(onClickListener: View.OnClickListener?) {
    // Ids with no matching view under the root view are skipped, and a null listener removes the
    // listener from the views that are found.
    this.referencedIds.forEach { id ->
        this.rootView.findViewById<View>(id)?.setOnClickListener(onClickListener)
    }
}

fun View.setVisible() {
    this.visibility = View.VISIBLE
}


/**
 * Uses the system display metrics, not a view's context, so 10dp at density 2.75 gives 27.5px.
 */
fun dpToPx(dp: Float): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        Resources.getSystem().getDisplayMetrics()
    )
}


fun View.setInvisible() {
    this.visibility = View.INVISIBLE
}

fun View.setCornerBackground(
    color: Int,
    bLRadius: String,
    bRRadius: String,
    tLRadius: String,
    tRRadius: String
) {
    // Any exception from parsing or building is logged and leaves the previous background in
    // place.
    try {
        val bg = DrawableCreator.Builder().apply {
            this.setCornersRadius(
                parseDp(bLRadius),
                parseDp(bRRadius),
                parseDp(tLRadius),
                parseDp(tRRadius)
            )
        }.setSolidColor(color).build()
        this.background = bg
    } catch (e: java.lang.Exception) {
        LogUtils2.error("异常" + e.message)
    }
}

fun View.setGone() {
    this.visibility = View.GONE
}

/**
 * An INVISIBLE view does not count as gone.
 */
fun View.isGone() = this.visibility == View.GONE

/**
 * toInt truncates, so 3dp at density 1.5 is 4.5px and returns 4.
 */
fun dpToPxInt(dp: Int): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp.toFloat(),
        Resources.getSystem().getDisplayMetrics()
    ).toInt()
}

fun View.setGradientBackground(
    angle: Int = 0,
    @Size(min = 1) startColor: String,
    @Size(min = 1) endColor: String,
    bLRadius: String,
    bRRadius: String,
    tLRadius: String,
    tRRadius: String,
    strokeWidth: String = "1"
) {
    // Color.parseColor throws on a malformed color string; the catch logs the error and keeps the
    // old background.
    try {
        val bg = DrawableCreator.Builder()
            .setCornersRadius(
                parseDp(bLRadius),
                parseDp(bRRadius),
                parseDp(tLRadius),
                parseDp(tRRadius)
            )
            .setGradientAngle(angle)
            .setStrokeWidth(parseDp(strokeWidth))
            .setGradientColor(Color.parseColor(startColor), Color.parseColor(endColor))
            .build()
        this.background = bg
    } catch (e: java.lang.Exception) {
        LogUtils2.error("异常" + e.message)
    }
}

public inline fun View.isVisible(): Boolean {
    return this.visibility == View.VISIBLE
}
