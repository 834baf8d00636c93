package com.tools.base.utils.ext

import android.content.res.Resources
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import androidx.annotation.Size
import androidx.constraintlayout.widget.Group
import com.noober.background.drawable.DrawableCreator
import unnamed.DimensionUtils
import unnamed.Logger2
import unnamed.StringDecoder

fun View.setSingleClick(action: () -> Unit, delay: Long = 1000L) {
    setOnClickListener(SingleClickListener(this, action, delay))
}

fun View.setVisible() {
    visibility = View.VISIBLE
}

fun View.toggleVisibility() {
    if (isVisible) setGone() else setVisible()
}

fun View.setGone() {
    visibility = View.GONE
}

fun View.isGone(): Boolean = visibility == View.GONE

val View.isVisible: Boolean
    get() = visibility == View.VISIBLE

fun View.setInvisible() {
    visibility = View.INVISIBLE
}

fun View.isInvisible(): Boolean = visibility == View.INVISIBLE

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
    try {
        val drawable = DrawableCreator.Builder()
        drawable.setCornersRadius(
            DimensionUtils.parse(topLeftRadius),
            DimensionUtils.parse(topRightRadius),
            DimensionUtils.parse(bottomRightRadius),
            DimensionUtils.parse(bottomLeftRadius),
        )
        drawable.setSolidColor(solidColor)
        background = drawable.build()
    } catch (e: Exception) {
        Logger2.log(StringDecoder.decode("") + e.message)
    }
}

fun Group.setGroupClickListener(listener: View.OnClickListener?) {
    referencedIds.forEach { id ->
        rootView.findViewById<View>(id).setOnClickListener(listener)
    }
}

fun View.setGradientBackground(
    orientation: Int=0,
    @Size(min = 1) gradientColor: String,
    @Size(min = 1) startColor: String,
    topLeftRadius: String,
    topRightRadius: String,
    bottomRightRadius: String,
    bottomLeftRadius: String,
    strokeWidth: String = StringDecoder.decode(""),
) {
    try {
        val drawable = DrawableCreator.Builder()
        drawable.setCornersRadius(
            DimensionUtils.parse(topLeftRadius),
            DimensionUtils.parse(topRightRadius),
            DimensionUtils.parse(bottomRightRadius),
            DimensionUtils.parse(bottomLeftRadius),
        )
        drawable.setGradientAngle(orientation)
        drawable.setStrokeWidth(DimensionUtils.parse(strokeWidth))
        drawable.setGradientColor(
            Color.parseColor(gradientColor),
            Color.parseColor(startColor)
        )
        background = drawable.build()
    } catch (e: Exception) {
        Logger2.log(StringDecoder.decode("") + e.message)
    }
}
