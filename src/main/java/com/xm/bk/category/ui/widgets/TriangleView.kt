/*
 * Draws a filled diamond with rounded corners, sized from the view's width only.
 */
package com.xm.bk.category.ui.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.quavafen.template.StringDecoder

class TriangleView : View {

    constructor(context: Context) : super(context) {
        initPaint()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initPaint()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initPaint()
    }

    /**
     * Every constructor creates this through initPaint, so it is set before any draw.
     */
    private lateinit var paint: Paint
    private val path = Path()

    private fun initPaint() {
        paint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = Color.parseColor(StringDecoder.decode(""))
        }
        // Softens each corner of the filled path with a radius of 5.
        paint.pathEffect = CornerPathEffect(5f)
    }

    /**
     * Only fills the path built in onSizeChanged, so nothing shows before the first size change.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.apply {
            save()
            drawPath(path, paint)
            restore()
        }
    }

    /**
     * Points go left middle, top middle, right middle, bottom middle, using w for both axes, so
     * the shape is a w by w diamond even when the height differs.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        path.moveTo(0f, w / 2f)
        path.lineTo(w / 2f, 0f)
        path.lineTo(w.toFloat(), w / 2f)
        path.lineTo(w / 2f, w.toFloat())
        path.close()
    }
}
