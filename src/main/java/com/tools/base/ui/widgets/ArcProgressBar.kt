/*
 * Draws a half-ring gauge across the top of a circle: a track arc, then a progress arc filling
 * clockwise from the left end. setProgress stores progress and derives sweepAngle, onSizeChanged
 * derives arcBounds and rotationDegrees from the width and ringWidth, and onDraw reads all of
 * them. It uses a solid colour up to 0.1, a sweep gradient below 1 and a full half ring from 1 on,
 * clearing the shader after each draw.
 */
package com.tools.base.ui.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import com.tools.base.R
import kotlin.math.PI

class ArcProgressBar : View {

    /**
     * 进度条的画笔
     */
    private val progressPaint = Paint()

    /**
     * 进度条作为区域的画笔
     */
    private val trackPaint = Paint()

    /**
     * 圆环的半径
     */
    private var radius = 0f

    /**
     * 圆环宽
     */
    private var ringWidth = resources.getDimensionPixelSize(R.dimen.base_dp_14).toFloat()

    /**
     * 进度条绘制位置的矩形(最终绘制的位置)
     */
    private val arcBounds = RectF()

    /**
     * 当前进度
     */
    private var progress = 0f

    /**
     * 进度条的颜色
     */
    private val gradientColors = intArrayOf(
            Color.parseColor("#6AE4F6"),
            Color.parseColor("#75F9B1"),
            Color.parseColor("#6AE4F6"))


    private val gradientColorsAlt = intArrayOf(
            Color.parseColor("#6AE4F6"),
            Color.parseColor("#75F9B1"),
            Color.parseColor("#6AE4F6"))


    private val progressColor = Color.parseColor("#FE4B48")
    private val highlightColor = Color.parseColor("#80FE4B48")

    private val trackColor = Color.parseColor("#E6E6E6")

    /**
     * 进度总长
     */
    private var sweepAngle = 0f

    private var rotationDegrees = 0.0

    constructor(context: Context) : super(context) {
        applyPaintStyle(progressPaint, Color.RED)
        applyPaintStyle(trackPaint, trackColor)
    }

    /**
     * The stroke width is copied from ringWidth at call time, so this must run after ringWidth is
     * final; the attribute constructors therefore call it only at the end of readAttributes.
     */
    private fun applyPaintStyle(paint: Paint, paintColor: Int) {
        paint.apply {
            color = paintColor
            isAntiAlias = true
            strokeWidth = ringWidth
            style = Paint.Style.STROKE
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
        }
    }


    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        readAttributes(context, attributeSet)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        readAttributes(context, attributeSet)
    }

    /**
     * Reads ring_width from the CircleProgressBar styleable, keeping the resource default when it
     * is absent.
     */
    fun readAttributes(context: Context, attributeSet: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.CircleProgressBar)
        ringWidth = typedArray.getDimension(R.styleable.CircleProgressBar_ring_width, ringWidth)
        typedArray.recycle()

        applyPaintStyle(progressPaint, Color.RED)
        applyPaintStyle(trackPaint, trackColor)

    }


    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas?.let {
            it.apply {
                trackPaint.color = trackColor // 轨道设置颜色
                // Angles run clockwise from 3 o'clock, so start -180 with sweep 180 covers the top
                // half of the circle.
                drawArc(arcBounds, -180f, 180f, false, trackPaint)
            }

            // Returning before save() leaves no save without its restore.
            if (progress <= 0f) {
                return
            }

            canvas.save()

            when {
                progress <= 0.1F -> {
                    // After turning the canvas -180° about the centre, angle 0 lies at 9 o'clock,
                    // so the arc grows over the top toward 3 o'clock.
                    canvas.rotate(-180f, arcBounds.centerX(), arcBounds.centerY())
                    progressPaint.color = progressColor
                    canvas.drawArc(arcBounds, 0f, sweepAngle, false, progressPaint)
                }

                progress < 1F -> {
                    canvas.rotate(-180f, arcBounds.centerX(), arcBounds.centerY())

                    val sweepGradient = SweepGradient(
                            arcBounds.centerX(),
                            arcBounds.centerY(),
                            gradientColors, null)
                    val matrix = Matrix()
                    matrix.setRotate(-rotationDegrees.toFloat(), arcBounds.centerX(), arcBounds.centerY())
                    sweepGradient.setLocalMatrix(matrix)
                    progressPaint.shader = sweepGradient


                    canvas.drawArc(arcBounds, 0f, sweepAngle, false, progressPaint)
                }

                else -> {
                    // At 1 or more, sweepAngle has wrapped (180 * 1 % 180 = 0), so the full 180°
                    // is drawn instead.
                    canvas.rotate(-180f, arcBounds.centerX(), arcBounds.centerY())
                    val sweepGradient = SweepGradient(
                            arcBounds.centerX(),
                            arcBounds.centerY(),
                            gradientColorsAlt, null)

                    progressPaint.shader = sweepGradient
                    canvas.drawArc(arcBounds, 0f, 180f, false, progressPaint)
                }

            }

            canvas.restore()
            // A shader overrides the paint colour, so it is cleared here for the next solid-colour
            // draw in the low-progress branch.
            progressPaint.shader = null
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w != oldw) {
            // Leaves half the stroke on each side: width 214 px and ringWidth 14 give radius 100.
            // Both axes use width, so the bounds run from 7 to 207 and the centre sits width/2
            // below the top whatever the height.
            radius = (width - ringWidth) / 2f

            val centerX = width / 2f
            arcBounds.set(centerX - radius, centerX - radius, centerX + radius, centerX + radius)

            // Evaluates as ringWidth * 0.8 / π * 2 / radius radians; ringWidth 14 and radius 100
            // give about 0.071 rad, near 4.1°.
            rotationDegrees = Math.toDegrees((ringWidth * 0.8f) / PI * 2 / radius)
        }
    }

    /**
     * Not clamped: 0.5 gives sweepAngle 90, and values of 1 or more draw the full half ring in
     * onDraw.
     */
    fun setProgress(progress: Float) {
        this.progress = progress
        sweepAngle = 180 * progress % 180F
        invalidate()
    }

}
