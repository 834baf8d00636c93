/*
 * Draws a filled, anti-aliased circle centred in the padded area and sized by its shorter side.
 * The colour starts light grey and changes only when setColor gets a string that parses.
 */
package com.xm.bk.common.ui.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * 圆形色块，颜色由 setColor 传入的色值决定
 */
class CircleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.LTGRAY }

    /**
     * 设置颜色，色值无法解析时保持原色
     */
    fun setColor(color: String?) {
        // A failed parse returns before invalidate, so neither the colour nor the drawing changes.
        paint.color = parseColor(color) ?: return
        invalidate()
    }

    fun getColor(): Int = paint.color

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // For a 200x120 view with 10 px padding on every side, radius = min(180, 100) / 2 = 50 and
        // the centre is (100, 60).
        val radius = minOf(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom) / 2f
        canvas.drawCircle(
            paddingLeft + (width - paddingLeft - paddingRight) / 2f,
            paddingTop + (height - paddingTop - paddingBottom) / 2f,
            radius,
            paint
        )
    }

    companion object {
        /**
         * Null, empty and rejected strings all give null: runCatching turns the
         * IllegalArgumentException from Color.parseColor into a failure.
         */
        internal fun parseColor(color: String?): Int? =
            if (color.isNullOrEmpty()) null else runCatching { Color.parseColor(color) }.getOrNull()
    }
}
