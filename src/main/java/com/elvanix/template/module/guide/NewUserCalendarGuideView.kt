/*
 * Draws a full-screen dimming mask with see-through cutouts, a gradient ring and a guide icon, and
 * removes itself on the first touch down. Construction suppresses a GuideController found through
 * ARouter and turns dimension resources into radii and offsets. onSizeChanged places the cutout
 * rectangles from those values, so initGuide must have run before the first layout. onDraw then
 * reads the shared paint, rectangles and radii in a fixed order. onTouchEvent detaches the view
 * and lifts the suppression, so the suppression set at construction lasts until that first touch
 * down.
 */
package com.elvanix.template.module.guide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.elvanix.template.R
import com.blankj.utilcode.util.ScreenUtils
import com.tools.base.utils.ext.dpToPx
import com.tools.base.utils.ext.dpToPxFloat
import unnamed.GuideController
import unnamed.Logger2
import com.quavafen.template.StringDecoder

class NewUserCalendarGuideView : View {
    /**
     * One Paint is reused for the mask, the cutouts, the ring and the icon, so each phase of
     * onDraw resets the color, style, shader and xfermode it relies on.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private lateinit var guideIcon: Bitmap
    /**
     * DST_OUT keeps the destination only where the source is transparent, so opaque shapes drawn
     * with it erase the mask beneath them.
     */
    private val clearMode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
    private val maskColor = Color.parseColor(StringDecoder.decode(""))
    private var leftRect = RectF()
    private var rightRect = RectF()
    private var centerRect = RectF()
    private var cornerRadius = 28f
    private var circleRadius = 28f

    private val ringColorStart = Color.parseColor(StringDecoder.decode(""))
    private val ringColorEnd = Color.parseColor(StringDecoder.decode(""))
    private var ringGradient = LinearGradient(
        0f, 0f, 0f, 0f,
        ringColorStart, ringColorEnd, Shader.TileMode.REPEAT
    )

    private var offsetX = 0.5f
    private var offsetY = 4f

    constructor(context: Context?) : super(context) {
        initGuide()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initGuide()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initGuide()
    }

    private fun initGuide() {
        // The as? cast yields null when the route does not resolve to a GuideController, and then
        // suppression is skipped; onTouchEvent performs the matching setSuppressed(false).
        val guideController = ARouter.getInstance().build(StringDecoder.decode("")).navigation() as? GuideController
        guideController?.setSuppressed(true)
        guideIcon = BitmapFactory.decodeResource(
            resources, R.drawable.icon_new_user_guide,
            BitmapFactory.Options().apply {
                outWidth = 167.dpToPx()
                outHeight = 113.dpToPx()
            })
        // Example: if base_dp_1, base_dp_12, base_dp_4 and base_dp_5 resolve to 3, 36, 12 and 15
        // pixels, offsetX is 1, cornerRadius 36, circleRadius 12 and offsetY 36 + 15 + 1 = 52.
        offsetX = context.resources.getDimensionPixelSize(R.dimen.base_dp_1) / 3f
        cornerRadius = context.resources.getDimensionPixelSize(R.dimen.base_dp_12).toFloat()
        circleRadius = context.resources.getDimensionPixelSize(R.dimen.base_dp_4).toFloat()
        offsetY = cornerRadius + context.resources.getDimensionPixelSize(R.dimen.base_dp_5) + offsetX
    }

    fun createGradient() {
        LinearGradient(
            width / 2f - cornerRadius, height - 4f.dpToPxFloat() - 2 * cornerRadius,
            width / 2f + cornerRadius, height - 4f.dpToPxFloat() - cornerRadius,
            ringColorStart, ringColorEnd, Shader.TileMode.REPEAT
        )
    }

    /**
     * Tests a strict box cornerRadius wide on each side of the horizontal centre, lying between
     * 4dp + 2 * cornerRadius and 4dp + cornerRadius above the bottom; e.g. width 1080, radius 36
     * and 4dp as 12 px give x in (504, 576).
     */
    private fun isTouchInside(x: Float, y: Float): Boolean {
        return (x > width / 2f - cornerRadius && x < width / 2f +cornerRadius &&
                y > height - 4f.dpToPxFloat() - 2 * cornerRadius &&
                y < height - 4f.dpToPxFloat() - cornerRadius)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The offscreen layer confines the DST_OUT erasing to the mask alone; restoreToCount then
        // composites the holed mask over the views below instead of punching through them.
        val layerId = canvas.saveLayer(null, null)

        Logger2.log(StringDecoder.decode(""), StringDecoder.decode(""))
        paint.color = maskColor
        paint.style = Paint.Style.FILL
        // The previous frame ended with the ring's gradient shader and STROKE style on the shared
        // paint, so both are reset before filling the mask.
        paint.shader = null
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)

        paint.color = Color.WHITE
        paint.xfermode = clearMode

        canvas.drawRoundRect(leftRect, cornerRadius, cornerRadius, paint)
        canvas.drawRoundRect(rightRect, circleRadius, circleRadius, paint)
        canvas.drawCircle(centerRect.centerX(), centerRect.centerY(), circleRadius, paint)

        // The xfermode is cleared before the layer is composited, so the ring and icon that follow
        // draw normally on top.
        paint.xfermode = null
        canvas.restoreToCount(layerId)

        paint.strokeWidth = 1f
        paint.shader = ringGradient
        paint.style = Paint.Style.STROKE
        canvas.drawCircle(
            width / 2f + offsetX, height - offsetY,
            cornerRadius, paint
        )

        // The icon is anchored up and to the left of the ring centre, 47dp left of its left edge
        // and 126dp above its top line.
        canvas.drawBitmap(
            guideIcon,
            width / 2f - cornerRadius - 47f.dpToPxFloat(),
            height - 2 * cornerRadius - 126f.dpToPxFloat(),
            paint
        )
    }

    /**
     * Asks for the app screen size so that, under AT_MOST or UNSPECIFIED, the mask can still cover
     * the whole window.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = ScreenUtils.getAppScreenWidth()
        val height = ScreenUtils.getAppScreenHeight()

        val measuredWidth = resolveSize(width, widthMeasureSpec)
        val measuredHeight = resolveSize(height, heightMeasureSpec)

        setMeasuredDimension(measuredWidth, measuredHeight)
    }

    /**
     * EXACTLY takes the parent's size, AT_MOST the smaller of both (desired 1080 with limit 1000
     * gives 1000), and anything else the desired size.
     */
    private fun resolveSize(desired: Int, spec: Int): Int {
        val mode = MeasureSpec.getMode(spec)
        val size = MeasureSpec.getSize(spec)

        return when (mode) {
            MeasureSpec.EXACTLY -> size
            MeasureSpec.AT_MOST -> if (desired > size) size else desired
            MeasureSpec.UNSPECIFIED -> desired
            else -> desired
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val margin = context.resources.getDimensionPixelSize(R.dimen.base_dp_12)
        // This local height shadows the view's height, so leftRect runs vertically from the
        // base_dp_95 size to that size plus base_dp_140, independent of h.
        val height = context.resources.getDimensionPixelSize(R.dimen.base_dp_95)
        val right = width - margin
        val bottom = height + context.resources.getDimensionPixelSize(R.dimen.base_dp_140)

        leftRect.set(margin.toFloat(), height.toFloat(), right.toFloat(), bottom.toFloat())
        // A square of side 2 * circleRadius centred where the ring is drawn; with w 1080, h 2000
        // and the values above it spans 529 to 553 by 1936 to 1960.
        centerRect.set(w / 2f + offsetX - circleRadius, h - offsetY - circleRadius, w / 2f + offsetX + circleRadius, h - offsetY + circleRadius)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y

        return when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Removal and unsuppression happen only when the parent is a ViewGroup; any later
                // event returns false, leaving it unconsumed.
                if (parent is ViewGroup) {
                    (parent as ViewGroup).removeView(this)
                    val guideController = ARouter.getInstance().build(StringDecoder.decode("")).navigation() as? GuideController
                    guideController?.setSuppressed(false)
                }
                // Touches on the highlighted ring pass through to the views below
                !isTouchInside(x, y)
            }

            else -> {
                false
            }
        }
    }

    fun onDismiss() {

    }


}
