/*
 * Hosts a floating child view that the user can drag vertically along the right edge and also tap.
 * Touches that land inside that view are intercepted and fed both to a ViewDragHelper, which moves
 * the view, and to a small tap detector that calls performClick. On release, the view's position
 * is written into its layout margins and saved with SpUtils, and onFinishInflate reads those
 * values back. floatView must be assigned in onFinishInflate before any touch or drag callback
 * runs.
 */
package com.xm.bk.user.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.customview.widget.ViewDragHelper
import com.quavafen.template.StringDecoder
import com.xm.bk.user.R
import com.obraren.tool.utils.LogUtils2
import com.obraren.tool.utils.SpUtils
import unnamed.StatusBarUtils
import kotlin.math.abs

class DragFrameLayout : FrameLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    )

    /**
     * Assigned in onFinishInflate and read by every drag callback and touch method.
     */
    private lateinit var floatView: View
    private val dragHelper: ViewDragHelper = ViewDragHelper.create(this, 1f, object : ViewDragHelper.Callback() {
        // Keeps the floating view pinned to the right edge horizontally
        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
            return width - floatView.width
        }

        // Keeps top between the status bar height and the last position where the view still fits,
        // e.g. status bar 60, height 2000, view 200: top 30 becomes 60, top 1900 becomes 1800.
        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
            if (top <= StatusBarUtils.getStatusBarHeight(context.resources)) {
                return StatusBarUtils.getStatusBarHeight(context.resources)
            } else if (height - floatView.height <= top) {
                return height - floatView.height;
            }
            return top
        }

        // Only floatView can be dragged; any other child is left where it is.
        override fun tryCaptureView(child: View, pointerId: Int): Boolean {
            return child == floatView
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            super.onViewReleased(releasedChild, xvel, yvel)
            // ViewDragHelper moves the child by offsetting it, so the position is turned into
            // plain margins without gravity; otherwise the next layout pass would put the view
            // back at its layout-defined place.
            var layoutParams = releasedChild.layoutParams as LayoutParams
            layoutParams.gravity = Gravity.NO_GRAVITY
            layoutParams.leftMargin = releasedChild.left
            layoutParams.topMargin = releasedChild.top
            layoutParams.bottomMargin = 0
            releasedChild.setLayoutParams(layoutParams)
            //具体存到sp的top
            SpUtils.putInt(StringDecoder.decode(""), releasedChild.top);
            SpUtils.putInt(StringDecoder.decode(""), releasedChild.left);
        }
    })

    /**
     * A vertical move longer than this cancels the pending tap in onTouchEvent.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var touchStartY = 0F
    private var pressTime = 0L

    /**
     * Compares raw screen coordinates against the view's on-screen box, edges included.
     */
    private fun isTouchInsideView(view: View?, x: Int, y: Int): Boolean {
        if (view == null) {
            return false
        }
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val left = location[0]
        val top = location[1]
        val right = left + view.measuredWidth
        val bottom = top + view.measuredHeight
        return top <= y && y <= bottom && left <= x && x <= right

    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        floatView = findViewById(R.id.float_feedback)
        val top = SpUtils.getInt(StringDecoder.decode(""), 0);
        val left = SpUtils.getInt(StringDecoder.decode(""), 0);
        // A stored top of 0, which is also the default when nothing is stored, leaves the layout's
        // own gravity and margins untouched.
        if (top > 0) {
            val layoutParams = floatView.layoutParams as LayoutParams
            layoutParams.gravity = Gravity.NO_GRAVITY
            layoutParams.leftMargin = left
            layoutParams.topMargin = top
            layoutParams.bottomMargin = 0
            floatView.setLayoutParams(layoutParams)
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Any gesture starting inside floatView is taken from the other children, so this layout's
        // onTouchEvent sees it.
        return isTouchInsideView(floatView, ev.rawX.toInt(), ev.rawY.toInt())
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The drag helper gets every event, even ones outside the view, so a drag already in
        // progress can keep going.
        dragHelper.processTouchEvent(event)
        if (isTouchInsideView(floatView, event.rawX.toInt(), event.rawY.toInt())) {
            LogUtils2.d(StringDecoder.decode(""), event.action.toString())
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    touchStartY = event.rawY
                    pressTime = System.currentTimeMillis();
                }
                MotionEvent.ACTION_MOVE -> {
                    if (abs(event.rawY - touchStartY) > touchSlop) {
                        // Setting pressTime to 0 makes the elapsed time at ACTION_UP equal to the
                        // current epoch milliseconds, far above 1000, so no click follows.
                        pressTime = 0L
                    }
                }
                MotionEvent.ACTION_UP -> {
                    LogUtils2.d(
                        StringDecoder.decode(""),
                        StringDecoder.decode("") + pressTime + "," + (System.currentTimeMillis() - pressTime)
                    )
                    // E.g. down at t and up at t+300 gives 300, below 1000, so the release counts
                    // as a tap.
                    if (System.currentTimeMillis() - pressTime < 1000) {
                        floatView.performClick()
                    }
                }
                MotionEvent.ACTION_CANCEL -> {
                    pressTime = 0L
                }

            }
        }
        // Always consumes the event, so it never reaches views behind this layout.
        return true
    }
}
