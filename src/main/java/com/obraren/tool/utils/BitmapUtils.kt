/*
 * Converts a drawable to a bitmap. A BitmapDrawable's own bitmap is returned as it is; anything
 * else is drawn into a new ARGB_8888 bitmap.
 */
package com.obraren.tool.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

object BitmapUtils {

    /** The drawable drawn into a bitmap of its size; null when there is none or it has no size. */
    @JvmStatic
    fun drawableToBitmap(drawable: Drawable?): Bitmap? {
        if (drawable == null) return null
        if (drawable is BitmapDrawable && drawable.bitmap != null) return drawable.bitmap
        // Colors and shapes often report no intrinsic size, so their current bounds decide. With
        // neither size available, the result is null.
        val width = drawable.intrinsicWidth.takeIf { it > 0 } ?: drawable.bounds.width()
        val height = drawable.intrinsicHeight.takeIf { it > 0 } ?: drawable.bounds.height()
        if (width <= 0 || height <= 0) return null
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val bounds = drawable.copyBounds()
        drawable.setBounds(0, 0, width, height)
        drawable.draw(canvas)
        // The saved bounds are put back, so drawing into the bitmap does not move the drawable
        // where it is shown.
        drawable.bounds = bounds
        return bitmap
    }
}
