/*
 * Draws a filled rectangle over the lower half of a TextView as a highlight behind its text. Every
 * constructor creates the paint, onSizeChanged recomputes the rectangle, and onDraw paints it
 * before the text.
 */
package com.xm.bk.bill.ui.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.TextView
import com.quavafen.template.StringDecoder

@SuppressLint("AppCompatCustomView")
class ImportTipTextView : TextView {

    /**
     * lateinit is safe to read in onDraw because all three constructors call initPaint.
     */
    private lateinit var paint: Paint
    private var bounds = Rect()

    constructor(context: Context?) : super(context) {
        initPaint()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initPaint()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        initPaint()
    }


    private fun initPaint() {
        paint = Paint().apply {
            isAntiAlias = true
            color = Color.parseColor(StringDecoder.decode(""))
            style = Paint.Style.FILL
        }
    }

    override fun onDraw(canvas: Canvas?) {
        // Drawing before super.onDraw puts the text on top of the rectangle.
        canvas?.drawRect(bounds, paint)
        super.onDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Highlight covers the lower half of the text
        bounds.set(0, height / 2, width, height)
    }
}
