/*
 * Draws a full-ring progress indicator: a track circle, then, depending on progress, a highlight
 * ring for negative values, a solid progressColor arc up to 0.1, a sweep-gradient arc below 1, or
 * a full gradient ring at 1. setProgress clamps the value and sets sweepAngle and the stroke cap,
 * and onSizeChanged sets arcBounds and rotationDegrees. onDraw reads all of these and clears the
 * shader after each draw.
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

class CircleProgressBar : View {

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

    /**
     * Angle left empty at each end of the partial arcs; it is close to the angle half the stroke
     * width spans at this radius, which is how far a round cap reaches past an arc's end.
     */
    private var rotationDegrees = 0.0

    constructor(context: Context) : super(context) {
        applyPaintStyle()
    }


    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        readAttributes(context, attributeSet)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        readAttributes(context, attributeSet)
    }

    fun readAttributes(context: Context, attributeSet: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.CircleProgressBar)
        ringWidth = typedArray.getDimension(R.styleable.CircleProgressBar_ring_width, ringWidth)
        typedArray.recycle()

        applyPaintStyle()
    }

    /**
     * Uses ringWidth as it is when called, so readAttributes calls it only after reading
     * ring_width; the stroke cap is left to setProgress.
     */
    private fun applyPaintStyle() {
        progressPaint.apply {
            color = Color.RED
            isAntiAlias = true // 抗锯齿
            strokeWidth = ringWidth // 设置画笔宽度
            style = Paint.Style.STROKE // 设置非填充
        }

        trackPaint.apply {
            color = trackColor // 轨道设置颜色
            isAntiAlias = true // 抗锯齿
            strokeWidth = ringWidth // 设置画笔的宽度
            style = Paint.Style.STROKE // 设置非填充
        }

    }


    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas?.let {
            it.apply {
                trackPaint.color = trackColor // 轨道设置颜色
                //绘制轨道
                drawArc(arcBounds, 0f, 360f, false, trackPaint)
            }

            // Returning before save() leaves no save without its restore; only a negative value
            // reaches the highlight branch below.
            if (progress == 0f) {
                return
            }

            canvas.save()


            when {
                // Negative progress redraws the whole track in highlightColor and draws no arc.
                progress < 0F -> {
                    // 轨道设置颜色
                    trackPaint.color = highlightColor
                    //绘制轨道
                    canvas.drawArc(arcBounds, 0f, 360f, false, trackPaint)
                }

                progress <= 0.1F -> {
                    // After turning the canvas -90°, angle 0 is at 12 o'clock. With sweepAngle =
                    // 360 * (1 - p), progress 0.25 and rotationDegrees 4 give start 274 and sweep
                    // 82, ending at 356, so the arc runs up to 12 o'clock from the left, less the
                    // end gaps.
                    canvas.rotate(-90f, arcBounds.centerX(), arcBounds.centerY())
                    progressPaint.color = progressColor
                    canvas.drawArc(arcBounds,
                            rotationDegrees.toFloat() + sweepAngle,
                            360 - sweepAngle - rotationDegrees.toFloat() * 2,
                            false, progressPaint)
                }

                progress < 1F -> {
                    canvas.rotate(-90f, arcBounds.centerX(), arcBounds.centerY())

                    val sweepGradient = SweepGradient(
                            arcBounds.centerX(),
                            arcBounds.centerY(),
                            gradientColors, null)
                    val matrix = Matrix()
                    matrix.setRotate(-rotationDegrees.toFloat(), arcBounds.centerX(), arcBounds.centerY())
                    sweepGradient.setLocalMatrix(matrix)
                    progressPaint.shader = sweepGradient


                    canvas.drawArc(arcBounds,
                            rotationDegrees.toFloat() + sweepAngle,
                            360 - sweepAngle - rotationDegrees.toFloat() * 2,
                            false, progressPaint)
                }

                else -> {
                    // At 1, progress * 100 * 3.6 is 360, so a closed gradient ring is drawn;
                    // setProgress has made the cap square for it.
                    canvas.rotate(180f, arcBounds.centerX(), arcBounds.centerY())
                    val sweepGradient = SweepGradient(
                            arcBounds.centerX(),
                            arcBounds.centerY(),
                            gradientColorsAlt, null)

                    progressPaint.shader = sweepGradient
                    canvas.drawArc(arcBounds, 0f, progress * 100 * 3.6f, false, progressPaint)
                }

            }


            canvas.restore()
            // A shader overrides the paint colour, so it is cleared for the next solid-colour
            // draw.
            progressPaint.shader = null
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w != oldw) {
            //圆环半径
            radius = (width - ringWidth) / 2f

            val centerX = width / 2f
            val centerY = height / 2f
            arcBounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius)

            // Evaluates as ringWidth * 0.8 / π * 2 / radius radians; 14 and 100 give about 0.071
            // rad, near 4.1°.
            rotationDegrees = Math.toDegrees((ringWidth * 0.8f) / PI * 2 / radius)
        }
    }

    fun setProgress(progress: Float) {
        this.progress = progress
        // Values of 1 or more are stored as 1; sweepAngle still uses the argument, which the
        // full-ring branch does not read.
        if (progress >= 1F) {
            this.progress = 1F
            progressPaint.strokeCap = Paint.Cap.SQUARE
        } else {
            progressPaint.strokeCap = Paint.Cap.ROUND
        }
        sweepAngle = 360 * (1f - progress) % 360F

        invalidate()
    }

}
