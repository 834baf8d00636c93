/*
 * capture draws the single child of a one-child ViewGroup, or else the view itself, onto a white
 * ARGB_8888 bitmap of that content's laid-out size.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.view.ViewGroup

/**
 * Draws a view (for a scrolling container: its whole content) into a bitmap, for sharing.
 */
object ViewCapture {

    fun capture(view: View): Bitmap {
        val content = if (view is ViewGroup && view.childCount == 1) view.getChildAt(0) else view
        // Width and height are raised to at least 1 because createBitmap rejects zero. A view not
        // yet laid out gives a 1×1 white bitmap.
        val bitmap = Bitmap.createBitmap(content.width.coerceAtLeast(1), content.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        content.draw(canvas)
        return bitmap
    }
}
