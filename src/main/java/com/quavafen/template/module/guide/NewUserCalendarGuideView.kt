/*
 * Draws a full-screen dimmed overlay with transparent holes cut into it, then strokes a gradient
 * circle near the bottom centre and draws a guide image above it. The constructors load the image
 * and sizes from dimension resources and turn the push badge on through a routed AppPushProvider.
 * onSizeChanged then places the cut-out rectangles from the view's size, and onDraw reads them.
 * Any press removes the view from its parent and turns the badge off. The draw order matters:
 * holes are erased only inside the saved layer, and the outline and image are drawn after it is
 * restored.
 */
package com.quavafen.template.module.guide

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
import com.blankj.utilcode.util.ScreenUtils
import com.ddjz.bookkeeping.R
import com.quavafen.template.StringDecoder
import com.tools.base.utils.ext.dpToPx
import com.tools.base.utils.ext.dpToPxInt
import com.xm.bk.common.services.AppPushProvider
import com.obraren.tool.utils.LogUtils2

class NewUserCalendarGuideView : View {

    private lateinit var guideBitmap: Bitmap

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * DST_OUT removes destination alpha wherever the source is drawn, so shapes painted with it
     * erase the dim fill and leave holes.
     */
    private val clearXfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)

    private val backgroundColor = Color.parseColor(StringDecoder.decode(""))

    /**
     * buttonRect is set in onSizeChanged; circleRect shares its centre with the outlined circle
     * drawn in onDraw.
     */
    private val buttonRect = RectF()
    private val innerRect  = RectF()
    private val circleRect = RectF()

    private var radius = 28f
    private var innerRadius = 28f

    /**
     * Distance from the bottom edge up to the circle centre, recomputed in loadResources.
     */
    private var bottomOffset = 4f

    private val gradientStartColor = Color.parseColor(StringDecoder.decode(""))
    private val gradientEndColor   = Color.parseColor(StringDecoder.decode(""))

    private var offsetX = 0.5f

    private var gradient = LinearGradient(0f, 0f, 0f, 0f,
        gradientStartColor,
        gradientEndColor,
        Shader.TileMode.REPEAT)

    /**
     * Hit box is radius wide on each side of the horizontal centre and spans from 4dp+2r to 4dp+r
     * above the bottom; e.g. width 1080 and radius 56 give x in (484, 596).
     */
    private fun isInsideButton(x: Float, y: Float): Boolean {
        return x > width / 2f - radius
                && x < width / 2f + radius
                && y > height - dpToPx(4f) - (2 * radius)
                && y < height - dpToPx(4f) - radius
    }

    private fun loadResources() {
        // The safe cast means a missing or differently typed provider simply skips the badge call.
        val provider: AppPushProvider? =
            ARouter.getInstance().build(StringDecoder.decode("")).navigation() as? AppPushProvider

        provider?.setBadgeVisible(true)

        val options = BitmapFactory.Options()
        options.outHeight = dpToPxInt(113)
        options.outWidth = dpToPxInt(167)

        guideBitmap = BitmapFactory.decodeResource(resources, R.drawable.icon_new_user_guide, options)

        offsetX = context.resources.getDimensionPixelSize(R.dimen.co) / 3f

        radius = context.resources.getDimensionPixelSize(R.dimen.prk5).toFloat()
        innerRadius = context.resources.getDimensionPixelSize(R.dimen.tfpu).toFloat()

        // E.g. a co dimension of 30px gives offsetX 10, and with radius 56 and copu 20 the circle
        // centre sits 86px above the bottom.
        bottomOffset = radius + context.resources.getDimensionPixelSize(R.dimen.copu) + offsetX
    }

    /**
     * EXACTLY takes the spec size, AT_MOST caps the default at the spec size, and UNSPECIFIED
     * keeps the default; e.g. default 1080 with AT_MOST 720 gives 720, and with AT_MOST 1200 gives
     * 1080.
     */
    private fun resolveMeasuredSize(defaultSize: Int, measureSpec: Int): Int {
        var defaultSize = defaultSize
        val specMode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec)

        val resizeOnly = when (specMode) {
            MeasureSpec.AT_MOST -> defaultSize > specSize
            MeasureSpec.EXACTLY -> true
            else -> false
        }

        if (resizeOnly) {
            defaultSize = specSize
        }

        return defaultSize
    }

    /**
     * Every constructor loads resources, so the sizes exist before the first measure, size change
     * or draw.
     */
    constructor(context: Context?) : super(context) {
        loadResources()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        loadResources()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        loadResources()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The offscreen layer makes DST_OUT clear only the overlay's own fill, not the content
        // beneath the view.
        val layer = canvas.saveLayer(null, null)

        LogUtils2.logEvent(StringDecoder.decode(""), StringDecoder.decode(""))

        paint.color = backgroundColor
        paint.style = Paint.Style.FILL
        // The paint is shared across draws, so the outline's shader from the previous pass must be
        // cleared or it would override the fill colour.
        paint.shader = null

        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)

        paint.color = Color.WHITE
        paint.xfermode = clearXfermode

        canvas.drawRoundRect(buttonRect, radius, radius, paint)
        canvas.drawRoundRect(innerRect, innerRadius, innerRadius, paint)
        canvas.drawCircle(circleRect.centerX(), circleRect.centerY(), innerRadius, paint)

        paint.xfermode = null

        canvas.restoreToCount(layer)

        paint.strokeWidth = 1f
        paint.shader = gradient
        paint.style = Paint.Style.STROKE

        canvas.drawCircle(
            width / 2f + offsetX,
            height - bottomOffset,
            radius, paint)

        canvas.drawBitmap(
            guideBitmap,
            width / 2f - radius - dpToPx(47f),
            height - (2 * radius) - dpToPx(126f),
            paint)
    }

    /**
     * Defaults to the app screen size, which the parent's spec may then replace or cap.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = ScreenUtils.getAppScreenWidth()
        val height = ScreenUtils.getAppScreenHeight()

        setMeasuredDimension(
            resolveMeasuredSize(width, widthMeasureSpec),
            resolveMeasuredSize(height, heightMeasureSpec)
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        val margin = context.resources.getDimensionPixelSize(R.dimen.prk5)
        val offset = context.resources.getDimensionPixelSize(R.dimen.ya11)

        val width = width - margin
        val height = context.resources.getDimensionPixelSize(R.dimen.prll) + offset

        // E.g. width 1080, prk5 56, ya11 100 and prll 200 give a rect from (56,100) to (1024,300).
        buttonRect.set(margin.toFloat(), offset.toFloat(), width.toFloat(), height.toFloat())
        circleRect.set(w / 2f + offsetX - innerRadius, h - bottomOffset - innerRadius, w / 2f + offsetX + innerRadius, h - bottomOffset + innerRadius)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y

        if (event.action == MotionEvent.ACTION_DOWN) {
            if (parent is ViewGroup) {
                (parent as ViewGroup).removeView(this)

                val provider: AppPushProvider? =
                    ARouter.getInstance().build(StringDecoder.decode("")).navigation() as?  AppPushProvider

                provider?.setBadgeVisible(false)
            }

            // The result is true outside the hit box and false inside it, so a press on the button
            // is left unconsumed by this view.
            return !isInsideButton(x, y)
        }

        return false
    }
}
