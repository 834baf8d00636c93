/*
 * Extension helpers for views: a click listener that drops repeat clicks, visibility setters, and
 * a rounded solid background built from text values, each with many aliases that route to one
 * implementation. The background path parses every dp string and the color inside one try, so any
 * bad value leaves the view as it was.
 */
package com.obraren.tool.base.ext

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.SystemClock
import android.util.TypedValue
import android.view.View
import com.obraren.tool.utils.LogUtils2

/** Clicks closer together than this are taken as one. */
private const val CLICK_INTERVAL_MS = 500L

/**
 * Sets a click listener that runs [block] once for a burst of quick clicks.
 */
fun View.onClick(block: (View) -> Unit) {
    // The time of the last accepted click lives in this listener object, so each view has its own
    // window. Each call replaces the view's previous click listener.
    setOnClickListener(object : View.OnClickListener {
        private var lastClick: Long? = null

        override fun onClick(v: View) {
            val now = SystemClock.elapsedRealtime()
            val last = lastClick
            // The first click always runs. After that, a click runs only 500 ms or more after the
            // last accepted one, and ignored clicks don't move the window: clicks at 0, 300 and
            // 600 ms run the block at 0 and 600. elapsedRealtime is not affected by wall-clock
            // changes.
            if (last == null || now - last >= CLICK_INTERVAL_MS) {
                lastClick = now
                block(v)
            }
        }
    })
}

fun View.onSafeClick(block: (View) -> Unit) = onClick(block)

fun View.singleClick(block: (View) -> Unit) = onClick(block)

fun View.duSingleClick(block: (View) -> Unit) = onClick(block)

fun View.clickDefault(block: (View) -> Unit) = onClick(block)

fun View.clickListener(block: (View) -> Unit) = onClick(block)

fun View.setClickAction(block: (View) -> Unit) = onClick(block)

fun View.setOnClick(block: (View) -> Unit) = onClick(block)

fun View.setClick(block: (View) -> Unit) = onClick(block)

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.show() = visible()

fun View.showView() = visible()

fun View.setVisible() = visible()

fun View.gone() {
    visibility = View.GONE
}

fun View.hide() = gone()

fun View.hideView() = gone()

/** A dp value written as text ("8", "8.5") in pixels of the screen. */
fun parseDp(dp: String): Float = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), Resources.getSystem().displayMetrics
)

/**
 * Gives the view a solid background of [color] ("#RRGGBB") with the corner radii in dp. A value
 * that doesn't parse is logged and the current background stays.
 */
fun View.setShapeBackground(
    color: String,
    bottomLeftRadius: String,
    bottomRightRadius: String,
    topLeftRadius: String,
    topRightRadius: String
) {
    try {
        // parseDp throws NumberFormatException on text such as "8dp" or "", and Color.parseColor
        // throws IllegalArgumentException on an unknown color. Both reach the catch before
        // background is assigned.
        val tl = parseDp(topLeftRadius)
        val tr = parseDp(topRightRadius)
        val br = parseDp(bottomRightRadius)
        val bl = parseDp(bottomLeftRadius)
        background = GradientDrawable().apply {
            setColor(Color.parseColor(color))
            // GradientDrawable takes x/y pairs clockwise from top-left, so the bottom-first
            // parameters are reordered here. ("#FF0000", "0", "0", "8", "8") gives red with only
            // the top corners rounded by 8 dp.
            cornerRadii = floatArrayOf(tl, tl, tr, tr, br, br, bl, bl)
        }
    } catch (e: Exception) {
        LogUtils2.error("setShapeBackground: " + e.message)
    }
}

fun View.setBackgroundShape(
    color: String,
    bottomLeftRadius: String,
    bottomRightRadius: String,
    topLeftRadius: String,
    topRightRadius: String
) = setShapeBackground(color, bottomLeftRadius, bottomRightRadius, topLeftRadius, topRightRadius)

fun View.applyBackground(
    color: String,
    bottomLeftRadius: String,
    bottomRightRadius: String,
    topLeftRadius: String,
    topRightRadius: String
) = setShapeBackground(color, bottomLeftRadius, bottomRightRadius, topLeftRadius, topRightRadius)
