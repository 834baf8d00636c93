/*
 * Draws a single line of text that scrolls left in a loop inside the padded area. onSizeChanged
 * builds the clip rectangle and the vertical baseline, then marks the view sized. Once sized,
 * startMarquee doubles the text with a tab gap and runs a ValueAnimator; each update moves offsetX
 * and redraws. onDraw replaces normal TextView drawing with one drawText at offsetX. Each
 * animation end notifies the OnScrollEndListener and restarts, while stopMarquee or detaching
 * cancels and drops the animator.
 */
package com.xm.bk.user.ui.widgets

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.xm.bk.user.R

class MarqueeTextView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attributeSet, defStyleAttr) {

    private var animator: ValueAnimator? = null
    private var sized = false
    private val clipPath = Path()

    private var offsetX = 0f
    private var baselineY = 0f
    private var text = ""
    private var textHeight = 0f
    private var textWidth = 0

    private var duration = 0L
    private var delay = 0L
    private var scrollEndListener: OnScrollEndListener? = null
    private var running = false

    /**
     * Kotlin property initializers run after the superclass constructor, so any text TextView
     * stored during construction is overwritten by the defaults above; this block reads the text
     * and its width again. Duration and delay default to 6000 ms and 1000 ms when the attributes
     * are absent.
     */
    init {
        val typedArray = context.obtainStyledAttributes(
            attributeSet, R.styleable.MarqueeTextView
        )
        isSingleLine = true
        offsetX = paddingLeft.toFloat()
        textHeight = measureTextHeight()
        textWidth = measureTextWidth(getText().toString())
        text = getText().toString()
        // onDraw draws with this paint directly, so the current text color has to be copied into
        // it.
        paint.color = currentTextColor
        duration = typedArray.getInteger(R.styleable.MarqueeTextView_marqueeDuration, 6000).toLong()
        delay = typedArray.getInteger(R.styleable.MarqueeTextView_marqueeDelay, 1000).toLong()
        typedArray.recycle()
    }

    private fun measureTextHeight(): Float {
        val fontMetrics = paint.fontMetrics
        return -fontMetrics.ascent + fontMetrics.descent
    }

    private fun measureTextWidth(string: String): Int {
        return paint.measureText(string).toInt()
    }

    /**
     * Cancels a running animation, then strips its listeners and clears the field so the next
     * startMarquee builds a new animator from the current widths and padding.
     */
    private fun cancelAnimator() {
        if (animator?.isRunning == true) {
            animator?.cancel()
        }
        animator?.run {
            removeAllUpdateListeners()
            removeAllListeners()
            animator = null
        }
    }

    public override fun startMarquee() {
        running = true
        // Before the first onSizeChanged there is no clip rectangle or baseline, so the call only
        // records running and returns.
        if (!sized) {
            return
        }
        val spaceW = measureTextWidth("\t\t\t")
        text = "${getText()}\t\t\t${getText()}"
        // The end value puts the second copy where the first began. With paddingLeft 10, textWidth
        // 200 and spaceW 30, the offset runs from 10 to -220, and the second copy then starts at
        // about -220 + 200 + 30 = 10, so a restart at 10 looks continuous.
        animator = (animator ?: ValueAnimator.ofFloat(paddingLeft.toFloat(), -(textWidth + spaceW - paddingLeft).toFloat())).apply {
            startDelay = delay
            duration = this@MarqueeTextView.duration
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener(::updateOffset)
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    // setText resets the field to a single copy, so each cycle restores the
                    // doubled text before scrolling.
                    text = "${getText()}\t\t\t${getText()}"
                }

                // Restarting here makes the scroll loop until the animator is cancelled, and
                // startDelay applies again before every cycle.
                override fun onAnimationEnd(animation: Animator) {
                    scrollEndListener?.onScrollEnd()
                    animator?.start()
                }
            })
            start()
        }
    }

    public override fun stopMarquee() {
        cancelAnimator()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelAnimator()
    }

    private fun updateOffset(animator: ValueAnimator) {
        offsetX = animator.animatedValue as Float
        invalidate()
    }

    /**
     * super.onDraw is not called, so the view shows only the field text at offsetX, clipped to the
     * horizontal content area.
     */
    override fun onDraw(canvas: Canvas) {
        canvas.run {
            save()
            clipPath(clipPath)
            drawText(text, offsetX, baselineY, paint)
            restore()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The path is reset before the rectangle is added, so rectangles from earlier sizes do not
        // accumulate in the clip.
        if (!clipPath.isEmpty) {
            clipPath.reset()
        }
        val contentHeight = height - (paddingTop + paddingBottom)
        // The clip spans the full height but excludes left and right padding, which hides text as
        // it scrolls past the content edges.
        clipPath.addRect(paddingLeft.toFloat(), 0f, (w - paddingRight).toFloat(), h.toFloat(), Path.Direction.CW)
        textHeight = measureTextHeight()
        // Centers the glyph box in the content height. With height 40, no padding, ascent -14 and
        // descent 4, textHeight is 18 and the baseline is (40 - 18) / 2 + 18 - 4 = 25, so glyphs
        // span 11 to 29.
        baselineY = (contentHeight - textHeight) / 2 + textHeight - paint.fontMetrics.descent + paddingTop
        sized = true
        invalidate()
    }

    fun setOnScrollEndListener(scrollEndListener: OnScrollEndListener) {
        this.scrollEndListener = scrollEndListener
    }

    interface OnScrollEndListener {
        fun onScrollEnd()
    }

    /**
     * Stores a single copy and moves the text back to the left padding. The new textWidth feeds
     * the scroll end value the next time an animator is created.
     */
    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)
        this.text = text.toString()
        textWidth = measureTextWidth(this.text)
        offsetX = paddingLeft.toFloat()
        invalidate()
    }
}
